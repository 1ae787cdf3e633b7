import android.app.Activity;
import android.content.ComponentName;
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
 * -Dserver=off; opens the launcher, or the activity class or deep-link URI given in -Dstart,
 * follows the activities it starts, prints the activity on screen and the text of each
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
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            ComponentName component = intent.resolveActivity(app.getPackageManager());
            if (component == null) {
                System.out.println("no activity handles " + intent);
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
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
