/*
 * Tests OrderService against a StubServer that records each request it serves as "METHOD path".
 * Each server test launches the app through LoadingActivity and waits until the CyneTor SDK has
 * finished starting. It then calls service methods that return Deferred values and blocks on them.
 * The tests check both the returned orders and the served list, which shows which endpoints were
 * hit. CyneTor's environment, user and web socket are cleared before each test and the server is
 * stopped after it, so one test's session cannot satisfy another's wait conditions. The last two
 * tests need no server: they check the JSON body built by OrderBodies and how JsonCodec decodes an
 * order's instructions.
 */
package com.cynetor.vnorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.cart.model.OrderBodies;
import app.cart.model.OrderContext;
import app.json.JsonCodec;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.orders.model.Payment;
import com.cynetor.vnorder.orders.service.OrderService;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import model.Instruction;
import serializers.InstructionSerializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.OrderingHost;
import stubs.StubServer;

/** The order service (OrderService and its extension files) against the stand-in, for the started user. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    @Before
    public void noEarlierStart() {
        // startTheApp waits for getWebSocket() to be non-null. A socket left over from an earlier
        // test would end that wait before this test's SDK start had happened.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        // This runs after every test, including the two that never call startTheApp.
        StubServer.stop();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The default bound is 15 seconds.
        idleUntil(condition, 15000);
    }

    private static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // Checks the condition, runs pending main-looper tasks and sleeps 20 ms, repeating until
        // the condition holds or the time is up. It never fails on timeout, so callers assert what
        // they need afterwards. With a condition of () -> false it simply pumps the looper for the
        // whole period.
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle runs any tasks posted after the final check.
        ShadowLooper.idleMainLooper();
    }

    private static StubServer startTheApp() throws InterruptedException {
        StubServer server = StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the launcher activity through create, start and resume, which starts the
        // SDK.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Waits for three things together: LoadingActivity has started its next activity, the SDK
        // has a web socket, and MainApplication reports CyneTor initialised.
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getWebSocket() != null
                && MainApplication.isIsCyneTorInitilized());
        assertTrue(MainApplication.isIsCyneTorInitilized());
        // With the API record stored by an earlier test, the SDK starts twice (at the application's
        // start and after the sync), each time as a new user: wait until the last start is done.
        List<String> served = server.host(OrderingHost.class).served();
        // Takes a snapshot of the request count, pumps for 500 ms and stops once no new request
        // arrived and every "GET v1/env" has a matching token POST. For example, two env fetches
        // and one token POST mean a start is still running, so the loop keeps waiting. The whole
        // loop is bounded to 15 seconds and never fails.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            int size = served.size();
            idleUntil(() -> false, 500);
            served = server.host(OrderingHost.class).served();
            if (served.size() == size && served.stream().filter("GET v1/env"::equals).count()
                    == served.stream().filter("POST api/v2/access_tokens.json"::equals).count()) {
                break;
            }
        }
        return server;
    }

    private static <T> T await(Deferred<T> deferred) throws Exception {
        // runBlocking on an empty context suspends on deferred.await until the result is ready. An
        // exception completing the Deferred is rethrown here, which is how the error test catches
        // OrdersException.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    private static CartEntry entry(String item, String variant, int quantity) {
        // A null variant is left out of the order body: the burger line in
        // orderBodiesAreTheCartWithItsEntriesAsOrderItems has no variant_uuid.
        CartEntry entry = new CartEntry();
        entry.setItemUUID(item);
        entry.setItemID(variant);
        entry.setQuantity(quantity);
        return entry;
    }

    /** Two burgers (8.99) and a large soda (5.50) of the grill's menu (tax 8%). */
    private static Cart grillCart() {
        // A new cart is built on each call, so a test that sets payments or a menu on its own cart
        // cannot affect another test's cart.
        Cart cart = new Cart();
        cart.setMenuUUID("menu-grill");
        cart.setEmail("fan@example.com");
        cart.setEntries(new ArrayList<>(Arrays.asList(entry("item-burger", null, 2), entry("item-soda", "variant-soda-large", 1))));
        return cart;
    }

    private static String signedGet(String path) throws Exception {
        String url = OrderingHost.BASE_URL + path;
        // Reads an order directly from the server, outside OrderService, to see what was stored
        // rather than what the service returned.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        // The Authorization header comes from the current environment's OAuth and is computed for
        // this method and URL, so the request carries the started user's credentials.
        get.setRequestProperty("Authorization", CyneTor.INSTANCE.getEnvironment().getOAuth()
                .getAuthorizationHeader(RuntimeEnvironment.getApplication(), "GET", url, null, null));
        // The body is read as UTF-8; an HTTP error status makes getInputStream throw, which fails
        // the test.
        return new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void anOrderIsTotalledFromTheSeedPricesPlacedListedAndFetchedBack() throws Exception {
        StubServer server = startTheApp();
        OrderService service = new OrderService(RuntimeEnvironment.getApplication());

        Order total = await(service.getOrderTotal(grillCart()));
        // 2 x 899 + 550 = 2348, tax round(2348 x 0.08) = 188
        assertEquals(Integer.valueOf(2536), total.getTotalAmountInCents());
        assertEquals(Integer.valueOf(188), total.getTaxAmountInCents());
        // The item count sums the quantities (2 + 1 = 3), not the two entries.
        assertEquals(Integer.valueOf(3), total.getItemCount());

        Order placed = await(service.placeOrder(grillCart()));
        assertNotNull(placed.getUuid());
        assertEquals("submitted", placed.getState());
        // The stand is not in the cart; it comes with the placed order for menu-grill.
        assertEquals("stand-grill", placed.getStandUUID());
        assertEquals(Integer.valueOf(2536), placed.getTotalAmountInCents());

        List<Order> orders = await(service.getOrders());
        // Only the order placed in this test is listed.
        assertEquals(1, orders.size());
        assertEquals(placed.getUuid(), orders.get(0).getUuid());

        Order fetched = await(service.getOrder(placed.getUuid()));
        assertEquals(placed.getUuid(), fetched.getUuid());
        // getTotal is in dollars: 2536 cents / 100 = 25.36.
        assertEquals(Double.valueOf(25.36), fetched.getTotal());
        List<String> served = server.host(OrderingHost.class).served();
        // containsAll ignores order and extra requests; served.toString() becomes the failure
        // message, listing every call.
        assertTrue(served.toString(), served.containsAll(Arrays.asList("POST v4/orders/total.json", "POST v4/orders.json",
                "GET v4/orders.json", "GET v2/orders/" + placed.getUuid() + ".json")));
    }

    @Test
    public void thePhoneNumberForOrderTextsIsStoredOnTheOrder() throws Exception {
        StubServer server = startTheApp();
        OrderService service = new OrderService(RuntimeEnvironment.getApplication());
        Order placed = await(service.placeOrder(grillCart()));

        Order updated = await(service.updateOrderPhoneNumberAsync(placed.getUuid(), "+15555550100"));

        assertEquals(placed.getUuid(), updated.getUuid());
        assertTrue(server.host(OrderingHost.class).served().contains("PATCH v4/orders/" + placed.getUuid() + ".json"));
        // Reads the order back through a signed GET to show that the stored order carries the
        // phone number, not only the PATCH response.
        assertTrue(signedGet("v2/orders/" + placed.getUuid() + ".json").contains("\"user_phone\":\"+15555550100\""));
    }

    @Test
    public void aReorderAnswersTheSameItemsWithoutPlacingAnOrder() throws Exception {
        startTheApp();
        OrderService service = new OrderService(RuntimeEnvironment.getApplication());
        Order placed = await(service.placeOrder(grillCart()));

        // placeReorder's Deferred is not typed as Order, so the result is cast.
        Order again = (Order) await(service.placeReorder(placed.getUuid()));

        // A new uuid with the same total, while the order count below stays at one.
        assertNotEquals(placed.getUuid(), again.getUuid());
        assertEquals(placed.getTotalAmountInCents(), again.getTotalAmountInCents());
        // only paying for it at checkout places an order
        assertEquals(1, await(service.getOrders()).size());
    }

    @Test
    public void experienceOrdersGoThroughMobileWeb() throws Exception {
        startTheApp();
        OrderService service = new OrderService(RuntimeEnvironment.getApplication());
        Cart cart = grillCart();
        // The payment amount equals the cart's total of 2536 cents.
        cart.setPayments(Arrays.asList(new Payment("credit_card", 2536)));

        assertEquals(Integer.valueOf(2536), await(service.getExperienceOrderTotal(cart)).getTotalAmountInCents());
        assertNotNull("the total's copy drops the payments, not the cart", cart.getPayments());
        Order placed = await(service.placeExperienceOrder(cart));
        assertEquals("Experience", placed.getProductType());
        // A food order placed next to the experience order, so getExperienceOrders must leave it
        // out and list only one order.
        await(service.placeOrder(grillCart()));

        List<Order> experiences = await(service.getExperienceOrders());
        assertEquals(1, experiences.size());
        assertEquals(placed.getUuid(), experiences.get(0).getUuid());
        assertEquals(placed.getUuid(), await(service.getExperienceOrder(placed.getUuid())).getUuid());
    }

    @Test
    public void aServerErrorBecomesAnOrdersExceptionWithItsHttpError() throws Exception {
        startTheApp();
        OrderService service = new OrderService(RuntimeEnvironment.getApplication());
        try {
            // fail() is reached only if no exception is thrown. The OrdersException carries the
            // server's error, with a message and a friendly message.
            await(service.getOrder("no-such-order"));
            fail();
        } catch (OrderService.OrdersException e) {
            assertEquals("Order not found", e.getMessage());
            assertEquals("Order not found", e.getError().getFriendlyMessage());
        }
        Cart unknown = grillCart();
        // An unknown menu makes the experience order fail with the server's error message.
        unknown.setMenuUUID("no-such-menu");
        try {
            await(service.placeExperienceOrder(unknown));
            fail();
        } catch (OrderService.OrdersException e) {
            assertEquals("Unknown menu or item in the cart", e.getError().getErrorMessage());
        }
    }

    @Test
    public void orderBodiesAreTheCartWithItsEntriesAsOrderItems() {
        Cart cart = grillCart();
        cart.setPayments(Arrays.asList(new Payment("credit_card", 2536)));
        cart.setOrderContext(new OrderContext(true));

        // The post body is encoded with Cart's serializer. Entries go out as order_items, null
        // fields such as a missing variant or product type are omitted, and the string below also
        // fixes the field order.
        String post = JsonCodec.INSTANCE.encodeToString(OrderBodies.INSTANCE.toPostBody(cart), Cart.Companion.serializer());
        assertEquals("{\"email\":\"fan@example.com\",\"menu_uuid\":\"menu-grill\",\"order_items\":["
                + "{\"menu_item_uuid\":\"item-burger\",\"quantity\":2},"
                + "{\"menu_item_uuid\":\"item-soda\",\"variant_uuid\":\"variant-soda-large\",\"quantity\":1}],"
                + "\"payments\":[{\"name\":\"credit_card\",\"amount\":2536}],\"order_context\":{\"has_account\":true}}", post);

        // The experience body is a copy of the cart with product type "Experience"; the original
        // cart's product type stays null.
        Cart experience = OrderBodies.INSTANCE.toExperiencePostBody(cart);
        assertEquals("Experience", experience.getProductType());
        assertNull("the body is a copy", cart.getProductType());
        assertEquals(cart.getEntries(), experience.getEntries());
    }

    @Test
    public void anOrdersInstructionsAreReadFromItsJson() {
        // The JSON is a whole order; the list serializer reads its "instructions" array and
        // ignores the other keys such as uuid.
        List<Instruction> instructions = JsonCodec.INSTANCE.decodeFromString(
                "{\"uuid\":\"o1\",\"instructions\":[{\"uuid\":\"i1\",\"description\":\"Pick up at window 3\",\"image_type\":\"map\"}]}",
                InstructionSerializer.INSTANCE.getList());
        assertEquals(1, instructions.size());
        assertEquals("Pick up at window 3", instructions.get(0).getDescription());
        assertEquals("map", instructions.get(0).getImageType());
    }
}
