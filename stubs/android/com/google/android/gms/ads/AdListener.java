// Stand-in for Google Mobile Ads (play-services-ads is not served here): told whether an ad
// loaded. This stand-in serves no ads, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
