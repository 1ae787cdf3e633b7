/*
 * Declares the screen callbacks MediaPlayerPresenter drives: its report() picks exactly one of the
 * playback callbacks by state, and its panel listener forwards slides and panel state changes.
 */
package com.ixmerex.fan.app.model.view;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.ixmerex.fan.app.model.MediaResource;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The screen side of the media player: MediaPlayerPresenter reports playback and panel changes
 * here.
 */
public interface MediaPlayerView {

    Context getContext();

    /**
     * Called with the open AudioResource when it is opened and on each onStart.
     */
    void setupView(MediaResource resource);

    /**
     * Called from onStart only while the panel is hidden or not yet set.
     */
    void showPlaybackControls();

    void hidePlaybackControls();

    void onAudioPlayerOpen();

    void onMediaPlayerClose();

    void onAudioPlay(PlaybackStateCompat playbackState);

    void onAudioPause(PlaybackStateCompat playbackState);

    void onAudioStop(PlaybackStateCompat playbackState);

    /**
     * Receives both STATE_CONNECTING and STATE_BUFFERING.
     */
    void onBufferingOrConnecting(PlaybackStateCompat playbackState);

    void onError(PlaybackStateCompat playbackState);

    /**
     * Gets any other state from report, and on onStart the current state whatever it is.
     */
    void onPlaybackStateChanged(PlaybackStateCompat playbackState);

    void onMediaPlayerPanelSlide(View panel, float slideOffset);

    void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                             SlidingUpPanelLayout.PanelState newState);
}
