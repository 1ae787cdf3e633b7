/*
 * Plays a short beep and vibrates when a barcode is decoded, following the ZXingLibConfig flags
 * and the device ringer mode. The constructor stores the activity and config and calls
 * updatePrefs. updatePrefs recomputes both flags and builds the MediaPlayer the first time a beep
 * is wanted. playBeepSoundAndVibrate then reads those flags each time it fires.
 */
package com.zenritor.android.integration.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.zenritor.android.integration.zxing.config.ZXingLibConfig;
import com.zenritor.android.utils.ExpUtils;

import java.io.IOException;

/**
 * Manages beeps and vibrations.
 */
public final class BeepManager {

  private static final String TAG = "BeepManager";

  /**
   * Volume multiplier from 0 to 1, applied to both channels; the vibration length below is in
   * milliseconds.
   */
  private static final float BEEP_VOLUME = 0.10f;
  private static final long VIBRATE_DURATION = 200L;

  private final Activity activity;
  private MediaPlayer mediaPlayer;
  private ZXingLibConfig config;
  private boolean playBeep;
  private boolean vibrate;

  BeepManager(Activity activity, ZXingLibConfig config) {
    this.activity = activity;
    this.mediaPlayer = null;
    this.config = config;
    updatePrefs();
  }

  /**
   * Loads the raw resource looked up by name through ExpUtils and prepares it synchronously. It
   * returns null if reading fails, which silences beeps but leaves vibration working.
   */
  private static MediaPlayer buildMediaPlayer(Context activity) {
    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer player) {
        // Rewinding after each play lets the next start replay the beep from the beginning.
        player.seekTo(0);
      }
    });
    Resources res = activity.getResources();
    AssetFileDescriptor file = res.openRawResourceFd(ExpUtils.getResourceId(activity, "zxinglib_beep", "raw"));
    try {
      mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      // The descriptor can be closed once setDataSource has taken it.
      file.close();
      mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
      mediaPlayer.prepare();
      return mediaPlayer;
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
      mediaPlayer = null;
      return null;
    }
  }

  /**
   * The config flag is overridden when the ringer is silent or vibrate-only, so a beep needs both
   * the flag and the normal ringer mode.
   */
  private static boolean shouldBeep(ZXingLibConfig sharedPrefs, Context activity) {
    boolean shouldPlayBeep = sharedPrefs.playBeepOnDecoded;
    if (shouldPlayBeep) {
      // See if sound settings overrides this
      AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
      if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
        shouldPlayBeep = false;
      }
    }
    return shouldPlayBeep;
  }

  void playBeepSoundAndVibrate() {
    // A null player, left by a failed load, skips the sound without error.
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }

  /**
   * Can be called again to pick up changed settings; an existing player is kept and reused rather
   * than rebuilt.
   */
  void updatePrefs() {
    playBeep = shouldBeep(config, activity);
    vibrate = config.vibrateOnDecoded;
    if (playBeep && mediaPlayer == null) {
      // Play on the music stream so the volume keys control the beep.
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = buildMediaPlayer(activity);
    }
  }

}
