/*
 * Tests the ticketing account cache and its sign-in notification after launching LoadingActivity
 * against the stub server. Each test first clears the database and repository singletons and the
 * SDK user, so every launch builds them anew. One test verifies a hand-built token and expects the
 * listener, the Room cache and the repository to agree on the account. Another checks that without
 * a sign-in both lookups give null, and a third checks that dispatching the re-init router empties
 * the cached account.
 */
package app.ticketing;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.service.UserDeviceService;
import com.cynetor.vnticket.CyneTorDatabase;
import com.cynetor.vnticket.LoginResultNotifier;
import com.cynetor.vnticket.protocol.LoginResultListener;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.ArrayList;
import java.util.List;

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

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TicketingAccountRepositoryTest {
    private Context app;

    @Before
    public void startTheSdkOnTheStandIn() throws Exception {
        // These singletons outlive a test in this JVM, so nulling them makes each test start with
        // no cached database, repository or user.
        CyneTorDatabase.setInstance(null);
        TicketingAccountRepository.setInstance(null);
        CyneTor.INSTANCE.setUser(null);
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        // Waits for both a user and an OAuth token, so the verification call below runs with a
        // token in place.
        idleUntil(() -> CyneTor.INSTANCE.getUser() != null && CyneTor.INSTANCE.getEnvironment().getOAuth().getToken() != null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs a Kotlin suspend lambda blocking on Dispatchers.IO. The Function2 shape, taking the
     * scope and the continuation, is how Java passes a suspend block.
     */
    static <T> T io(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    @Test
    public void aTicketingSignInFetchesAndCachesTheAccountAndTellsTheListeners() throws Exception {
        List<TicketingAccount> told = new ArrayList<>();
        LoginResultListener listener = new LoginResultListener() {
            @Override
            public void onLoginResult(TicketingAccount account) {
                told.add(account);
            }
        };
        // Registered only around the sign-in and removed in finally, so a failed wait cannot leave
        // the listener on the global notifier for later tests.
        LoginResultNotifier.INSTANCE.addLoginResultListener(listener);
        try {
            // a ticketing token as the ticketing stand-in issues it: its payload names the account
            String jwt = "eyJhbGciOiJub25lIn0." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                    "{\"sub\":\"lena@example.com\",\"account_id\":\"1002\",\"name\":\"Lena Berg\",\"sth\":true}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".";
            // Verifying the token triggers the account fetch, the cache write and the listener
            // call. The test waits only for the listener.
            io((scope, c) -> new UserDeviceService(app).verifyJwt(jwt).await(c));
            // The listener may be told after verifyJwt returns, hence the wait.
            idleUntil(() -> !told.isEmpty());
        } finally {
            LoginResultNotifier.INSTANCE.removeLoginResultListener(listener);
        }

        // One sign-in yields exactly one notification.
        assertEquals(1, told.size());
        assertEquals("lena@example.com", told.get(0).getEmail());
        assertEquals("Lena Berg", told.get(0).getName());
        TicketingAccountRepository repository = TicketingAccountRepository.Companion.getOrCreate(app);
        // Reads the Room row directly, showing the account was cached and not only handed to the
        // listeners.
        TicketingAccount cached = io((scope, c) -> CyneTorDatabase.Companion.getDatabase(app).accountDao().getTicketingAccount());
        assertEquals(told.get(0).getExternalId(), cached.getExternalId());
        // The cached display account id matches the account id the token carries.
        assertEquals("1002", cached.getCurrentDisplayAccountId());
        // The repository's suspend getter returns that same cached account.
        assertEquals(cached.getExternalId(), ((TicketingAccount) io((scope, c) -> repository.getTicketingAccount(c))).getExternalId());
    }

    @Test
    public void withoutATicketingSignInThereIsNoAccount() throws Exception {
        TicketingAccountRepository repository = TicketingAccountRepository.Companion.getOrCreate(app);
        // With no ticketing sign-in, both the plain fetch and the suspend getter give null.
        assertNull(repository.fetchTicketingAccount());
        assertNull(io((scope, c) -> repository.getTicketingAccount(c)));
    }

    @Test
    public void anOrganizationChangeClearsTheTicketingCache() throws Exception {
        CyneTorDatabase database = CyneTorDatabase.Companion.getDatabase(app);
        // The insert and the dispatch run in one IO block, so the dispatch comes after the row is
        // written. The read below then expects the row to be gone.
        io((scope, c) -> {
            database.accountDao().insert(new TicketingAccount("tkt-1", "fan@example.com", "Demo Fan", true, "1001", "1001"));
            CyneTor.INSTANCE.getReInitRouter().dispatch();
            return null;
        });
        assertNull(io((scope, c) -> database.accountDao().getTicketingAccount()));
    }
}
