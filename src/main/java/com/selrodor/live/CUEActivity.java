package com.selrodor.live;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CueMqttPayload;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.CUEDataUpdateService;
import com.selrodor.live.repository.CUEMqttRepository;
import com.selrodor.live.repository.CUEToneWatcher;
import com.selrodor.live.repository.CUETriggerRepository;
import com.selrodor.live.utils.device.CUEUtils;
import com.selrodor.live.utils.device.LightShowRenderer;
import com.selrodor.live.utils.device.LightShowUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;

/**
 * The cue screen: loads the cue data (instructions, light shows), listens for triggers over BLE and,
 * when the data says so, over MQTT, and plays the light show a trigger starts. The last trigger is
 * kept, so a show still running is resumed when the screen opens again.
 */
public class CUEActivity extends AppCompatActivity {
    /** Modes of a kept trigger: heard over BLE or received over MQTT. */
    public static final int MODE_BLE = 0;
    public static final int MODE_MQTT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CUEData data;
    private CUETriggerRepository triggers;
    private CUEToneWatcher toneWatcher;
    private CUEMqttRepository mqtt;
    private View lightShowView;
    private SimpleDraweeView imageView;
    private TextView status;

    private final CUEMqttRepository.OnMessageListener mqttListener = (topic, payload) -> {
        CueMqttPayload message = new Gson().fromJson(payload, CueMqttPayload.class);
        // The trigger plays delay_s after its date; a late message plays at once, from the right point.
        long startAt = message.getTimestamp() + message.getDelay();
        handler.postDelayed(() -> onTrigger(new CUETone(message.getTrigger(), null, startAt, 0), MODE_MQTT),
                Math.max(0, startAt - System.currentTimeMillis()));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Fresco.hasBeenInitialized()) {
            // Java heap buffers and the Java transcoder: no native image memory is needed.
            Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        }
        setContentView(R.layout.cue_activity);
        lightShowView = findViewById(R.id.cue_light_show);
        // The show's colour replaces the view's own through an active colour tag.
        lightShowView.setTag(new LightShowRenderer.ColorTag(true));
        imageView = findViewById(R.id.cue_light_show_image);
        status = findViewById(R.id.cue_status);
        triggers = new CUETriggerRepository(this);
        CUEBroadcastClient.COMPANION.create(this, getString(R.string.cue_ble_service_uuid),
                trigger -> onTrigger(new CUETone(trigger, null, System.currentTimeMillis(), 0), MODE_BLE), this);
        ViewModelProviders.of(this).get(CUEDataViewModel.class).getCueData().observe(this, this::onData);
    }

    private void onData(CUEData cueData) {
        if (cueData == null) {
            return;
        }
        data = cueData;
        status.setText(R.string.cue_status_listening);
        // The live channel is opened only when the data uses it.
        if ((cueData.getUsesMqtt() || cueData.getUsesMqttDryRun()) && mqtt == null) {
            toneWatcher = new CUEToneWatcher(this);
            toneWatcher.updateConfig(cueData);
            mqtt = new CUEMqttRepository(this);
            mqtt.subscribe(CUEController.TRIGGER_TOPIC, mqttListener);
        }
        if (cueData.getRefreshStart() != null && cueData.getRefreshEnd() != null) {
            CUEDataUpdateService.companion.schedule(this, CUEUtils.getApiKey(this), cueData.getRefreshStart(), cueData.getRefreshEnd());
        }
        restoreTrigger();
    }

    /** Plays the kept trigger again when its show is still running; forgets it otherwise. */
    private void restoreTrigger() {
        CUETriggerRepository.CUETriggerSource kept = triggers.getTrigger();
        if (kept == null) {
            return;
        }
        CUETone tone = new CUETone(kept.getTone(), null, kept.getTimestamp(), kept.getDetectionLatency());
        if (findShow(tone) != null) {
            play(findShow(tone), tone);
        } else {
            triggers.clear();
        }
    }

    /** The light show the tone starts that is still running, or null. */
    LightShow findShow(CUETone tone) {
        if (data == null || data.getLightShows() == null) {
            return null;
        }
        for (LightShow show : data.getLightShows()) {
            if (CUEUtils.INSTANCE.hasTrigger(show, tone) && !CUEUtils.INSTANCE.isTriggerOutOfShowTime(show, tone)) {
                return show;
            }
        }
        return null;
    }

    private void onTrigger(CUETone tone, int mode) {
        if (mode == MODE_BLE && toneWatcher != null) {
            toneWatcher.onToneDetected(tone);
        }
        LightShow show = findShow(tone);
        if (show != null) {
            triggers.save(new CUETriggerRepository.CUETriggerSource(mode, tone.getTrigger(), tone.getDetectionLatency(), tone.getTimestamp()));
            play(show, tone);
        }
    }

    private void play(LightShow show, CUETone tone) {
        status.setText(getString(R.string.cue_status_playing, show.getName()));
        int[] colors = new int[3];
        for (int i = 0; show.getColors() != null && i < Math.min(3, show.getColors().size()); i++) {
            colors[i] = Color.parseColor(show.getColors().get(i));
        }
        float[] thresholds = show.getThresholds() != null && show.getThresholds().length >= 3 ? show.getThresholds() : new float[3];
        int color = LightShowUtils.chooseWeightedColor(colors, thresholds);
        LightShowUtils.showLightShow(lightShowView, new LightShowRenderer.LightShowConfig(color, colors[1], 300, 150), color, false);
        if (!TextUtils.isEmpty(show.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            LightShowUtils.showImage(imageView, show.getImage(), null, true);
        }
        if (!TextUtils.isEmpty(show.getSound())) {
            // The sound starts where the show is now: the trigger's time less its offset into the show.
            long offset = CUEUtils.getTriggerOffset(show, tone.getTrigger(), tone.getDetectionLatency());
            LightShowUtils.preparePlayer(this, show.getSound(), show.getVolume(), tone.getTimestamp() - offset);
        }
        if (show.getVibrate()) {
            LightShowUtils.vibrate(this);
        }
        if (show.getUrl() != null) {
            LightShowUtils.showAlertDialog(this, Uri.parse(show.getUrl()), show);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mqtt != null) {
            mqtt.unsubscribe(CUEController.TRIGGER_TOPIC, mqttListener);
            mqtt.disconnect();
        }
        if (toneWatcher != null) {
            toneWatcher.disconnect();
        }
        super.onDestroy();
    }
}
