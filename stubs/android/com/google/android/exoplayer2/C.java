// Stand-in for ExoPlayer (com.google.android.exoplayer2, 2.12 API), which no registry serves here:
// only the members the app calls. It does not decode media: the player takes the media source's
// URL and reports its states (idle, then ready once prepared; playing while ready and told to play).
package com.google.android.exoplayer2;

public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
