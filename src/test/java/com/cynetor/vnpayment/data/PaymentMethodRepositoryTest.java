/*
 * Exercises the payment module's card repository and payment service against a stub HTTP server
 * started before each test. Setup clears the database singleton and the SDK's user, launches the
 * app's loading screen, and pumps the main looper until the SDK has a user and an OAuth token, so
 * every test runs signed in. Each suspend call goes through io, which blocks the test thread on a
 * coroutine running on the IO dispatcher. The tests check that a card posted to the server is
 * readable from both server and local cache, that removing it empties both, and that the cache is
 * emptied when a refresh finds no card or the organization changes.
 */
package com.cynetor.vnpayment.data;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnpayment.CyneTorDatabase;
import com.cynetor.vnpayment.model.PaymentMethodResponse;
import com.cynetor.vnpayment.protocol.PaymentResult;
import com.cynetor.vnpayment.service.BraintreeTokenResponse;
import com.cynetor.vnpayment.service.PaymentService;
import com.ixmerex.fan.app.activity.LoadingActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.OrderingHost;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodRepositoryTest {
    /**
     * Handle returned by StubServer.start, used to read which requests a host on the stub server
     * answered.
     */
    private StubServer server;
    private Context app;

    @Before
    public void startTheSdkOnTheStandIn() throws Exception {
        // Both are reset before the launcher runs, so the wait below can only end once this test's
        // own sync has set a new user and token.
        CyneTorDatabase.setInstance(null);
        CyneTor.INSTANCE.setUser(null);
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        // Polls for up to 15 s, draining the main looper, until the user and its OAuth token are
        // both set; the repository and service calls in the tests need them.
        idleUntil(() -> CyneTor.INSTANCE.getUser() != null && CyneTor.INSTANCE.getEnvironment().getOAuth().getToken() != null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Runs a block off the main thread, as Room and the network want, and waits for it. */
    static <T> T io(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking on Dispatchers.IO runs the lambda as a coroutine on an IO thread while the
        // calling thread waits, then returns the block's result; c is the continuation each
        // suspend function takes as its last argument.
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    @Test
    public void storesACardReadsItBackFromServerAndCacheAndRemovesIt() throws Exception {
        PaymentMethodRepository repository = new PaymentMethodRepository(app);
        String user = CyneTor.INSTANCE.getUser().getUserUUID();

        // The nonce and card details are posted; the lambda's result type is Object here, so the
        // server's stored method is cast back to its response type.
        Object posted = io((scope, c) -> repository.postPaymentResult(new PaymentResult("fake-valid-nonce", "Visa", "1111", "Ada Fan"), c));
        PaymentMethodResponse stored = (PaymentMethodResponse) posted;
        assertEquals("1111", stored.getLastFour());

        // The first lookup passes no user and false, the second the user and true; both must equal
        // the stored card, and so must the DAO's own row, so the post has already written the card
        // locally.
        PaymentMethod cached = io((scope, c) -> repository.getPaymentMethod(null, false, c));
        assertEquals(new PaymentMethod(stored.getId(), "credit card", "Visa", "1111", "Ada Fan"), cached);
        PaymentMethod fromServer = io((scope, c) -> repository.getPaymentMethod(user, true, c));
        assertEquals(cached, fromServer);
        assertEquals(cached, io((scope, c) -> CyneTorDatabase.getInstance(app).paymentMethodDao().getPaymentMethod()));

        // The removal runs inside io so it stays off the main thread; the block returns null only
        // because io needs a value.
        io((scope, c) -> {
            repository.removePaymentMethod(user);
            return null;
        });
        // The ordering host records each served request as method and path, so this checks that
        // the delete reached this user's payment_methods endpoint.
        assertTrue(server.host(OrderingHost.class).served().contains("DELETE api/users/" + user + "/payment_methods.json"));
        // After removal, both the lookup without a user and the one with the user and true return
        // null.
        assertNull(io((scope, c) -> repository.getPaymentMethod(null, false, c)));
        assertNull(io((scope, c) -> repository.getPaymentMethod(user, true, c)));
    }

    @Test
    public void theClientTokenIsTheUsersOwnAndKept() throws Exception {
        PaymentService service = new PaymentService(app);
        // Two separate fetches must each yield a non-null client token, and the same one both
        // times.
        BraintreeTokenResponse first = io((scope, c) -> service.fetchPaymentMethodsAsync().await(c));
        BraintreeTokenResponse second = io((scope, c) -> service.fetchPaymentMethodsAsync().await(c));
        assertNotNull(first.getClientToken());
        assertEquals(first.getClientToken(), second.getClientToken());
    }

    @Test
    public void aRefreshThatFindsNoCardOnTheServerClearsTheCache() throws Exception {
        CyneTorDatabase database = CyneTorDatabase.getInstance(app);
        io((scope, c) -> {
            // Seeds a cached card whose id the stub server does not return, so the refresh below
            // finds nothing for this user.
            database.paymentMethodDao().insert(new PaymentMethod("pm-old", "credit card", "Visa", "4242", "Ada Fan"));
            return null;
        });
        PaymentMethodRepository repository = new PaymentMethodRepository(app);
        // The refresh returns null, and the next line expects the seeded row to be gone from the
        // cache too.
        assertNull(io((scope, c) -> repository.getPaymentMethod(CyneTor.INSTANCE.getUser().getUserUUID(), true, c)));
        assertNull(io((scope, c) -> database.paymentMethodDao().getPaymentMethod()));
    }

    @Test
    public void anOrganizationChangeClearsThePaymentCache() throws Exception {
        CyneTorDatabase database = CyneTorDatabase.getInstance(app);
        io((scope, c) -> {
            database.paymentMethodDao().insert(new PaymentMethod("pm-old", "credit card", "Visa", "4242", "Ada Fan"));
            // The router is dispatched right after the insert in the same IO block; the cached row
            // must be gone afterwards.
            CyneTor.INSTANCE.getReInitRouter().dispatch();
            return null;
        });
        assertNull(io((scope, c) -> database.paymentMethodDao().getPaymentMethod()));
    }
}
