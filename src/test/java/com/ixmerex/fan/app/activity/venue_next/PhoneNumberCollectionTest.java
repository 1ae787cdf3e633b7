/*
 * Checks phone numbers for order text updates in two ways: PhoneNumberValidator.isValid against a
 * dial code, and the full path from PhoneNumberCollectionFragment through OrderPhoneNumberHandler
 * and OrderRepository to a PATCH of the order on the ordering host. The second test waits for the
 * SDK's starts to finish, places an order and reads it back, then submits an invalid number and a
 * valid one. Each test resets the CyneTor singleton first and stops StubServer afterwards.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cart.OrderRepository;
import app.cart.model.Cart;
import app.cart.model.LineItem;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.preferences.IvPreferenceStore;
import app.resources.ResourceIds;
import app.validation.PhoneNumberValidator;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vncoreui.LifecycleCoroutineScope;
import com.cynetor.vnorderui.myorders.OrderPhoneNumberHandler;
import com.cynetor.vnorderui.ui.phonecollection.PhoneNumberCollectionFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.OrderingHost;
import stubs.StubServer;

/** The phone number for order texts: the dial code's rule, then a valid number sent to the order. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberCollectionTest {

    /**
     * CyneTor.INSTANCE lives for the whole JVM, so without this reset a user or socket left by an
     * earlier test would carry into this one.
     */
    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aNumberIsCheckedAgainstItsDialCode() {
        assertTrue(PhoneNumberValidator.isValid(1, "(415) 555-0100"));
        assertFalse(PhoneNumberValidator.isValid(1, "155-555-0100"));   // area code starting with 1
        assertFalse(PhoneNumberValidator.isValid(1, "555-0100"));       // seven digits
        assertTrue(PhoneNumberValidator.isValid(44, "7911 123456"));
        // Thirteen digits plus the two of dial code 44 make 15, which passes; the next case's
        // fourteen make 16, which fails.
        assertTrue(PhoneNumberValidator.isValid(44, "1234567890123"));  // 15 digits with the dial code
        assertFalse(PhoneNumberValidator.isValid(44, "12345678901234"));
        assertFalse(PhoneNumberValidator.isValid(44, "79x1 123456"));
    }

    /**
     * Blocks the test thread in runBlocking until the Kotlin Deferred completes, so Java code can
     * read a suspend result directly; an exception from the deferred is thrown from this call.
     */
    private static <T> T await(Deferred<T> deferred) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    /**
     * With the API record stored by an earlier test the SDK starts twice, each time as a new user
     * (see OrderServiceTest): waits until the last start is done, so the calls are signed by it.
     */
    private static void untilTheSdkSettles() throws InterruptedException {
        // The loop compares this list's size before and after each idle round, so requests served
        // in the meantime are expected to appear in it.
        List<String> served = StubServer.start().host(OrderingHost.class).served();
        // Gives up after 15 seconds and falls through without failing; each round idles the main
        // looper for about 500 ms in 20 ms sleeps.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            int size = served.size();
            for (long pause = System.currentTimeMillis() + 500; System.currentTimeMillis() < pause; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            // Settled means no request arrived during the round and each GET v1/env has a matching
            // access-token POST; two env calls against one token call mean a start is still
            // running.
            if (served.size() == size && served.stream().filter("GET v1/env"::equals).count()
                    == served.stream().filter("POST api/v2/access_tokens.json"::equals).count()) {
                return;
            }
        }
    }

    @Test
    public void aValidNumberIsPutOnTheOrderSavedAndConfirmed() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        untilTheSdkSettles();
        OrderService orders = new OrderService(RuntimeEnvironment.getApplication());
        Cart cart = new Cart();
        cart.setMenuUUID("menu-grill");
        CartEntry burger = new CartEntry();
        burger.setItemUUID("item-burger");
        burger.setQuantity(2);
        cart.setEntries(new ArrayList<>(List.of(burger)));
        // The returned uuid keys the read-back, the handler and the server checks below.
        Order placed = await(orders.placeOrder(cart));
        // The receipt's lines, read back by uuid: name, count, price; the items' total leaves tax out.
        OrderRepository repository = new OrderRepository(activity);
        Order read = await(repository.fetchOrderByUuid(placed.getUuid()));
        LineItem line = read.getLineItems().get(0);
        assertEquals(List.of("Burger", 2, 899), List.of(line.getName(), line.getQuantity(), line.getPriceCents()));
        // Two burgers at 899 cents each: 2 × 899 = 1798.
        assertEquals(Integer.valueOf(1798), repository.calculateOrderTotal(read));
        // The order summary's submitter: the number, dial code first, put on the order through the repository.
        PhoneNumberCollectionFragment form = new PhoneNumberCollectionFragment(new OrderPhoneNumberHandler(
                new LifecycleCoroutineScope(activity), repository, placed.getUuid()));
        // commitNow attaches the fragment synchronously, so its binding and view exist for the
        // lookups that follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        EditText number = form.getBinding().numberInputEditText;
        View submit = form.getView().findViewById(ResourceIds.submitButton);

        // Seven digits fail the rule for dial code 1, so the submit must show the error and send
        // no PATCH for this order.
        number.setText("555-0100");
        submit.performClick();
        ShadowLooper.idleMainLooper();
        TextInputLayout layout = form.getView().findViewById(ResourceIds.numberInputInputLayout);
        assertEquals("Enter a valid mobile number.", String.valueOf(layout.getError()));
        assertFalse(StubServer.start().host(OrderingHost.class).served().contains("PATCH v4/orders/" + placed.getUuid() + ".json"));

        // Ten digits pass; the submit completes asynchronously, so the test idles until the
        // confirmation becomes visible.
        number.setText("4155550100");
        submit.performClick();
        TextView confirmation = form.getView().findViewById(ResourceIds.confirmationTextView);
        idleUntil(() -> confirmation.getVisibility() == View.VISIBLE);
        assertEquals("Order updates will be texted to 4155550100.", confirmation.getText().toString());
        // The server gets the number with dial code 1 in front, while the confirmation and the
        // saved preference keep it as typed.
        assertEquals("14155550100", StubServer.start().host(OrderingHost.class).order(placed.getUuid()).get("user_phone").getAsString());
        assertTrue(StubServer.start().host(OrderingHost.class).served().contains("PATCH v4/orders/" + placed.getUuid() + ".json"));
        assertEquals("4155550100", IvPreferenceStore.instance.getPhoneNumber(activity));
    }
}
