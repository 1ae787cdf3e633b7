package com.selrodor.live.model;

import com.selrodor.live.model.lightshow.LightShow;

import java.util.List;

/**
 * The cue data file: the theme, whether triggers are also watched over MQTT (or only as a dry
 * run), the instructions, the light shows and the daily time range (HH:mm) of background refresh.
 */
public final class CUEData {
    private String theme;
    private boolean usesMqtt;
    private boolean usesMqttDryRun;
    private CUEInstruction[] instructions;
    private List<LightShow> lightShows;
    private String refreshStart;
    private String refreshEnd;

    public String getTheme() {
        return theme;
    }

    public boolean getUsesMqtt() {
        return usesMqtt;
    }

    public boolean getUsesMqttDryRun() {
        return usesMqttDryRun;
    }

    public CUEInstruction[] getInstructions() {
        return instructions != null ? instructions : new CUEInstruction[0];
    }

    public List<LightShow> getLightShows() {
        return lightShows;
    }

    public String getRefreshStart() {
        return refreshStart;
    }

    public String getRefreshEnd() {
        return refreshEnd;
    }
}
