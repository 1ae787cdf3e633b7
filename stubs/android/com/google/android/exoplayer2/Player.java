// Stand-in for ExoPlayer (com.google.android.exoplayer2, 2.12 API), which no registry serves here:
// only the members the app calls. It does not decode media: the player takes the media source's
// URL and reports its states (idle, then ready once prepared; playing while ready and told to play).
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    void stop();
}
