package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

/** The pass selection door: "/passes/select"; callers add the partner query. */
public class PassSelectRequest extends WebViewRequest {

    public PassSelectRequest() {
        super(false);
    }

    @Override
    public String getPath() {
        return "/passes/select";
    }
}
