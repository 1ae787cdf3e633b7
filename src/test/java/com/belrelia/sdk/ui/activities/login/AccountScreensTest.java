/*
 * Robolectric tests drive the ticketing SDK's sign-in presenter, its sign-up and password-reset
 * screens, device identity and crash reporting, host selection and order-history paging against a
 * TicketsHost served by StubServer. Before each test, start() brings the server up and clears the
 * current AccessToken so no sign-in carries over; stopServer() shuts the server down after each
 * test. Asynchronous work is awaited with idleUntil until a condition holds, most often a callback
 * having filled an AtomicReference. Results are checked both through SDK state (AccessToken,
 * UserPreference, CacheManager) and through what the host recorded: accounts, password resets and
 * bug reports.
 */
package com.belrelia.sdk.ui.activities.login;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.exceptions.ErrorExceptionHandler;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.events.axsid.OnUserLoginListener;
import com.belrelia.sdk.core.managers.AXSIdentityManager;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.managers.OrderHistoryManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.managers.DeviceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.UserPreference;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ShadowFlurryAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubs.StubServer;
import stubs.TicketsHost;

/** The ticketing SDK's account screens against the stand-in's /tickets/ servers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class AccountScreensTest {
    /**
     * Set by start() for each test; tests read the accounts, resets and bug reports this host
     * recorded.
     */
    private TicketsHost host;

    @Before
    public void start() {
        host = StubServer.start().host(TicketsHost.class);
        // The current token is held through a static setter, so without this an earlier test's
        // sign-in would carry over and change what the SDK sends.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The sign-in screen's side of SignInPresenter: what it was told last. */
    private static class SignInScreen implements SignInMvpView {
        boolean finished;
        String error;

        public void finishSuccessful() { finished = true; }
        /**
         * The email and password errors store the field's name rather than the message id, so a
         * test can tell which field was flagged.
         */
        public void setEmailError(int msg) { error = "email"; }
        public void setPasswordError(int msg) { error = "password"; }
        public void showMarketingConsent() { }
        public void showLoading() { }
        public void hideLoading() { }
        /**
         * Failures reported by the server arrive here as text, which the first test compares word
         * for word.
         */
        public void displayErrorMessage(String errorMessage) { error = errorMessage; }
    }

    @Test
    public void emailSignInGetsATokenThenTheUsersPreferencesThenRedirects() throws Exception {
        SignInScreen screen = new SignInScreen();
        SignInPresenter presenter = new SignInPresenter();
        presenter.onAttachView(screen);
        presenter.signIn("fan@example.com", "wrong-pass1");
        idleUntil(() -> screen.error != null);
        assertEquals("The e-mail or password is not right", screen.error);
        assertNull(AccessToken.getCurrentAccessToken());

        // The error is cleared so the next wait ends on the second attempt's outcome, not on the
        // first attempt's leftover message.
        screen.error = null;
        presenter.signIn("fan@example.com", "Tickets2024");
        // Waiting on either flag lets a failure end the wait at once; the error is then the
        // assertion message, so a failed sign-in shows why.
        idleUntil(() -> screen.finished || screen.error != null);
        assertTrue(screen.error, screen.finished);
        assertNotNull(AccessToken.getCurrentAccessToken());
        // The first name and user id come from the preferences fetch that follows the token, so
        // they show that sign-in ran both steps before redirecting.
        assertEquals("Sam", UserPreference.getInstance().getFirstName());
        assertEquals("1001", UserPreference.getInstance().getUserId());
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheCall() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        AXSLoginManager.getInstance().login("fan@example.com", "Tickets2024", new OnUserLoginListener() {
            public void onLoginSuccess() { got.set("in"); }
            public void onLoginFailed(Exception exception) { got.set(exception); }
        });
        idleUntil(() -> got.get() != null);
        // The refresh token from a real login is kept so that the replacement token can still be
        // renewed.
        String refresh = AccessToken.getCurrentAccessToken().getRefreshToken();
        host.expireAccessTokens();
        // The new token is built already expired (0) but carries the valid refresh token, so
        // fetchUserPreferences can only succeed if the SDK refreshes it first.
        AccessToken.setCurrentAccessToken(new AccessToken("stale", refresh, 0));
        // Cleared so the wait below tracks only the preferences fetch, not the login's "in".
        got.set(null);
        UserPreference.getInstance().fetchUserPreferences(new Callback() {
            public void onFailure(Exception exception) { got.set(exception); }
            public void onSuccess(Object data) { got.set(data); }
        });
        idleUntil(() -> got.get() != null);
        assertTrue(String.valueOf(got.get()), got.get() instanceof UserPreference);
        // A current token other than "stale" shows that the refresh replaced it.
        assertFalse(AccessToken.getCurrentAccessToken().getAccessToken().equals("stale"));
    }

    /**
     * Sets the text of the EditText inside the TextInputLayout with the given id; if that layout
     * wraps no EditText, getEditText() returns null and this throws.
     */
    private static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }

    @Test
    public void signUpRefusesAWeakPasswordThenCreatesTheAccount() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.first_name_input, "Ada");
        type(activity, R.id.last_name_input, "Lane");
        type(activity, R.id.email_input, "ada@example.com");
        type(activity, R.id.password_input, "letters");
        activity.findViewById(R.id.create_button).performClick();
        assertEquals(activity.getString(R.string.error_short_password),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.password_input)).getError()));
        // The main looper is idled so that any request the click might have queued has run before
        // the test checks that the host holds no account.
        ShadowLooper.idleMainLooper();
        assertNull(host.account("ada@example.com"));

        // The same screen is reused, so only the password changes between the refused attempt and
        // the accepted one.
        type(activity, R.id.password_input, "letters7");
        activity.findViewById(R.id.create_button).performClick();
        // Finishing is taken as the sign that the create request came back; the result code and
        // stored data are checked after it.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Lane", host.account("ada@example.com").get("lastName").getAsString());
        assertEquals("Ada", UserPreference.getInstance().getFirstName());
    }

    @Test
    public void forgotPasswordSendsTheResetAndShowsTheConfirmation() throws Exception {
        // createIntent carries the email in, and the screen pre-fills its email field from it.
        Intent intent = ForgotPasswordActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "fan@example.com");
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        assertEquals("fan@example.com", ((EditText) activity.findViewById(R.id.email_edit)).getText().toString());
        // The reset handler is called directly, with null in place of the clicked View.
        activity.onResetClick(null);
        idleUntil(activity::isFinishing);
        // The next activity is read from the shadow; its intent is then used to build
        // ConfirmationActivity, whose message must name the same address.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, host.passwordResets.size());
        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, next).setup().get();
        assertEquals(confirmation.getString(R.string.confirmation_message, "fan@example.com"),
                ((android.widget.TextView) confirmation.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void theDeviceIdentityIsPostedAndACrashReportIsSentOnTheNextStart() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        // the manager is a JVM-wide singleton: forget the identity an earlier test's app start kept, as on a first start
        AXSIdentityManager manager = AXSIdentityManager.getInstance();
        ReflectionHelpers.setField(manager, "identity", null);
        ((android.content.Context) ReflectionHelpers.getField(manager, "context")).getSharedPreferences(
                ReflectionHelpers.<String>getStaticField(AXSIdentityManager.class, "SHARED_PREFERENCES_KEY"),
                android.content.Context.MODE_PRIVATE).edit().clear().commit();
        // Success and failure both end the wait; the host lookup below is what decides whether the
        // identity was posted.
        manager.initialize(new Callback() {
            public void onFailure(Exception exception) { got.set(exception); }
            public void onSuccess(Object data) { got.set(data); }
        });
        idleUntil(() -> got.get() != null);
        // The host keys identities by the current device's id, so a non-null entry means the post
        // reached it.
        assertNotNull(host.identity(DeviceManager.getInstance().getCurrentDevice().getId()));

        // A no-op default handler is installed for the forced crash and the previous one restored
        // at once, so later tests run with the handler they expect.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        new ErrorExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // A second handler is created as on the next app start; per the test name, this start is
        // what sends the report saved from the crash.
        new ErrorExceptionHandler();
        // Waiting for exactly one report means a report sent both at crash time and again at start
        // would never satisfy the wait.
        idleUntil(() -> host.bugReports.size() == 1);
        assertEquals("boom", host.bugReports.get(0).get("exceptionReason").getAsString());
    }

    @Test
    public void consentIsAskedOnSignUpInTheUkAndSwedenOnly() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // The UK and Sweden should show the consent description and hide the terms container;
            // the US should show the reverse.
            for (Locale locale : new Locale[] {Locale.UK, new Locale("sv", "SE"), Locale.US}) {
                Locale.setDefault(locale);
                SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
                boolean asked = !locale.equals(Locale.US);
                // The locale's name is the assertion message, so a failure says which country
                // broke.
                assertEquals(locale.toString(), asked, activity.findViewById(R.id.description_text).isShown());
                assertEquals(locale.toString(), !asked, activity.findViewById(R.id.terms_container).isShown());
            }
        } finally {
            // Restoring the default locale keeps later tests in this JVM from running under
            // whichever locale the loop reached last.
            Locale.setDefault(before);
        }
    }

    @Test
    public void theProductionHostsAreTheStandInsAndTheOthersAreNot() {
        // The production order-history host is StubServer.BASE_URL plus the tickets/orderhistory
        // path; version 2 becomes the v2/ segment.
        assertEquals(StubServer.BASE_URL + "tickets/orderhistory/v2/",
                HttpUtils.getHost(Environment.PRODUCTION, TargetAPIType.TargetAPITypeOrderHistory, 2));
        assertEquals(StubServer.BASE_URL + "tickets/web/", HttpUtils.getHost(Environment.PRODUCTION, TargetAPIType.TargetAPITypeWeb));
        // QA resolves to its own address, showing that QA is not sent to StubServer.
        assertEquals("https://oauth.qa.ticketing.example/", HttpUtils.getHost(Environment.QA, TargetAPIType.TargetAPITypeOAuth));
    }

    @Test
    public void orderHistoryIsPagedIntoTheCacheAndReadFromItOffline() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        Callback into = new Callback() {
            public void onFailure(Exception exception) { got.set(exception); }
            public void onSuccess(Object data) { got.set(data); }
        };
        AXSLoginManager.getInstance().login("fan@example.com", "Tickets2024", new OnUserLoginListener() {
            public void onLoginSuccess() { got.set("in"); }
            public void onLoginFailed(Exception exception) { got.set(exception); }
        });
        idleUntil(() -> got.get() != null);
        // Page size 2: page 1 yields a list of 2 orders, page 2 a list of 3, and both pages pass
        // through the cache read below.
        for (int page = 1; page <= 2; page++) {
            got.set(null);
            OrderHistoryManager.getInstance().getOrderList(2, page, into);
            idleUntil(() -> got.get() != null);
            assertEquals(page == 1 ? 2 : 3, ((List<?>) got.get()).size());
        }
        // U-502 is read back from CacheManager, showing that the pages were stored with their
        // products, events and tickets.
        Order cached = CacheManager.getInstance().getOrder("U-502");
        assertEquals("Basketball Finals", ((Event) cached.getProducts().get(0).getEvents().get(0)).getTitle());
        assertEquals("Sec 220 Row C Seat 14", cached.getProducts().get(0).getTickets().get(0).getName());

        StubServer.stop(); // the server out of reach: the failure is reported
        got.set(null);
        OrderHistoryManager.getInstance().getOrderList(2, 1, into);
        idleUntil(() -> got.get() != null);
        // The server is gone but the network still counts as up, so the manager tries the request
        // and reports NetworkException instead of using the cache.
        assertTrue(got.get() instanceof NetworkException);

        // With no active network, the manager is expected to answer from the cache without calling
        // the server.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        got.set(null);
        OrderHistoryManager.getInstance().getOrderList(2, 1, into);
        // There is no idleUntil here, so the offline answer must come back before getOrderList
        // returns; its 3 orders are those the two pages cached.
        assertEquals(3, ((List<?>) got.get()).size());
    }
}
