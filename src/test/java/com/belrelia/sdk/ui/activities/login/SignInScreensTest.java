/*
 * Robolectric tests drive SignInActivity, its Facebook path, MarketingConsentActivity and
 * AccountInfoActivity against a TicketsHost from StubServer. Each test starts from a logged-out
 * AXSLoginManager and a freshly started server, and stop() restores the default locale, because
 * several tests switch it to pick the consent rules. Facebook sign-in is simulated by handing the
 * sign-in screen a result intent with a token and user id. Outcomes are checked through the next
 * started activity and through the account data the host stored.
 */
package com.belrelia.sdk.ui.activities.login;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.ui.activities.AccountInfoActivity;
import com.belrelia.sdk.ui.activities.MarketingConsentActivity;
import com.belrelia.sdk.ui.activities.MyEventsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ShadowFlurryAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import stubs.StubServer;
import stubs.TicketsHost;

/** The ticketing SDK's sign-in screen, its marketing consent and the account page against the stand-in /tickets/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class SignInScreensTest {
    private TicketsHost host;
    /**
     * Captured when the test instance is built, before any test changes the default, so stop() can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void start() {
        host = StubServer.start().host(TicketsHost.class);
        // The login manager is a shared instance, so logging out here drops any session an earlier
        // test left.
        AXSLoginManager.getInstance().logout();
    }

    @After
    public void stop() {
        Locale.setDefault(locale);
        StubServer.stop();
    }

    /**
     * Builds a set-up SignInActivity and fills both fields without clicking anything.
     */
    private static SignInActivity signInScreen(String email, String password) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.email_text_input_layout)).getEditText().setText(email);
        ((TextInputLayout) screen.findViewById(R.id.password_text_input_layout)).getEditText().setText(password);
        return screen;
    }

    public static View signInButton(SignInActivity screen) {
        // The button is not found by id: it is taken as the third child of the email field's
        // parent, so reordering that layout breaks every test that signs in by email.
        return ((ViewGroup) screen.findViewById(R.id.email_text_input_layout).getParent()).getChildAt(2);
    }

    @Test
    public void typingTheAccountAndTappingSignInOpensMyEvents() throws Exception {
        // "fan@example" has no dot after the @, and the screen refuses it with error_not_email
        // before any request.
        SignInActivity screen = signInScreen("fan@example", "");
        signInButton(screen).performClick();
        assertEquals(screen.getString(R.string.error_not_email),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.email_text_input_layout)).getError()));

        // A new screen is built for the valid attempt, so the earlier field error plays no part.
        screen = signInScreen("fan@example.com", "Tickets2024");
        signInButton(screen).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(MyEventsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Facebook screen's answer (its token and the account's Facebook id) handed to the sign-in screen. */
    private static void facebookSignsIn(SignInActivity screen, String facebookId) {
        // The click must start FacebookSignInActivity for a result; receiveResult then returns
        // token and userId extras as if it had ended with RESULT_OK.
        screen.findViewById(R.id.sign_in_fb).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookSignInActivity.class.getName(), facebook.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_OK,
                new Intent().putExtra("token", "fb-token").putExtra("userId", facebookId));
    }

    @Test
    public void aFacebookAccountWithoutConsentIsAskedInTheUkAndTheChoiceIsStored() throws Exception {
        // Under the UK locale the account's missing consent is asked for, so sign-in stops at
        // MarketingConsentActivity instead of finishing.
        Locale.setDefault(Locale.UK);
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        facebookSignsIn(screen, "fb-1002");
        // peek waits without taking the intent; the get on the next line then consumes it.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MarketingConsentActivity.class.getName(), asked.getComponent().getClassName());

        // a consent screen left before its privacy text came: the late answer finds it gone
        CountDownLatch held = new CountDownLatch(1);
        AsyncTask.execute(() -> { // holds the requests' queue (DefaultHttpClient's tasks run one at a time)
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // This first consent screen is destroyed while the queue is held, so its request for the
        // privacy text is still waiting when the screen goes.
        Robolectric.buildActivity(MarketingConsentActivity.class, asked).setup().pause().stop().destroy();
        // Releasing the latch ends the blocking task, and the queued requests run in order, the
        // destroyed screen's first.
        held.countDown();
        boolean[] answered = new boolean[1];
        LocalesManager.getInstance().fetchSupportedLocales(provider -> answered[0] = true); // answered after the screen's
        // Once this later request has answered, the destroyed screen's answer has run too;
        // reaching this line shows it did not fail on the gone activity.
        idleUntil(() -> answered[0]);

        // A second consent screen is built from the same intent and is the one actually completed.
        MarketingConsentActivity consent = Robolectric.buildActivity(MarketingConsentActivity.class, asked).setup().get();
        // Tapping the consent text ticks the agreement checkbox.
        consent.findViewById(R.id.consent_text).performClick();
        assertTrue(((CheckBox) consent.findViewById(R.id.marketing_consent_agreement)).isChecked());
        View fragment = consent.getSupportFragmentManager().findFragmentById(R.id.policy).getView();
        ViewGroup column = (ViewGroup) fragment.getParent();
        // The submit control is found as the last child of the column holding the policy
        // fragment's view, not by id, so it depends on that layout order.
        column.getChildAt(column.getChildCount() - 1).performClick();
        idleUntil(consent::isFinishing);

        // The consent screen's result code and intent are handed back to the sign-in screen by
        // hand, which lets sign-in continue and store the choice.
        shadowOf(screen).receiveResult(asked, shadowOf(consent).getResultCode(), shadowOf(consent).getResultIntent());
        idleUntil(screen::isFinishing);
        JsonObject stored = host.account("lena@example.com").getAsJsonObject("preferences");
        assertTrue(stored.get("marketing_consent").getAsBoolean());
        // Under the UK locale the stored terms link is the UK page.
        assertEquals("https://www.ticketing.example/uk/terms-of-use.html", stored.get("terms_conditions").getAsString());
        assertEquals(MyEventsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inTheUsConsentIsNotAskedAndRecordedWithTheUsTerms() throws Exception {
        Locale.setDefault(Locale.US);
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        facebookSignsIn(screen, "fb-1002");
        // No consent screen is started under the US locale; sign-in finishes directly yet still
        // records consent with the US terms link.
        idleUntil(screen::isFinishing);
        assertEquals(MyEventsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject stored = host.account("lena@example.com").getAsJsonObject("preferences");
        assertTrue(stored.get("marketing_consent").getAsBoolean());
        assertEquals("https://www.ticketing.example/about-terms-of-use.html", stored.get("terms_conditions").getAsString());
    }

    /** After a sign-out (as Settings' unlink does), the next Facebook account's consent carries none of the last account's data. */
    @Test
    public void aFacebookSignInAfterASignOutSendsNoneOfThePreviousAccountsPreferences() throws Exception {
        Locale.setDefault(Locale.US);
        LocalesManager.getInstance().needAskForMarketingConsent(); // re-reads the device country
        // Signing in by email first fills the SDK with that account's data, which the Facebook
        // sign-in must not reuse.
        SignInActivity screen = signInScreen("fan@example.com", "Tickets2024");
        signInButton(screen).performClick();
        idleUntil(screen::isFinishing);
        AXSLoginManager.getInstance().logout();

        // A new SignInActivity is built, so nothing from the email sign-in screen is reused.
        SignInActivity next = Robolectric.buildActivity(SignInActivity.class).setup().get();
        facebookSignsIn(next, "fb-1002");
        idleUntil(next::isFinishing);
        JsonObject lena = host.account("lena@example.com");
        assertEquals("Berg", lena.get("lastName").getAsString());
        assertFalse(lena.getAsJsonObject("preferences").has("postalCode"));
    }

    @Test
    public void theAccountPageIsTheSignedInAccountReadWithTheTokenCookie() throws Exception {
        Locale.setDefault(Locale.US);
        LocalesManager.getInstance().needAskForMarketingConsent(); // re-reads the device country
        SignInActivity screen = signInScreen("fan@example.com", "Tickets2024");
        signInButton(screen).performClick();
        idleUntil(screen::isFinishing);

        // AccountInfoActivity points its WebView at the account page, and the shadow reports the
        // URL it loaded.
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        String url = shadowOf((WebView) info.findViewById(R.id.accountInfoView)).getLastLoadedUrl();
        assertEquals(StubServer.BASE_URL + "tickets/web/me/account", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The page is fetched directly, sending the cookie CookieManager holds for that URL, so
        // the host serves the page for the signed-in account.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html = new String(page.getInputStream().readAllBytes(), "UTF-8");
        // The HTML is the assertion message, so a failure shows what page was served.
        assertTrue(html, html.contains("Sam Fan") && html.contains("fan@example.com"));
    }
}
