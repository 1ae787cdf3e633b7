// Stand-in for ExoPlayer (com.google.android.exoplayer2, 2.12 API), which no registry serves here:
// only the members the app calls. It does not decode media: the player takes the media source's
// URL and reports its states (idle, then ready once prepared; playing while ready and told to play).
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** The stand-in's own: the media URL the source was made for. */
    Uri getUri();
}
