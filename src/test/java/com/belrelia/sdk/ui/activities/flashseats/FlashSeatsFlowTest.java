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
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.FlashSeatsHost;
import stubs.StubServer;

/** The ticketing SDK's FlashSeats flow, opened as the app opens it, against the stand-in /tickets/flashseats/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class FlashSeatsFlowTest {
    private FlashSeatsHost host;

    @Before
    public void start() {
        host = StubServer.start().host(FlashSeatsHost.class);
        UserManager.getInstance().clearUserData();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** FlashSeatsUtil as DeepLinkUtil calls it; signed out, My events hands over to the sign-in screen. */
    static LoginActivity openSignIn() throws InterruptedException {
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

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in through the screen (no device lock on the account) and opens the flow's My events. */
    static MyEventsActivity signIn(LoginActivity login, String email) throws InterruptedException {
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
        type(login, R.id.txtPassword, "Flash2024");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("signed in on another device"));
        assertNull(shadowOf(login).peekNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // unlink
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MyEventsActivity.class);
        String token = UserManager.getInstance().getUser().getToken();
        assertEquals("fs.locked@example.com", host.signedIn(token));
        assertNull(host.signedIn("fs-token-other-device")); // the other device's session is over
    }
}
