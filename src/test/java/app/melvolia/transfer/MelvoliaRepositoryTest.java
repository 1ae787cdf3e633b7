/*
 * Drives MelvoliaRepository against the stub server's transfer endpoints after launching
 * LoadingActivity, so the SDK has a signed-in user and a websocket. The test orders two items and
 * transfers one to another user, then sends and cancels a transfer of the second. It then switches
 * the SDK to a second device user to accept the first transfer, and finally reads both items'
 * server-side state through the stub server's MelvoliaHost. Every repository call runs blocking on
 * the IO dispatcher through io.
 */
package app.melvolia.transfer;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.UserItem;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.service.UserDeviceService;
import com.cynetor.vnorder.melvolia.service.TransferProcessingException;
import com.cynetor.vnorder.orders.service.OrderService;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.MelvoliaHost;
import stubs.StubServer;

/** MelvoliaRepository against the stand-in's transfer API: one user's transfer is another's to accept. */
@RunWith(RobolectricTestRunner.class)
public class MelvoliaRepositoryTest {
    private Context app;
    private MelvoliaRepository repository;

    @Before
    public void startTheSdk() throws Exception {
        app = startTheSdkOnTheStandIn();
        repository = io(() -> new MelvoliaRepository(app));
    }

    /** The app started on the stand-in until its SDK user is settled; gives the application. */
    public static Context startTheSdkOnTheStandIn() throws Exception {
        // Clears the SDK singleton's environment, user and websocket. The wait below then passes
        // only once this launch sets them again, not on values left by an earlier test in the same
        // JVM.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        // Started before the launch, so the SDK's startup calls reach the stub server.
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        // Idles until the launch has produced both a user and a websocket.
        idleUntil(() -> CyneTor.INSTANCE.getUser() != null && CyneTor.INSTANCE.getWebSocket() != null);
        long settle = System.currentTimeMillis() + 1500; // a second start (after the sync) may still swap the user
        // Keeps idling for a further 1.5 seconds whatever happens, so the user the test then reads
        // is the settled one.
        idleUntil(() -> System.currentTimeMillis() > settle);
        return app;
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs the call blocking on Dispatchers.IO and wraps any checked exception in a
     * RuntimeException. A test catching a failure must therefore inspect getCause.
     */
    private static <T> T io(Callable<T> call) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The signed-in user's items, as state by item name. */
    private List<String> states() throws Exception {
        // Sorting the "name:state" strings makes the comparison independent of the order in which
        // the server returns items.
        return io(() -> repository.fetchUserItems()).stream().map(i -> i.getName() + ":" + i.getState()).sorted().collect(Collectors.toList());
    }

    @Test
    public void aTransferIsReceivedByTheUserWhoAcceptsItAndCanBeCancelledUntilThen() throws Exception {
        CartEntry burger = new CartEntry();
        burger.setItemUUID("item-burger");
        burger.setQuantity(2);
        Cart cart = new Cart();
        cart.setMenuUUID("menu-grill");
        cart.setEmail("fan@example.com");
        cart.setEntries(Collections.singletonList(burger));
        // One order of quantity 2 for one item. The size check below shows that the stub server
        // turns each unit into its own user item.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(app).placeExperienceOrder(cart).await(c));

        List<UserItem> items = io(() -> repository.fetchUserItems());
        assertEquals(2, items.size());
        // Which item is first follows the server's order; the test only needs the two to be
        // distinct.
        String first = items.get(0).getUuid();
        String second = items.get(1).getUuid();
        // Two transfers from the signed-in user: the first with a message to one recipient, the
        // second with an empty message to another.
        io(() -> { repository.createTransfer(first, "fan@example.com", "friend@example.com", "Enjoy"); return null; });
        io(() -> { repository.createTransfer(second, "fan@example.com", "other@example.com", ""); return null; });
        List<UserItem> sent = io(() -> repository.fetchUserItems());
        // The refreshed list's first entry is the item transferred first, and its active transfer
        // id is the one accepted later.
        assertEquals("transfer_initiated", sent.get(0).getState());
        String transferId = sent.get(0).getActiveTransferUUID();
        // An item already held by a transfer must not be sent again. io wraps the
        // TransferProcessingException, hence the getCause check.
        try {
            io(() -> { repository.createTransfer(first, "fan@example.com", "third@example.com", ""); return null; });
            fail("an item held by a transfer is sent twice");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof TransferProcessingException);
        }
        // Cancelling the second transfer returns that item to active, as the host check at the end
        // shows.
        io(() -> { repository.cancelTransfer(sent.get(1).getActiveTransferUUID()); return null; });

        // a second user of the stand-in; the SDK then signs its calls as that user
        CyneTor.INSTANCE.setUser(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new UserDeviceService(app).fetchDevice().await(c)));
        // The second user owns nothing yet, so the list is empty.
        assertEquals(Collections.emptyList(), states());
        io(() -> { repository.acceptTransfer(transferId); return null; });
        List<UserItem> received = io(() -> repository.fetchUserItems());
        // After accepting, the second user holds exactly the one transferred item.
        assertEquals(1, received.size());
        assertEquals("transfer_accepted", received.get(0).getState());
        // The received item carries the address the first transfer was sent to.
        assertEquals("friend@example.com", received.get(0).getEmail());
        // a received item keeps its state once redeemed; its usedAt says it is used
        assertEquals("transfer_accepted", io(() -> repository.fetchItemOwner(received.get(0).getUuid())));
        assertTrue(io(() -> repository.fetchUserItems()).get(0).getUsedAt() != null);
        assertTrue(received.get(0).getName().contains("Burger"));

        // the sender's side, read on the stand-in (the SDK keeps one signed-in user's keys)
        MelvoliaHost host = StubServer.start().host(MelvoliaHost.class);
        // On the sender's side, the accepted item is completed and no longer has an active
        // transfer.
        assertEquals("transfer_completed", host.item(first).get("state").getAsString());
        assertTrue(host.item(first).get("activeTransferUUID").isJsonNull());
        // The cancelled transfer's item is active again.
        assertEquals("active", host.item(second).get("state").getAsString());
    }
}
