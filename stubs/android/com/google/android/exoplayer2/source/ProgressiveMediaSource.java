// Stand-in for ExoPlayer (com.google.android.exoplayer2, 2.12 API), which no registry serves here:
// only the members the app calls. It does not decode media: the player takes the media source's
// URL and reports its states (idle, then ready once prepared; playing while ready and told to play).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends BaseMediaSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }

    private ProgressiveMediaSource(Uri uri) {
        super(uri);
    }
}
