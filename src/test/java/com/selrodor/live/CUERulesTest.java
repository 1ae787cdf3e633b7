package com.selrodor.live;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrodor.cuetv.broadcast.receiver.ble.CUEBleTriggerListener;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUEToneWatcherPayload;
import com.selrodor.live.model.CueMqttPayload;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.CUEDataUpdateService;
import com.selrodor.live.repository.CUETriggerRepository;
import com.selrodor.live.utils.device.CUEUtils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CUERulesTest {
    private static final String UUID = "0000fe9a-0000-1000-8000-00805f9b34fb";

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theServiceDataOfTheCueUuidIsTheTriggerAndARepeatIsDropped() throws Exception {
        List<String> heard = new ArrayList<>();
        CUEBleTriggerListener listener = new CUEBleTriggerListener(UUID, heard::add);
        for (String trigger : new String[] {"HR1", "HR1", "HG1\u0000\u0000", "HG\u0007", "HR1"}) {
            ScanResult result = CUEActivityTest.advertisement(trigger, 0xfe9a);
            listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord());
        }
        ScanResult other = CUEActivityTest.advertisement("HG1", 0xfe9b);
        listener.onDeviceFound(other.getDevice(), other.getRssi(), other.getScanRecord());

        assertEquals(List.of("HR1", "HG1", "HR1"), heard);
    }

    @Test
    public void theWatcherPayloadIsStampedNowAndAnMqttTriggerPlaysItsDelayLater() {
        long before = System.currentTimeMillis();
        JsonObject sent = new Gson().toJsonTree(new CUEToneWatcherPayload("HR1", "device-1", 0L, 4, null)).getAsJsonObject();
        assertEquals("HR1", sent.get("trigger").getAsString());
        assertEquals("device-1", sent.get("deviceId").getAsString());
        assertTrue(sent.get("timestamp").getAsLong() >= before);

        CueMqttPayload received = new Gson().fromJson("{\"date\":1000,\"delay_s\":3,\"trigger\":\"HG1\"}", CueMqttPayload.class);
        assertEquals(3000, received.getDelay());
        assertEquals("HG1", received.getTrigger());
    }

    static LightShow hawksRed() {
        return new Gson().fromJson("{\"name\":\"Hawks Red\",\"length\":60000,\"service\":{\"id\":\"hawks-red\","
                + "\"triggers\":[{\"symbol\":\"HR1\",\"timeOffset\":0},{\"symbol\":\"HR2\",\"timeOffset\":30000}]}}", LightShow.class);
    }

    @Test
    public void aTriggerMatchesWhileItsOffsetPlusTheTimeSinceItWasHeardIsWithinTheShow() {
        LightShow show = hawksRed();
        long now = System.currentTimeMillis();
        assertFalse(CUEUtils.INSTANCE.isTriggerOutOfShowTime(show, new CUETone("HR2", null, now - 20000, 500)));
        assertTrue(CUEUtils.INSTANCE.isTriggerOutOfShowTime(show, new CUETone("HR2", null, now - 31000, 0)));
        assertFalse(CUEUtils.INSTANCE.isTriggerOutOfShowTime(show, new CUETone("HR1", null, now - 59000, 0)));
        assertTrue(CUEUtils.INSTANCE.hasTrigger(show, new CUETone("HR2", null, now, 0)));
        assertFalse(CUEUtils.INSTANCE.hasTrigger(show, new CUETone("HG1", null, now, 0)));
        assertTrue(CUEUtils.INSTANCE.hasTrigger(show, new CUETone("", "hawks-red", now, 0)));
        assertEquals(0, CUEUtils.getTriggerOffset(show, "HG1", 500));
    }

    /** The cue screen opened with the seed data already downloaded and no server. */
    static CUEActivity openOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Files.copy(new File("stubs/server/data/cue/demo-cue-key/data.json").toPath(),
                new File(app.getFilesDir(), app.getString(R.string.cue_data_json_file)).toPath());
        CUEActivityTest.bindMqttService();
        CUEActivity activity = Robolectric.buildActivity(CUEActivity.class).setup().get();
        idleUntil(() -> !CUEActivityTest.status(activity).startsWith("Loading"));
        return activity;
    }

    @Test
    public void theKeptTriggerResumesItsShowWhileItRunsAndIsForgottenAfter() throws Exception {
        CUETriggerRepository kept = new CUETriggerRepository(RuntimeEnvironment.getApplication());
        kept.save(new CUETriggerRepository.CUETriggerSource(CUEActivity.MODE_BLE, "HR2", 0, System.currentTimeMillis() - 10000));
        assertEquals("Playing: Hawks Red", CUEActivityTest.status(openOffline()));

        kept.save(new CUETriggerRepository.CUETriggerSource(CUEActivity.MODE_BLE, "HR2", 0, System.currentTimeMillis() - 40000));
        CUEActivity again = Robolectric.buildActivity(CUEActivity.class).setup().get();
        idleUntil(() -> !CUEActivityTest.status(again).startsWith("Loading"));
        assertEquals("Listening for the light show", CUEActivityTest.status(again));
        idleUntil(() -> kept.getTrigger() == null);
        assertNull(kept.getTrigger());
    }

    @Test
    public void theScheduledRefreshDownloadsTheDataAgainAtTheStartOfItsRange() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        File data = new File(app.getFilesDir(), app.getString(R.string.cue_data_json_file));
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        long now = System.currentTimeMillis();
        CUEDataUpdateService.companion.schedule(app, "demo-cue-key", hhmm.format(now + 120000), hhmm.format(now + 3600000));

        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(data.exists());
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        idleUntil(data::exists);
        assertTrue(new String(Files.readAllBytes(data.toPath())).contains("\"theme\": \"hawks-night\""));
    }
}
