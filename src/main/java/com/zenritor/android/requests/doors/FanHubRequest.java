package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

/** The fan hub door (the fan's account and sign-in): "/fanHub". */
public class FanHubRequest extends WebViewRequest {

    public FanHubRequest() {
        super(false);
    }

    @Override
    public String getPath() {
        return "/fanHub";
    }
}
