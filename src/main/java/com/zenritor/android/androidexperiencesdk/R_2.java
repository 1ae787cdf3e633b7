package com.zenritor.android.androidexperiencesdk;

/** The SDK's second resource class: aliases of the ids in R (which the build generates for this package). */
public final class R_2 {
    private R_2() {
    }

    public static final class string {
        public static final int expappSubdomain = R.string.expappSubdomain;
    }
}
