/*
 * Tests the rewards screens with Robolectric against the local StubServer and the app's stored
 * account data. The first test walks the whole sign-in path: an e-mail is submitted, and a check
 * before validation lands in the retry state. The server's validation link is then opened, the
 * profile shows name, points and prizes, and one prize is redeemed through the detail and
 * redemption screens. The second test checks how the home screen stores its state in default
 * shared preferences and how stored account data overrides that state. Both rely on the cleanup
 * after each test, which stops the server and removes the stored user and prizes.
 */
package com.ixmerex.fan.app.activity.rewards;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivityTestAccess;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingRetryFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsOptionsFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsProfileFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.model.rewards.RewardsInventory;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.StubServer;

/** The rewards program, opened from the home screen's menu: sign-in by e-mail, validation, profile, a prize redeemed. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /** The account data and prizes are the run's store: leave none for the next test. */
    @After
    public void forgetTheAccount() throws Exception {
        StubServer.stop();
        // STORE is read by reflection as a static map keyed by model class. Removing the
        // MobileUser and RewardsInventory entries is what drops the account data and the prizes.
        Field store = Realm.class.getDeclaredField("STORE");
        store.setAccessible(true);
        // Holding the Realm class lock while the map changes keeps both removals from interleaving
        // with any other code that synchronizes on Realm.class.
        synchronized (Realm.class) {
            ((Map<?, ?>) store.get(null)).remove(MobileUser.class);
            ((Map<?, ?>) store.get(null)).remove(RewardsInventory.class);
        }
    }

    /**
     * Returns an empty string instead of failing when the view is absent, so polling conditions
     * can call it before the fragment holding the view is shown.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Reads the state the home screen saved under CURRENT_STATE, or -1 when nothing has been saved
     * yet.
     */
    private static int savedState(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(RewardsHomeActivity.CURRENT_STATE, -1);
    }

    /**
     * Returns the fragment now in the rewards container, or null when none has been added.
     */
    private static Fragment shown(RewardsHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rewards_fragment_container);
    }

    /**
     * Collects each row's text in order. The null check on the list returns an empty list while
     * the profile is not shown yet, so idleUntil can poll it before the profile appears.
     */
    private static List<String> prizes(Activity activity) {
        LinearLayout list = activity.findViewById(R.id.rewards_prizes);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void signInValidateTheEmailThenRedeemAPrizeThatIsNoLongerOffered() throws Exception {
        HomeActivity home = LoadingActivityTestAccess.syncAndOpenHome();
        Shadows.shadowOf(home).clickMenuItem(R.id.rewards);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RewardsHomeActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<RewardsHomeActivity> controller = Robolectric.buildActivity(RewardsHomeActivity.class, opened).setup();
        RewardsHomeActivity rewards = controller.get();

        ((EditText) rewards.findViewById(R.id.rewards_email)).setText("fan@example.com");
        // Signing in is asynchronous. The saved state reaching STATE_PENDING marks the request as
        // finished, and the message then quotes the address that was entered.
        rewards.findViewById(R.id.rewards_sign_in).performClick();
        idleUntil(() -> savedState(rewards) == RewardsHomeActivity.STATE_PENDING);
        assertTrue(text(rewards, R.id.rewards_message).contains("fan@example.com"));
        assertTrue(AccountManager.getInstance(rewards).isAuthenticated());

        // not validated yet: the retry state
        rewards.findViewById(R.id.rewards_primary_button).performClick();
        idleUntil(() -> savedState(rewards) == RewardsHomeActivity.STATE_PENDING_RETRY);
        assertTrue(shown(rewards) instanceof RewardsLoginPendingRetryFragment);
        // The validation link has not been opened yet, so hasValidatedEmail is still false.
        assertFalse(AccountManager.getInstance(rewards).hasValidatedEmail());

        // the link of the e-mail is opened, then the fan asks again: the profile, with the stand-in's points
        HttpURLConnection link = (HttpURLConnection) new URL(StubServer.BASE_URL + "fan/mobile/validate?email=fan%40example.com").openConnection();
        assertEquals(200, link.getResponseCode());
        rewards.findViewById(R.id.rewards_primary_button).performClick();
        // Waiting for all three prizes also waits for the profile fragment, so the checks below
        // see a settled screen.
        idleUntil(() -> prizes(rewards).size() == 3);
        assertEquals(RewardsHomeActivity.STATE_PROFILE, savedState(rewards));
        assertEquals("Demo Fan", text(rewards, R.id.rewards_name));
        assertEquals("120 points", text(rewards, R.id.rewards_points));
        assertTrue(AccountManager.getInstance(rewards).hasValidatedEmail());
        // Index 1 is the prize redeemed below, costing 100 of the fan's 120 points.
        assertEquals("Demo Signed Ball · 100 points", prizes(rewards).get(1));

        // prize detail → redeem → confirm → success
        ((LinearLayout) rewards.findViewById(R.id.rewards_prizes)).getChildAt(1).performClick();
        Intent detailIntent = Shadows.shadowOf(rewards).getNextStartedActivity();
        RewardsPrizeDetailActivity detail = Robolectric.buildActivity(RewardsPrizeDetailActivity.class, detailIntent).setup().get();
        assertEquals("Demo Signed Ball", text(detail, R.id.rewards_prize_name));
        assertTrue(detail.findViewById(R.id.rewards_redeem).isEnabled());
        detail.findViewById(R.id.rewards_redeem).performClick();
        // The detail screen starts the redemption for a result, with request code REDEEM_PRIZE.
        // The test builds that activity itself from the recorded intent.
        ShadowActivity.IntentForResult redeem = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RewardsPrizeDetailActivity.REDEEM_PRIZE, redeem.requestCode);
        RewardsRedemptionActivity redemption = Robolectric.buildActivity(RewardsRedemptionActivity.class, redeem.intent).setup().get();
        assertEquals("Redeem Demo Signed Ball for 100 points?", text(redemption, R.id.rewards_message));
        redemption.findViewById(R.id.rewards_primary_button).performClick();
        idleUntil(() -> text(redemption, R.id.rewards_message).contains("is yours"));
        // The second press of the same button, once the message says the prize is yours, finishes
        // the redemption with RESULT_OK and a true "result" extra.
        redemption.findViewById(R.id.rewards_primary_button).performClick();
        assertTrue(redemption.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(redemption).getResultCode());
        assertTrue(Shadows.shadowOf(redemption).getResultIntent().getBooleanExtra("result", false));
        // Activities built separately in Robolectric do not pass results to each other, so the
        // result is handed back to the detail screen by hand; the detail screen then finishes.
        Shadows.shadowOf(detail).receiveResult(redeem.intent, Activity.RESULT_OK, Shadows.shadowOf(redemption).getResultIntent());
        assertTrue(detail.isFinishing());

        // back on the profile: the points taken, the prize no longer offered
        controller.pause().resume();
        // Pausing and resuming the home screen makes it show the profile again. 120 points minus
        // the 100 spent leaves 20, and the signed ball drops out of the three prizes, leaving two.
        idleUntil(() -> "20 points".equals(text(rewards, R.id.rewards_points)) && prizes(rewards).size() == 2);
        assertEquals("20 points", text(rewards, R.id.rewards_points));
        assertEquals(List.of("Demo Free Soda · 25 points", "Demo Team Jersey · 500 points"), prizes(rewards));
    }

    @Test
    public void theStateIsSavedUnknownStatesKeepTheScreenAndAccountDataForcesTheProfile() throws Exception {
        // Built with no intent, the screen opens here on the login fragment.
        RewardsHomeActivity rewards = Robolectric.buildActivity(RewardsHomeActivity.class).setup().get();
        assertTrue(shown(rewards) instanceof RewardsLoginFragment);

        // gotoNextPhase saves the state: the screen opens on it again
        rewards.gotoNextPhase(RewardsHomeActivity.STATE_PENDING_RETRY);
        // A second instance reads the saved state when it is created, so it opens on the retry
        // fragment.
        RewardsHomeActivity again = Robolectric.buildActivity(RewardsHomeActivity.class).setup().get();
        assertTrue(shown(again) instanceof RewardsLoginPendingRetryFragment);

        // without account data, setCurrentState drops to login in memory and saves nothing
        again.setCurrentState(RewardsHomeActivity.STATE_PROFILE);
        // currentState is read directly so the test can see the in-memory drop to login, which the
        // saved value does not reflect.
        assertEquals(RewardsHomeActivity.STATE_LOGIN, again.currentState);
        assertEquals(RewardsHomeActivity.STATE_PENDING_RETRY, savedState(again));
        // resetLogin saves login and leaves the screen as it is
        again.resetLogin();
        assertEquals(RewardsHomeActivity.STATE_LOGIN, savedState(again));
        assertTrue(shown(again) instanceof RewardsLoginPendingRetryFragment);
        // a state with no fragment keeps the one shown
        again.gotoNextPhase(2);
        assertTrue(shown(again) instanceof RewardsLoginPendingRetryFragment);

        // account data forces the profile, whatever was saved
        MobileUser user = new Gson().fromJson("{\"id\":\"u1\",\"type\":\"MOBILEUSER\",\"email\":\"fan@example.com\",\"points\":7}", MobileUser.class);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(user));
        realm.close();
        // Created after the user is stored, this instance ignores the saved login state, shows the
        // profile and saves STATE_PROFILE.
        RewardsHomeActivity profile = Robolectric.buildActivity(RewardsHomeActivity.class).setup().get();
        assertTrue(shown(profile) instanceof RewardsProfileFragment);
        assertEquals(RewardsHomeActivity.STATE_PROFILE, savedState(profile));

        // the options screen runs its own states and saves none
        RewardsOptionsActivity options = Robolectric.buildActivity(RewardsOptionsActivity.class).setup().get();
        assertTrue(shown(options) instanceof RewardsOptionsFragment);
        options.findViewById(R.id.rewards_option_edit_profile).performClick();
        assertTrue(shown(options) instanceof RewardsUserProfileFragment);
        // The saved value is still the profile state the home screen stored, so moving to the user
        // profile on the options screen wrote nothing.
        assertEquals(RewardsHomeActivity.STATE_PROFILE, savedState(options));
        // The GOTO_PROFILE extra makes the options screen open straight on the user profile
        // fragment, with no option tapped.
        Intent editProfile = new Intent(profile, RewardsOptionsActivity.class).putExtra(RewardsHomeActivity.GOTO_PROFILE, true);
        assertTrue(shown(Robolectric.buildActivity(RewardsOptionsActivity.class, editProfile).setup().get()) instanceof RewardsUserProfileFragment);
    }
}
