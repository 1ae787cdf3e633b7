/*
 * Drives the checkout screen end to end under Robolectric against the stub server, then checks
 * what the placed order carries. Both tests open a stand's menu through CheckoutScreenTest's
 * helpers, add one item, go to checkout and act on the screen. They then pay and read the order
 * the server received through placedOrder. The first test follows the total through a promo code
 * and a tip chip; the second picks a pickup slot from the time picker.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.TimePickerFragment;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.AppNavigationDirections;
import com.ixmerex.fan.app.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Checkout's tip suggestions (with a promo code applied, the tips alone), from a stand's menu against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTipAndPickupTest {

    @Before
    public void noEarlierStart() {
        // The SDK and app-state objects are JVM-wide singletons shared by every test in the run,
        // so an earlier test's environment, user, socket, cart or current order would otherwise
        // carry into this one.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
        AppState.INSTANCE.setCurrentOrder(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void thePickedTipSuggestionIsPricedInAndPlacedWithTheOrder() throws Exception {
        CyneTorActivity activity = CheckoutScreenTest.openMenu(AppNavigationDirections.actionToFoodBevFlow().setProductType("Food"), "GRILL", "BURGER");
        CheckoutScreenTest.add(activity, "BURGER");
        CheckoutScreenTest.checkout(activity);
        RecyclerView tips = activity.findViewById(R.id.tipRecyclerView);
        // The chips arrive after the checkout's totals load, so reading them earlier would see a
        // partial list. The starting $9.71 is the $8.99 burger plus its $0.72 tax.
        idleUntil(() -> tips.isShown() && tips.getChildCount() == 3);
        assertEquals(List.of("15%", "20%", "Custom"), texts(tips));
        assertEquals("$9.71", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        // FAN5 takes $5.00 off once; the chips stay the tip suggestions
        activity.findViewById(R.id.checkoutApplyCodeButton).performClick();
        ShadowLooper.idleMainLooper();
        // The apply-code click opens the promo dialog on the main looper, so after idling it is
        // the latest dialog shown.
        android.app.Dialog promo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) promo.findViewById(R.id.promoCodeEditText)).setText("FAN5");
        promo.findViewById(R.id.promoCodeDoneButton).performClick();
        // This polls instead of idling once because the code is checked by the server: $9.71 less
        // $5.00 gives $4.71.
        idleUntil(() -> "$4.71".equals(CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView)));
        assertEquals(List.of("15%", "20%", "Custom"), texts(tips));
        assertEquals("-$5.00", CheckoutScreenTest.text(activity, R.id.discountAmountTextView));

        // 20% of the $8.99 burger is $1.80, on top of its $0.72 tax
        tips.getChildAt(1).performClick();
        // $4.71 plus the $1.80 tip gives $6.51, which the placed order's 651 cents and 180-cent
        // tip below must match.
        idleUntil(() -> "$6.51".equals(CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView)));

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject order = CheckoutScreenTest.placedOrder();
        assertEquals(180, order.getAsJsonObject("order_context").get("tip_in_cents").getAsInt());
        assertEquals(651, order.get("total_amount_in_cents").getAsInt());
    }

    @Test
    public void anOrderAheadMenuSendsThePickupTimeChosenFromTodaysSlots() throws Exception {
        CyneTorActivity activity = CheckoutScreenTest.openMenu(AppNavigationDirections.actionToMerchandiseFlow().setProductType("Merchandise"), "ORDER AHEAD", "TEAM CAP");
        CheckoutScreenTest.add(activity, "TEAM CAP");
        CheckoutScreenTest.checkout(activity);
        TextView pickup = activity.findViewById(R.id.orderAheadButton);
        idleUntil(() -> pickup.getVisibility() == View.VISIBLE);

        pickup.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is a fragment among the screens' fragments; get() fails the test if the tap
        // opened none.
        TimePickerFragment picker = (TimePickerFragment) MenuScreenTest.screens(activity).getFragments().stream()
                .filter(f -> f instanceof TimePickerFragment).findFirst().get();
        NumberPicker dial = picker.requireView().findViewById(ResourceIds.numberPicker);
        // The dial has no displayed values until the day's slots arrive.
        idleUntil(() -> dial.getDisplayedValues() != null);
        // the shop's slots today that serve a menu (the stand-in's seed "+0")
        assertArrayEquals(new String[] {"17:00", "18:00"}, dial.getDisplayedValues());
        // NumberPicker's public setValue doesn't notify the value-change listener, so the private
        // setValueInternal with notify true is reached by reflection to turn the dial as a user
        // would. Index 1 is "18:00" in the values above.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(dial, 1, true);
        picker.requireView().findViewById(ResourceIds.closeButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("18:00", pickup.getText().toString());

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject order = CheckoutScreenTest.placedOrder();
        assertEquals("18:00", order.get("fulfillment_slot").getAsString());
        // The fulfillment date is expected to be today by the test machine's clock, in the order's
        // yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), order.get("fulfillment_date").getAsString());
        assertEquals("menu-shop-ahead", order.get("menu_uuid").getAsString());
    }
}
