/*
 * Walks the SDK's FlashSeats sign-in, account creation, password reset, sign-out and My events
 * tabs, opened the way the app opens them. Tests check both the screens and the accounts and
 * sessions that FlashSeatsHost records on the StubServer. Before each test the server starts, its
 * FlashSeatsHost handle is kept, and UserManager's user data is cleared so no session carries
 * over. openSignIn launches the app through its launcher intent and FlashSeatsUtil, next follows
 * each intent a screen starts, and signIn types credentials and lands on My events. These helpers
 * are package-visible so FlashSeatsTicketsTest can reuse them.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.ShadowFlurryAgent;
import com.ixmerex.fan.app.utils.FlashSeatsUtil;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.FlashSeatsHost;
import stubs.StubServer;

/** The ticketing SDK's FlashSeats flow, opened as the app opens it, against the stand-in /tickets/flashseats/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class FlashSeatsFlowTest {
    /**
     * Lets tests read and change the server's accounts, sessions and password resets directly.
     * Tests use it both for assertions and to sign the same account in elsewhere.
     */
    private FlashSeatsHost host;

    @Before
    public void start() {
        host = StubServer.start().host(FlashSeatsHost.class);
        // A stored user makes LoginActivity forward straight to My events, as
        // aNewAccountIsSignedInAndOpensMyEvents shows. Each test therefore starts with none.
        UserManager.getInstance().clearUserData();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Consumes the last started intent, checks the class it targets and builds that activity from
     * it, so extras such as selectedOrder reach the new screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** FlashSeatsUtil as DeepLinkUtil calls it; signed out, My events hands over to the sign-in screen. */
    static LoginActivity openSignIn() throws InterruptedException {
        // The app starts from its real launcher intent. idleUntil waits until it has started its
        // next screen, and that intent is consumed so the following next sees the FlashSeats
        // screen. With no stored user, MyEventsActivity finishes itself, and the sign-in intent is
        // taken from it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity app = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null); // the app's start, up to its home screen
        shadowOf(app).getNextStartedActivity();
        FlashSeatsUtil.GetInstance().launchActivity(app, app.getApplication(), new FlashSeatsConfiguration());
        MyEventsActivity events = next(app, MyEventsActivity.class);
        assertTrue(events.isFinishing());
        return next(events, LoginActivity.class);
    }

    /**
     * setText raises no key or focus events, so anything a field does only on losing focus does
     * not run from this helper.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in through the screen (no device lock on the account) and opens the flow's My events. */
    static MyEventsActivity signIn(LoginActivity login, String email) throws InterruptedException {
        // Every seeded account here shares this password. The wait ends on any started activity;
        // next then fails if that activity is not MyEventsActivity, as it is not for a locked
        // account.
        type(login, R.id.txtEmailAddress, email);
        type(login, R.id.txtPassword, "Flash2024");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MyEventsActivity.class);
    }

    @Test
    public void signInOnALockedAccountOffersUnlinkAndTheRetryTakesTheAccountOver() throws Exception {
        LoginActivity login = openSignIn();
        type(login, R.id.txtEmailAddress, "fs.locked@example.com");
        type(login, R.id.txtPassword, "Wrongpass");
        login.findViewById(R.id.btnLogin).performClick();
        TextView error = login.findViewById(R.id.txtErrorMessage);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The e-mail or password is not correct.", error.getText().toString());
        // The failed attempt leaves the account's device lock held by the other session's token.
        assertEquals("fs-token-other-device", host.account("fs.locked@example.com").get("deviceLock").getAsString());

        // With the right password, the lock is reported in a dialog, and no screen starts until
        // the user answers it.
        type(login, R.id.txtPassword, "Flash2024");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("signed in on another device"));
        assertNull(shadowOf(login).peekNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // unlink
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MyEventsActivity.class);
        // After the unlink, the host maps the new token to the account, and the old lock token no
        // longer maps to any account.
        String token = UserManager.getInstance().getUser().getToken();
        assertEquals("fs.locked@example.com", host.signedIn(token));
        assertNull(host.signedIn("fs-token-other-device")); // the other device's session is over
    }

    @Test
    public void aNewAccountIsSignedInAndOpensMyEvents() throws Exception {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.txtCreateAccount).performClick();
        CreateAccountActivity create = next(login, CreateAccountActivity.class);
        type(create, R.id.txtFirstName, "Casey");
        type(create, R.id.txtLastName, "New");
        type(create, R.id.txtEmailAddress, "casey.new@example.com");
        type(create, R.id.txtPassword, "Newpass1");
        type(create, R.id.txtRePassword, "Newpass1");
        type(create, R.id.txtPhoneNumber, "6175550199");
        // Creating the account also signs it in. The wait is for the started screen, and the host
        // then holds the new account with its first name and a live session for the stored token.
        create.findViewById(R.id.btnCreateAccount).performClick();
        idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        next(create, MyEventsActivity.class);
        assertEquals("Casey", host.account("casey.new@example.com").get("firstName").getAsString());
        assertEquals("casey.new@example.com", host.signedIn(UserManager.getInstance().getUser().getToken()));
        LoginActivity signedIn = Robolectric.buildActivity(LoginActivity.class).setup().get(); // sign-in opened when signed in
        next(signedIn, MyEventsActivity.class);
        assertTrue(signedIn.isFinishing()); // back leaves no empty sign-in screen

        // Clearing the user lets openSignIn reach the sign-in screen again. The same e-mail is
        // then submitted, the host refuses it, and the refusal text appears in txtErrorMessage.
        UserManager.getInstance().clearUserData();
        LoginActivity again = openSignIn(); // a second account with the same e-mail is refused
        again.findViewById(R.id.txtCreateAccount).performClick();
        CreateAccountActivity twice = next(again, CreateAccountActivity.class);
        // Both first and last name get the same value; only the e-mail matters for the refusal.
        for (int id : new int[] {R.id.txtFirstName, R.id.txtLastName}) type(twice, id, "Casey");
        type(twice, R.id.txtEmailAddress, "casey.new@example.com");
        type(twice, R.id.txtPassword, "Newpass1");
        type(twice, R.id.txtRePassword, "Newpass1");
        type(twice, R.id.txtPhoneNumber, "6175550199");
        twice.findViewById(R.id.btnCreateAccount).performClick();
        TextView error = twice.findViewById(R.id.txtErrorMessage);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("An account with this e-mail already exists.", error.getText().toString());
    }

    @Test
    public void forgotPasswordSendsTheResetAndShowsTheConfirmation() throws Exception {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.txtForgotPassword).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.txtEmailAddress, "fs.fan@example.com");
        // Submitting swaps the form for the confirmation container. The host's passwordResets list
        // then holds exactly this one address.
        forgot.findViewById(R.id.btnSubmit).performClick();
        View confirmation = forgot.findViewById(R.id.confirmationContainer);
        idleUntil(() -> confirmation.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forgot.findViewById(R.id.formContainer).getVisibility());
        assertEquals(List.of("fs.fan@example.com"), host.passwordResets);
    }

    @Test
    public void theMenuSignOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        MyEventsActivity events = signIn(openSignIn(), "fs.fan@example.com");
        String token = UserManager.getInstance().getUser().getToken();
        assertEquals("fs.fan@example.com", host.signedIn(token));
        // The privacy item only starts WebViewActivity with the page in its URL extra. The events
        // screen stays, so the later sign-out is sent from it.
        events.onOptionsItemSelected(new RoboMenuItem(R.id.menu_privacy_policy));
        Intent page = shadowOf(events).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.ticketing.example/PrivacyPolicy.aspx?ss=0", page.getStringExtra("URL"));
        // Sign-out runs asynchronously. It ends the session on the host and clears the account's
        // device lock to JSON null. It also drops the stored user and starts LoginActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to signed-in screens.
        events.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sign_out));
        idleUntil(() -> shadowOf(events).peekNextStartedActivity() != null);
        Intent intent = shadowOf(events).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(host.signedIn(token));
        assertTrue(host.account("fs.fan@example.com").get("deviceLock").isJsonNull());
        assertNull(UserManager.getInstance().getUser());
    }

    /** The event names in the tab shown (each tab tap replaces the fragment). */
    private static List<String> shownTab(MyEventsActivity events) {
        // The last fragment in the manager's list is read as the visible tab. Laying its list out
        // at 1000 by 4000 binds the rows before their titles are read.
        List<Fragment> fragments = events.getSupportFragmentManager().getFragments();
        RecyclerView list = fragments.get(fragments.size() - 1).getView().findViewById(R.id.myevents_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    @Test
    public void myEventsTabsSplitTheTicketsByStateAndA401SignsOut() throws Exception {
        MyEventsActivity events = signIn(openSignIn(), "fs.fan@example.com");
        // The fragment list is checked as non-empty first, because shownTab indexes its last
        // element and would fail on an empty list.
        idleUntil(() -> !events.getSupportFragmentManager().getFragments().isEmpty()
                && shownTab(events).size() == 2);
        assertEquals(List.of("Homecoming Football", "Hoops Rivalry Night"), shownTab(events));
        events.findViewById(R.id.btnTransferred).performClick();
        ShadowLooper.idleMainLooper();
        // Tabs split the same seeded tickets by state, so one event can appear in two tabs, as
        // Hoops Rivalry Night does in My events and Transferred. A single idle of the main looper
        // is enough for each tab tap.
        assertEquals(List.of("Hoops Rivalry Night", "Alumni Hockey Game"), shownTab(events));
        events.findViewById(R.id.btnSold).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Spring Concert"), shownTab(events));

        host.login("fs.fan@example.com", "Flash2024", true); // signed in on another device, which unlinks this one
        // Refreshing My events with the token that was just taken over is rejected. The dialog's
        // positive button clears the stored user and starts LoginActivity.
        events.findViewById(R.id.btnMyEvents).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your account was signed in on another device.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(UserManager.getInstance().getUser());
        Intent intent = shadowOf(events).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
