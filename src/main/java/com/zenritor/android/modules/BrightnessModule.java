package com.zenritor.android.modules;

import android.content.Context;
import android.provider.Settings;

import com.zenritor.android.activities.ExperienceWebViewActivity;

/**
 * Toggles the user's brightness between what they have preset on the device
 * and full screen brightness.
 */
public class BrightnessModule {

    public static final int MAX_BRIGHTNESS = 255;

    public int userBrightness = 0;

    private ExperienceWebViewActivity activity;
    Context context;

    public BrightnessModule(Context context) {
        this.context = context;
        // The context must be an ExperienceWebViewActivity. Any other context throws
        // ClassCastException here.
        activity = (ExperienceWebViewActivity) context;
        // Snapshot taken at construction so resetBrightness has a level even if maxBrightness
        // never ran. 0 is used when the setting cannot be read.
        userBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * Adjust device brightness settings
     */
    private boolean adjustBrightness(int brightness) {
        boolean ableToAdjustBrightness = false;
        // Writes only with settings-write permission. Returns false otherwise so callers also skip
        // the brightness-mode change.
        if (activity.hasSettingsWritePermission()) {
            ableToAdjustBrightness = true;
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, brightness);
        }
        return (ableToAdjustBrightness);
    }

    /**
     * Sets the screen brightness to full brightness.
     * Records the current brightness setting before changing it.
     */
    public void maxBrightness() {
        int currentBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);

        // A reading of 255 is never recorded, so calling this twice keeps the earlier user level.
        if(currentBrightness != MAX_BRIGHTNESS) {
            userBrightness = currentBrightness;
        }

        if (adjustBrightness(MAX_BRIGHTNESS)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }

    /**
     * Returns the screen brightness setting to the user specified setting.
     */
    public void resetBrightness() {
        // reset brightness back to user's default
        if (adjustBrightness(userBrightness)) {
            // Always switches to automatic mode, whatever mode was active before maxBrightness.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        }
    }

    /**
     * Toggles the current brightness to full brightness or back to user specified settings.
     */
    public void toggleBrightness() {
        int currentBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);

        // Only exactly 255 counts as maximized. Any other value, even one set outside this module,
        // toggles up to max.
        if(currentBrightness != MAX_BRIGHTNESS) {
            maxBrightness();
        } else {
            resetBrightness();
        }
    }
}
