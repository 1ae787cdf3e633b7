package com.ixmerex.fan.app.model.presenter;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;

/**
 * Plays the open AudioResource's media URL with android.media.MediaPlayer and reports playback
 * state changes to the view as PlaybackStateCompat.
 *
 * The player, its state and the open resource (kept by MainActivity) are static, so audio keeps
 * playing while the user moves between MainActivity screens. Each screen has its own presenter;
 * the one last started (or last used) is attached and receives the player's reports.
 */
public class MediaPlayerPresenter {

    /**
     * Called about once a second while audio plays, and after each state change, so the screen
     * can refresh the seek bar and time labels.
     */
    public interface UpdateUiCallback {
        void updateUi();
    }

    private static final long JUMP_MS = 15000;
    private static final long UI_UPDATE_INTERVAL_MS = 1000;
    /** Duration reported while it is unknown: nothing prepared yet, or a live stream. */
    private static final long UNKNOWN_DURATION_MS = -1000;

    private static MediaPlayer mediaPlayer;
    private static boolean prepared;
    private static boolean playerOpen;
    private static int state = PlaybackStateCompat.STATE_NONE;
    private static String errorMessage;
    private static MediaPlayerPresenter attached;

    private final MainActivity activity;
    private final MediaPlayerView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SlidingUpPanelLayout slidingView;
    private UpdateUiCallback updateUiCallback;
    private boolean tickerRunning;

    private final Runnable uiTicker = new Runnable() {
        @Override
        public void run() {
            if (updateUiCallback != null) {
                updateUiCallback.updateUi();
            }
            handler.postDelayed(this, UI_UPDATE_INTERVAL_MS);
        }
    };

    public MediaPlayerPresenter(MainActivity activity, MediaPlayerView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Shows the player for this resource and starts it when it is live. Opening the resource that
     * is already open keeps its playback going.
     */
    public void openAudioPlayer(AudioResource resource) {
        if (resource == null) {
            return;
        }
        AudioResource current = MainActivity.getAudioResource();
        boolean same = playerOpen && current != null
                && TextUtils.equals(current.getMediaUrl(), resource.getMediaUrl());
        if (!same && mediaPlayer != null) {
            releasePlayer();
            setState(PlaybackStateCompat.STATE_STOPPED, null);
        }

        MainActivity.setAudioResource(resource);
        playerOpen = true;
        attach();

        view.onAudioPlayerOpen();
        view.setupView(resource);

        if (mediaPlayer == null) {
            if (isPlayable(resource)) {
                startPlayback();
            }
        } else {
            report();
        }
    }

    /** Stops playback and hides the player. */
    public void closeMediaPlayer() {
        releasePlayer();
        playerOpen = false;
        state = PlaybackStateCompat.STATE_NONE;
        errorMessage = null;
        stopTicker();
        view.onMediaPlayerClose();
    }

    /**
     * Pauses while playing and resumes while paused. With nothing loaded it starts the open
     * resource, if it is live. Taps while still connecting are ignored.
     */
    public void playPauseAudio() {
        AudioResource resource = MainActivity.getAudioResource();
        if (!playerOpen || resource == null) {
            return;
        }
        attach();
        if (mediaPlayer != null && prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setState(PlaybackStateCompat.STATE_PAUSED, null);
            } else {
                mediaPlayer.start();
                setState(PlaybackStateCompat.STATE_PLAYING, null);
            }
        } else if (mediaPlayer == null && isPlayable(resource)) {
            startPlayback();
        }
    }

    /** Stops and releases the player; the player panel stays open. */
    public void stopAudio() {
        if (mediaPlayer != null) {
            releasePlayer();
            setState(PlaybackStateCompat.STATE_STOPPED, null);
        }
    }

    /** Seeks within a track of known length; streams cannot seek. */
    public void seek(long positionMS) {
        if (!canSeek()) {
            return;
        }
        long duration = mediaPlayer.getDuration();
        long target = Math.max(0, Math.min(positionMS, duration));
        mediaPlayer.seekTo((int) target);
        if (updateUiCallback != null) {
            updateUiCallback.updateUi();
        }
    }

    public void jumpBack() {
        if (canSeek()) {
            seek(mediaPlayer.getCurrentPosition() - JUMP_MS);
        }
    }

    public void jumpForward() {
        if (canSeek()) {
            seek(mediaPlayer.getCurrentPosition() + JUMP_MS);
        }
    }

    /** The player holds a single track, so next goes to its end. */
    public void next() {
        if (canSeek()) {
            seek(mediaPlayer.getDuration());
        }
    }

    /** The player holds a single track, so previous goes back to its start. */
    public void prev() {
        if (canSeek()) {
            seek(0);
        }
    }

    /** True unless a track of known length is loaded: live streams have no duration. */
    public boolean isStreaming() {
        return !(mediaPlayer != null && prepared && mediaPlayer.getDuration() > 0);
    }

    public boolean isSlidingViewSet() {
        return slidingView != null;
    }

