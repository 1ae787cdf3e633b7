/*
 * Drives the cue screen end to end under Robolectric, from the launcher through the home card and
 * the content screen to CUEActivity. There the list shows the served instructions, and the status
 * text and background colour change when a trigger arrives by BLE scan or MQTT message. Before
 * each test the CyneTor singleton is reset and the MQTT service is bound; afterwards the stub
 * server is stopped. openFromHomeCard is the shared path, and advertisement builds the scan
 * results fed to the screen's scan callback. CUERulesTest reuses these helpers.
 */
package com.selrodor.live;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CUEActivityTest {

    @Before
    public void noEarlierStart() {
        // Clears environment, user and web socket on the shared singleton so each test starts with
        // none of them set, whatever an earlier test in the same JVM left.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        bindMqttService();
    }

    /** Robolectric binds no service by itself: the live channel's MqttService is bound for real here. */
    public static void bindMqttService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MqttService.class);
        // Creates the real service and registers its binder with the shadow application, so a
        // bindService for this intent connects to it.
        MqttService service = Robolectric.buildService(MqttService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MqttService.class), service.onBind(intent));
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Starts the app, taps the home screen's cue card and opens what it starts. */
    static CUEActivity openFromHomeCard() throws InterruptedException {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // LoadingActivity is started with the package's launch intent, as a launcher would start
        // it.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent[] next = new Intent[1];
        // The condition stores each polled intent in next[0], so when the wait ends it holds the
        // activity loading started.
        idleUntil(() -> (next[0] = Shadows.shadowOf(loading).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        ViewGroup cards = home.findViewById(com.ixmerex.fan.app.R.id.home_cards);
        // Clicks every card whose title matches. Without a match no content intent is started and
        // the steps below fail.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if ("Demo Hawks Cue Light Show".contentEquals(((TextView) card.findViewById(com.ixmerex.fan.app.R.id.home_card_title)).getText())) {
                card.performClick();
            }
        }
        Intent content = Shadows.shadowOf(home).getNextStartedActivity();
        ContentActivity contentActivity = Robolectric.buildActivity(ContentActivity.class, content).setup().get();
        // Creating ContentActivity for this card is expected to start the cue screen straight
        // away.
        Intent cue = Shadows.shadowOf(contentActivity).getNextStartedActivity();
        assertEquals(CUEActivity.class.getName(), cue.getComponent().getClassName());
        CUEActivity activity = Robolectric.buildActivity(CUEActivity.class, cue).setup().get();
        // The list fills only after the cue data loads, so the helper waits for a first row before
        // returning.
        idleUntil(() -> list(activity).getChildCount() > 0);
        return activity;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.cue_instructions_list);
    }

    static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.cue_status)).getText().toString();
    }

    static int showColor(Activity activity) {
        // Expects the light show view's background to be a ColorDrawable; tests compare its ARGB
        // int.
        return ((ColorDrawable) activity.findViewById(R.id.cue_light_show).getBackground()).getColor();
    }

    @Test
    public void theHomeCueCardOpensTheCueScreenWithTheInstructionsOfTheServedData() throws Exception {
        CUEActivity activity = openFromHomeCard();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            View row = list(activity).getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.cue_li_instruction_title)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.cue_li_instruction_subtitle)).getText());
        }
        // Rows are read in child order, each as title and subtitle joined by " / ".
        assertEquals(List.of("Turn your volume up / The show plays sound in sync with the arena",
                "Hold your screen up / Your screen flashes with the crowd when the show starts"), rows);
        assertEquals("Listening for the light show", status(activity));
    }

    /** A BLE advertisement whose service data (the cue UUID, 16-bit 0xfe9a) carries the trigger. */
    static ScanResult advertisement(String trigger) throws Exception {
        return advertisement(trigger, 0xfe9a);
    }

    /** An advertisement with the service data under the given 16-bit service UUID. */
    static ScanResult advertisement(String trigger, int uuid16) throws Exception {
        // One AD structure: a length byte counting type, UUID and payload; type 0x16, service data
        // with a 16-bit UUID; the UUID low byte first; then the ASCII payload. For "HR1" and
        // 0xfe9a that is 7 bytes: 6, 0x16, 0x9a, 0xfe, 'H', 'R', '1'.
        byte[] data = trigger.getBytes("US-ASCII");
        byte[] bytes = new byte[4 + data.length];
        bytes[0] = (byte) (3 + data.length);
        bytes[1] = 0x16;
        bytes[2] = (byte) uuid16;
        bytes[3] = (byte) (uuid16 >> 8);
        System.arraycopy(data, 0, bytes, 4, data.length);
        // parseFromBytes is reached by reflection, so the platform's own parser turns the raw
        // bytes into the record.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, bytes);
        // A fixed device address, an RSSI of -60 and the current nano time as timestamp.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), record, -60,
                System.nanoTime());
    }

    @Test
    public void aTriggerHeardOverBleStartsItsLightShow() throws Exception {
        CUEActivity activity = openFromHomeCard();
        List<ScanCallback> scans = new ArrayList<>(Shadows.shadowOf(
                BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
        // By the time its list shows, the screen must have registered exactly one LE scan
        // callback; the test drives that callback directly.
        assertEquals(1, scans.size());

        scans.get(0).onScanResult(0, advertisement("HR1"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the colour fade's frames

        assertEquals("Playing: Hawks Red", status(activity));
        assertEquals(0xFFC8102E, showColor(activity));
    }

    @Test
    public void aTriggerSentOverMqttStartsItsLightShow() throws Exception {
        CUEActivity activity = openFromHomeCard();
        // A separate client connects to the broker stubs.CueHost names and sends the trigger as a
        // show controller would.
        MqttClient sender = new MqttClient(stubs.CueHost.BROKER_URL, "cue-test-sender", new MemoryPersistence());
        sender.connect();
        // The date is now and delay_s is 0, so the trigger should play without waiting.
        String message = "{\"date\":" + System.currentTimeMillis() + ",\"delay_s\":0,\"trigger\":\"HG1\"}";
        // published until the screen's subscription, made once its connection is up, receives it
        idleUntil(() -> {
            try {
                // QoS 1 and not retained, so the broker keeps nothing for a later subscriber. The
                // 200 ms sleep gives the message time to arrive before the status is read.
                sender.publish(CUEController.TRIGGER_TOPIC, message.getBytes(), 1, false);
                Thread.sleep(200);
            } catch (Exception e) {
                // Checked exceptions from publishing or sleeping are rethrown unchecked, which
                // ends the wait with a failure.
                throw new IllegalStateException(e);
            }
            return status(activity).equals("Playing: Hawks Gold");
        });
        sender.disconnect();
        sender.close();

        assertEquals("Playing: Hawks Gold", status(activity));
        // The status changes first; the colour is only read after a second of looper time has run
        // the fade.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0xFFFFB81C, showColor(activity));
    }
}
