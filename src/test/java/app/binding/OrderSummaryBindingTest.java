/*
 * Inflates the order summary binding in a Material Components themed context under Robolectric. It
 * checks that the binding's fields point at the very views found by id. It then checks that a
 * fully built OrderSummaryState reaches the receipt's text views once a binding pass is forced.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.resources.ResourceIds;
import com.cynetor.vnorderui.orders.summary.OrderSummaryErrors;
import com.cynetor.vnorderui.orders.summary.OrderSummaryState;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order summary's binding, inflated through the registered mapper: a state's totals reach their views. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryBindingTest {

    @Test
    public void theStatesTotalsAndOrderNumberReachTheReceipt() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        FragmentOrderSummaryBinding binding = FragmentOrderSummaryBinding.inflate(inflater);
        assertNotNull(binding.paymentCard);
        // assertSame requires the field to hold the same view instance that findViewById returns,
        // not just an equal one.
        assertSame(binding.getRoot().findViewById(ResourceIds.phoneNumberCollectionFragment), binding.phoneCollectionContainer);

        // Of this state, the test checks only the order number, state name, subtotal, tax and
        // total strings plus two hidden views. The other positional arguments only fill the
        // constructor.
        binding.setOrderSummary(new OrderSummaryState("o-1", "submitted", "Preparing", "", "#42", "2 Subtotal",
                "$13.49", "$1.08", "$0.00", "$14.57", "$0.00", "Visa 1111", null, "$0.00", "", "", "", false, true, "",
                true, "Food", "Grill", "pickup", null, false, new ArrayList<>(), 0, new ArrayList<>(),
                OrderSummaryErrors.NoError.instance, "Service charge", false));
        // Without this call, bindings apply on a later frame. Forcing them now lets the assertions
        // below see the values.
        binding.executePendingBindings();
        // The layout adds a prefix to the number: "#42" is shown as "Order #42".
        assertEquals("Order #42", binding.orderNumberTextView.getText().toString());
        assertEquals("Preparing", binding.orderStateNameTextView.getText().toString());
        // For this state no description is shown, and the view is expected to be gone rather than
        // empty.
        assertEquals(View.GONE, binding.orderStateDescriptionTextView.getVisibility());
        assertEquals("$13.49", binding.subtotalAmountTextView.getText().toString());
        assertEquals("$1.08", binding.taxAmountTextView.getText().toString());
        assertEquals("$14.57", binding.totalAmountTextView.getText().toString());
        // The service charge view stays hidden for this state.
        assertEquals(View.GONE, binding.serviceChargeAmountTextView.getVisibility());
    }
}
