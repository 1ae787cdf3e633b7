// Stand-in for ExoPlayer (com.google.android.exoplayer2, 2.12 API), which no registry serves here:
// only the members the app calls. It does not decode media: the player takes the media source's
// URL and reports its states (idle, then ready once prepared; playing while ready and told to play).
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private Uri uri;

    /** Takes the source's URL; the stand-in has nothing to load, so it is ready at once. */
    public void prepare(MediaSource mediaSource) {
        uri = mediaSource.getUri();
        playbackState = uri != null ? STATE_READY : STATE_IDLE;
    }

    /** The stand-in's own: the URL of the media prepared. */
    public Uri getMediaUri() {
        return uri;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void stop() {
        playbackState = STATE_IDLE;
    }

    /** Lets the media go; the player is idle and is not used again. */
    public void release() {
        playbackState = STATE_IDLE;
        uri = null;
    }
}