    /** Keeps the panel and forwards its slides and state changes to the view. */
    public void setSlidingView(SlidingUpPanelLayout slidingView) {
        this.slidingView = slidingView;
        slidingView.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                view.onMediaPlayerPanelSlide(panel, slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                view.onPanelStateChanged(panel, previousState, newState);
            }
        });
    }

    public void setUpdateUiCallback(UpdateUiCallback updateUiCallback) {
        this.updateUiCallback = updateUiCallback;
    }

    public long getCurrentPoisitionInMS() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /** The track's length, or -1000 while it is unknown. */
    public long getTrackDurationInMS() {
        if (mediaPlayer != null && prepared && mediaPlayer.getDuration() > 0) {
            return mediaPlayer.getDuration();
        }
        return UNKNOWN_DURATION_MS;
    }

    /** The open resource, or null when the player is closed. */
    public AudioResource getAudioResource() {
        return playerOpen ? MainActivity.getAudioResource() : null;
    }

    /**
     * Attaches this screen to the shared player and brings its panel up to date: shown with the
     * open resource and its playback state, or hidden when nothing is open.
     */
    public void onStart() {
        attach();
        AudioResource resource = MainActivity.getAudioResource();
        if (playerOpen && resource != null) {
            view.setupView(resource);
            if (state != PlaybackStateCompat.STATE_NONE) {
                view.onPlaybackStateChanged(buildState());
            }
            if (slidingView == null || slidingView.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                view.showPlaybackControls();
            }
            updateSeekBarMax();
            if (updateUiCallback != null) {
                updateUiCallback.updateUi();
            }
        } else {
            view.hidePlaybackControls();
        }
    }

    /** Detaches this screen; the audio itself keeps playing. */
    public void onStop() {
        if (attached == this) {
            attached = null;
        }
        stopTicker();
    }

    public void onDestroy() {
        onStop();
        updateUiCallback = null;
    }

    private static boolean isPlayable(AudioResource resource) {
        return resource.getState() == null || resource.getState() == AudioState.Live;
    }

    private boolean canSeek() {
        return mediaPlayer != null && prepared && !isStreaming();
    }

    private void attach() {
        if (attached != this) {
            if (attached != null) {
                attached.stopTicker();
            }
            attached = this;
        }
        updateTicker();
    }

    private void startPlayback() {
        AudioResource resource = MainActivity.getAudioResource();
        releasePlayer();
        if (resource == null || TextUtils.isEmpty(resource.getMediaUrl())) {
            setState(PlaybackStateCompat.STATE_ERROR, null);
            return;
        }

        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                mp.start();
                setState(PlaybackStateCompat.STATE_PLAYING, null);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                releasePlayer();
                setState(PlaybackStateCompat.STATE_STOPPED, null);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    return true;
                }
                timber.log.Timber.w("MediaPlayer error what=%d extra=%d", what, extra);
                releasePlayer();
                setState(PlaybackStateCompat.STATE_ERROR, null);
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    return false;
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(PlaybackStateCompat.STATE_BUFFERING, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mp.isPlaying()) {
                    setState(PlaybackStateCompat.STATE_PLAYING, null);
                }
                return false;
            }
        });

        mediaPlayer = player;
        prepared = false;
        try {
            player.setDataSource(resource.getMediaUrl());
            player.prepareAsync();
            setState(PlaybackStateCompat.STATE_CONNECTING, null);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            timber.log.Timber.w(e, "Cannot play %s", resource.getMediaUrl());
            releasePlayer();
            setState(PlaybackStateCompat.STATE_ERROR, null);
        }
    }

    private static void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.release();
        }
    }

    private static void setState(int newState, String message) {
        state = newState;
        errorMessage = message;
        if (attached != null) {
            attached.report();
        }
    }

    /** Tells the view about the current state through the callback that matches it. */
    private void report() {
        PlaybackStateCompat playbackState = buildState();
        switch (state) {
            case PlaybackStateCompat.STATE_CONNECTING:
            case PlaybackStateCompat.STATE_BUFFERING:
                view.onBufferingOrConnecting(playbackState);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                view.onAudioPlay(playbackState);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                view.onAudioPause(playbackState);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                view.onAudioStop(playbackState);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                view.onError(playbackState);
                break;
            default:
                view.onPlaybackStateChanged(playbackState);
        }
        updateSeekBarMax();
        updateTicker();
        if (updateUiCallback != null) {
            updateUiCallback.updateUi();
        }
    }

    private PlaybackStateCompat buildState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(state, getCurrentPoisitionInMS(),
                        state == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0.0f);
        if (state == PlaybackStateCompat.STATE_ERROR) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, errorMessage);
        }
        return builder.build();
    }

    /** The seek bar's range follows the track's length in milliseconds. */
    private void updateSeekBarMax() {
        long duration = getTrackDurationInMS();
        if (duration > 0) {
            View seekBar = activity.findViewById(R.id.seekbar);
            if (seekBar instanceof SeekBar) {
                ((SeekBar) seekBar).setMax((int) duration);
            }
        }
    }

    /** The once-a-second refresh runs only for the attached screen while audio plays. */
    private void updateTicker() {
        boolean shouldRun = attached == this && (state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING);
        if (shouldRun && !tickerRunning) {
            tickerRunning = true;
            handler.postDelayed(uiTicker, UI_UPDATE_INTERVAL_MS);
        } else if (!shouldRun) {
            stopTicker();
        }
    }

    private void stopTicker() {
        tickerRunning = false;
        handler.removeCallbacks(uiTicker);
    }
}
