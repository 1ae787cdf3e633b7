import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubs.StubServer;

/**
 * The start command (see README): runs the app as its host does, under Robolectric, with the
 * Application from the manifest, with the stand-in server (stubs/server) started unless
 * -Dserver=off; opens the launcher, or the activity class or deep-link URI given in -Dstart (a URI
 * after the launcher's load, as on a device where the app has run before), follows the activities
 * it starts, then taps the notification of the push given in -Dpush (JSON) and follows it, prints the activity on screen and the text of each
 * visible view, and saves a PNG of the screen (-Dscreenshot, default target/screen.png).
 * A runner, not a test: it asserts nothing, and surefire runs it only when -Dtest names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private static final long WAIT_MILLIS = 10000;

    /** Tests in other sandboxes (their own StubServer class) need the port after this run. */
    @org.junit.After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (start.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, start);
        }
        if (!"off".equals(System.getProperty("server"))) {
            StubServer.start();
        }
        // as the device would, the host binds the cue screen's MQTT service (Robolectric binds none itself)
        com.selrodor.live.CUEActivityTest.bindMqttService();
        System.out.println("application: " + app.getClass().getName());
        if (start.contains(":") && !"off".equals(System.getProperty("server"))) {
            // a link comes to an app that has run before: the launcher first loads the store and starts the ordering SDK
            Activity loading = Robolectric.buildActivity(com.ixmerex.fan.app.activity.LoadingActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            for (long end = System.currentTimeMillis() + WAIT_MILLIS; System.currentTimeMillis() < end
                    && !com.ixmerex.fan.app.MainApplication.isIsCyneTorInitilized(); Thread.sleep(50)) {
                ShadowLooper.idleMainLooper();
            }
            Shadows.shadowOf(loading).getNextStartedActivity();
        }
        Activity activity = follow(app, intent);
        String push = System.getProperty("push");
        if (push != null && activity != null) {
            Activity tapped = follow(app, push(app, push));
            activity = tapped != null ? tapped : activity;
        }
        if (activity == null) {
            return;
        }
        System.out.println("on screen: " + activity.getClass().getName());
        System.out.println("ordering SDK started: " + com.ixmerex.fan.app.MainApplication.isIsCyneTorInitilized());
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /** Opens the intent's activity, then each activity it starts (5 at most); returns the last one. */
    private static Activity follow(Context app, Intent intent) throws Exception {
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            android.content.pm.ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            if (info == null) {
                System.out.println("no activity handles " + intent);
                break;
            }
            // an alias (the notification tap's) runs its target activity
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // the screens answer the backend's calls on the main thread: let them, for a while
            for (long end = System.currentTimeMillis() + WAIT_MILLIS; intent == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    Thread.sleep(50);
                }
            }
        }
        return activity;
    }

    /**
     * Hands the push (its additional data as JSON) to the push SDK's stand-in, as from a user who
     * turned announcements on, prints the notification it posts and returns its tap's intent.
     */
    private static Intent push(Context app, String data) throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(com.ixmerex.fan.app.R.string.push_announcement_key), true).commit();
        com.onesignal.OneSignal.receive(new org.json.JSONObject(data));
        org.robolectric.shadows.ShadowNotificationManager notifications = Shadows.shadowOf(
                (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (long end = System.currentTimeMillis() + WAIT_MILLIS; notifications.size() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        if (notifications.size() == 0) {
            System.out.println("no notification posted");
            return null;
        }
        android.app.Notification shown = notifications.getAllNotifications().get(0);
        System.out.println("notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                + " / " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + (shown.getLargeIcon() != null ? " (with image)" : ""));
        Intent[] tap = Shadows.shadowOf(shown.contentIntent).getSavedIntents();
        return tap[tap.length - 1];
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
