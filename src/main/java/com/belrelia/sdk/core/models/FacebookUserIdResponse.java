package com.belrelia.sdk.core.models;

/** The Graph API's answer to me?fields=id. */
public class FacebookUserIdResponse {
    private String id;

    public String getId() {
        return id;
    }
}
