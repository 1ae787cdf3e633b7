package com.selrodor.live.repository;

import android.content.Context;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUEToneWatcherPayload;
import com.selrodor.live.utils.device.CUEUtils;
import com.google.gson.Gson;

public final class CUEToneWatcher {
    private boolean enabled;
    private boolean dryRun;
    private final android.content.Context context;
    private final com.selrodor.live.repository.CUEMqttRepository mqttRepository;
    private final java.lang.String topic;
    private final com.google.gson.Gson gson;
    
    public final void updateConfig(@org.jetbrains.annotations.NotNull()
    com.selrodor.live.model.CUEData cueData) {
        enabled = cueData.getUsesMqtt() || cueData.getUsesMqttDryRun();
        dryRun = cueData.getUsesMqttDryRun();
    }
    
    /**
     * Publishes nothing until updateConfig enables it. In dry run the watcher counts as enabled
     * but still sends nothing.
     */
    public final void onToneDetected(@org.jetbrains.annotations.NotNull()
    com.selrodor.live.model.CUETone tone) {
        if (enabled && !dryRun) {
            String trigger = tone.getTrigger();
            String deviceId = CUEUtils.getDeviceId(context);
            // The mask 4 leaves the third payload argument at its default value
            String payload = gson.toJson(new CUEToneWatcherPayload(trigger, deviceId, 0L, 4, null));
            mqttRepository.publish(topic, payload);
        }
    }
    
    /** Closes the watcher's own MQTT connection, when the screen that made it is destroyed. */
    public final void disconnect() {
        mqttRepository.disconnect();
    }
    
    public CUEToneWatcher(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        this.context = context.getApplicationContext();
        // Each watcher builds its own repository, which starts connecting to the MQTT server right
        // away in its constructor; disconnect closes it.
        mqttRepository = new CUEMqttRepository(context);
        topic = "watcher";
        gson = new Gson();
    }
}
