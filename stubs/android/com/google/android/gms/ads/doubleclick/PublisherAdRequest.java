// Stand-in for Google Mobile Ads (play-services-ads is not served here): an ad request, built
// empty.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    /** The error code of a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private PublisherAdRequest() {
    }

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
