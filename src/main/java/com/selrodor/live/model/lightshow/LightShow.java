package com.selrodor.live.model.lightshow;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;

import java.util.List;

/**
 * A light show of the cue data: the colours it flashes (hex, start/hard/soft) with their weights,
 * the image and sound it shows and plays, whether it vibrates, and an optional link alert.
 */
public final class LightShow implements CUETriggerable {
    private String name;
    private CUEService service;
    private long length;
    private List<String> colors;
    private float[] thresholds;
    private String image;
    private String sound;
    private float volume;
    private boolean vibrate;
    private String url;
    private String alertTitle;
    private String alertBody;
    private String alertButtonTitle;

    public String getName() {
        return name;
    }

    @Override
    public CUEService getService() {
        return service;
    }

    @Override
    public long getLength() {
        return length;
    }

    public List<String> getColors() {
        return colors;
    }

    public float[] getThresholds() {
        return thresholds;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }

    public float getVolume() {
        return volume;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public String getUrl() {
        return url;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertBody() {
        return alertBody;
    }

    public String getAlertButtonTitle() {
        return alertButtonTitle;
    }
}
