package com.selrodor.live.utils.device;

import android.content.Context;
import android.media.AudioManager;

/** Sets a stream's volume and gives back the index it had. */
public final class AudioVolume {
    private AudioVolume() {
    }

    /** Sets the stream to level (0..1) of its maximum; returns the former index, -1 without audio. */
    public static int setStreamVolume(Context context, int stream, float level) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return -1;
        }
        int previous = audio.getStreamVolume(stream);
        int max = audio.getStreamMaxVolume(stream);
        audio.setStreamVolume(stream, Math.min(max, Math.round(level * max)), 0);
        return previous;
    }

    public static void setStreamVolumeIndex(Context context, int stream, int index) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setStreamVolume(stream, index, 0);
        }
    }
}
