/*
 * Feeds push payloads to the push SDK's receive call, then checks the notification
 * MainApplication's handler posts and the activity its tap opens. push takes a snapshot of the
 * notifications already posted, gives the payload a school type if it has none, and waits for a
 * new one to appear. tap takes the last intent saved in the notification's content intent, runs
 * LoadingActivity with it, and returns whatever that activity starts. The announcement and promo
 * switches are stored in default shared preferences through setting; with both off, nothing is
 * posted.
 */
package com.ixmerex.fan.app.widget;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BracketActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.LoadingActivityTestAccess;
import com.ixmerex.fan.app.activity.PushNotificationActivity;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.onesignal.OneSignal;
import com.selrodor.live.CUEActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.FanHost;
import stubs.StubServer;

/** A push as the push SDK hands it to the handler that MainApplication registers. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {

    @Before
    public void noEarlierStart() {
        // Clears the ordering SDK's environment, user and socket so no test begins with it set up.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Robolectric's shadow of the system notification manager, which lists every posted
     * notification.
     */
    static ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static void setting(int key, boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // key is a string resource id whose text is the preference key. commit writes
        // synchronously, so the handler sees the new value on the very next push.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), on).commit();
    }

    /** Hands the push over and waits for its notification (the one not shown before); null if none is posted. */
    static Notification push(JSONObject data) throws Exception {
        // A snapshot taken before the push, so the new notification can be found by exclusion.
        List<Notification> before = notifications().getAllNotifications();
        if (!data.has("type")) {
            data.put("type", "school"); // every push names the document type it is about
        }
        // The SDK's receive call must report that it took the payload.
        assertTrue(OneSignal.receive(data));
        // The method returns only after the count grows past the snapshot.
        idleUntil(() -> notifications().size() > before.size());
        for (Notification shown : notifications().getAllNotifications()) {
            // contains compares with equals, so notifications from the snapshot are skipped even
            // though the list was fetched again.
            if (!before.contains(shown)) {
                return shown;
            }
        }
        return null;
    }

    /** The screen a tap on the notification opens, through LoadingActivity. */
    static Intent tap(Notification notification) {
        // The content intent can hold several intents. The last one names the tapped screen and
        // must target the component named by LoadingActivity.NOTIFICATION_TAP.
        Intent[] saved = Shadows.shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = saved[saved.length - 1];
        assertEquals(LoadingActivity.NOTIFICATION_TAP, intent.getComponent().getClassName());
        // LoadingActivity picks the destination and starts it during setup; the started intent is
        // returned instead of being launched.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        return Shadows.shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void aGamePushShowsItsRichNotificationAndItsTapOpensTheGame() throws Exception {
        LoadingActivityTestAccess.syncAndOpenHome();
        // Announcements must be on, or the handler posts nothing.
        setting(R.string.push_announcement_key, true);
        Notification shown = push(new JSONObject().put("title", "Kickoff").put("message", "The Hawks are on")
                .put("type", "game").put("viewType", "GAME").put("id", "demo-game-1").put("imageUrl", FanHost.BASE_URL + "images/kickoff.png"));

        assertNotNull(shown);
        assertEquals("Kickoff", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("The Hawks are on", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertNotNull(shown.getLargeIcon()); // the image from the stand-in server
        // A big content view shows the expanded rich layout was set.
        assertNotNull(shown.bigContentView);
        Intent opened = tap(shown);
        assertEquals(EventDetailActivity.class.getName(), opened.getComponent().getClassName());
        EventDetailActivity game = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        // The push's id travels through the tap's intent to the game screen.
        assertEquals("demo-game-1", game.updateGame().getId());
    }

    @Test
    public void anEarlierNotificationsTapOpensItsOwnScreenAfterALaterPush() throws Exception {
        setting(R.string.push_announcement_key, true);
        Notification game = push(new JSONObject().put("title", "Kickoff").put("viewType", "GAME").put("id", "demo-game-1"));
        push(new JSONObject().put("title", "Player").put("viewType", "PLAYER").put("id", "demo-player-12"));
        // A later PLAYER push must not replace the earlier notification's intent; each
        // notification keeps its own destination.
        assertEquals(EventDetailActivity.class.getName(), tap(game).getComponent().getClassName());
    }

    @Test
    public void nothingShowsUnlessAnnouncementsOrPromosAreOn() throws Exception {
        JSONObject data = new JSONObject().put("title", "Hi").put("message", "Hello").put("type", "school");
        assertTrue(OneSignal.receive(data)); // dropped at once, before any display task
        // With both switches off, nothing is posted.
        assertEquals(0, notifications().size());
        // Either switch alone is enough: first promos on its own, then announcements with promos
        // off.
        setting(R.string.push_promo_key, true);
        assertNotNull(push(data));
        setting(R.string.push_promo_key, false);
        setting(R.string.push_announcement_key, true);
        assertNotNull(push(data));
    }

    @Test
    public void theTapOpensTheScreenThePushTypeNames() throws Exception {
        setting(R.string.push_announcement_key, true);
        // viewType picks the screen. Players and coaches share the roster detail, an act opens
        // event detail, and NEWS opens the push screen.
        Map<String, Class<?>> byViewType = Map.of("PLAYER", RosterDetailActivity.class, "COACH", RosterDetailActivity.class,
                "ACT", EventDetailActivity.class, "CUE", CUEActivity.class, "TOURNAMENT", BracketActivity.class,
                "NEWS", PushNotificationActivity.class);
        for (Map.Entry<String, Class<?>> type : byViewType.entrySet()) {
            Notification shown = push(new JSONObject().put("title", type.getKey()).put("viewType", type.getKey()).put("id", "x"));
            // The view type is the failure message, so a broken mapping names itself.
            assertEquals(type.getKey(), type.getValue().getName(), tap(shown).getComponent().getClassName());
        }
        // A type of augmentedReality wins over the GAME view type and opens the AR screen.
        Notification ar = push(new JSONObject().put("title", "AR").put("type", "augmentedReality").put("viewType", "GAME"));
        assertEquals(ArActivity.class.getName(), tap(ar).getComponent().getClassName());
        // With no view type and only the default school type, the tap opens home.
        Notification plain = push(new JSONObject().put("title", "News"));
        assertEquals(HomeActivity.class.getName(), tap(plain).getComponent().getClassName());
        // a place the store doesn't hold has nothing to show: nothing is posted (the tasks run in turn)
        int before = notifications().size();
        // The SDK still takes the payload, even though no notification follows for a place not in
        // the store.
        assertTrue(OneSignal.receive(new JSONObject().put("title", "Place").put("type", "place").put("viewType", "PLACE").put("id", "nowhere")));
        Notification next = push(new JSONObject().put("title", "After"));
        // Exactly one more, and it is the After push's, so the PLACE push added none.
        assertEquals(before + 1, notifications().size());
        assertEquals("After", next.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
    }
}
