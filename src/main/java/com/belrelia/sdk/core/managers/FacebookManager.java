/*
 * Builds the browser URL for the Facebook OAuth login dialog and turns a Facebook access token
 * into the user's id through a Graph API request. The environment reported by Settings is read on
 * every call, and it selects between the production and QA values for the client id and the
 * redirect URL. getFacebookUserId sends its request through an HttpClient created for the Graph
 * base URL. It then reports either the fetched id or an error message to a UserIdListener.
 */
package com.belrelia.sdk.core.managers;

import android.net.Uri;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.models.FacebookUserIdResponse;

import java.util.HashMap;
import java.util.Map;

public class FacebookManager {
    /**
     * The parameters for the Facebook login dialog
     */
    interface FacebookOauthConfig {
        static final String SCHEME = "https";
        static final String BASE_URL = "www.facebook.com/v2.9/dialog/oauth";
        static final String CLIENT_ID_PARAM_PROD = "YOUR_FACEBOOK_APP_ID_PROD";
        static final String CLIENT_ID_PARAM_QA = "YOUR_FACEBOOK_APP_ID_QA";

        static final String REDIRECT_PARAM_PROD = "https://www.ticketing.example/id-redirect";
        static final String REDIRECT_PARAM_QA = "https://www.ticketing-qa.example/id-redirect";

        static final String SCOPE_PARAM = "public_profile,email,user_location,user_likes,user_events";
        /**
         * The value contains a space, which Uri.Builder percent-encodes when it appends the query
         * parameter.
         */
        static final String RESPONSE_TYPE_PARAM = "token granted_scopes";
        static final String AUTH_TYPE_PARAM = "rerequest";
    }

    private static final String FACEBOOK_USER_INFO_PATH = "me";
    private static final String FACEBOOK_BASE_URL = "https://graph.facebook.com/v2.9/";
    private static FacebookManager sharedInstance;

    private FacebookManager() {
    }

    /**
     * @return a singleton instance of a {@link FacebookManager}
     */
    public static FacebookManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FacebookManager();
        }
        return sharedInstance;
    }

    public String getFacebookRedirectUrl() {
        // Any environment other than PRODUCTION falls back to the QA redirect.
        if (Settings.getInstance().getApiEnvironment() == Environment.PRODUCTION)
            return FacebookOauthConfig.REDIRECT_PARAM_PROD;
        else
            return FacebookOauthConfig.REDIRECT_PARAM_QA;
    }

    public String getFacebookSignInUrl() {
        Uri.Builder builder = new Uri.Builder();
        // The host and the dialog path go in together as an already-encoded authority, so they are
        // written verbatim and no separate path segment is set.
        builder.scheme(FacebookOauthConfig.SCHEME)
                .encodedAuthority(FacebookOauthConfig.BASE_URL)
                .appendQueryParameter("scope", FacebookOauthConfig.SCOPE_PARAM)
                .appendQueryParameter("response_type", FacebookOauthConfig.RESPONSE_TYPE_PARAM)
                .appendQueryParameter("auth_type", FacebookOauthConfig.AUTH_TYPE_PARAM);

        // client_id and redirect_uri are chosen in the same branch, so both always come from one
        // environment; every non-PRODUCTION environment gets the QA pair.
        if (Settings.getInstance().getApiEnvironment() == Environment.PRODUCTION)
            builder.appendQueryParameter("client_id", FacebookOauthConfig.CLIENT_ID_PARAM_PROD)
                    .appendQueryParameter("redirect_uri", FacebookOauthConfig.REDIRECT_PARAM_PROD);

        else
            builder.appendQueryParameter("client_id", FacebookOauthConfig.CLIENT_ID_PARAM_QA)
                    .appendQueryParameter("redirect_uri", FacebookOauthConfig.REDIRECT_PARAM_QA);


        return builder.build().toString();
    }

    /**
     * Classes which implements this interface should be used to get the user userId
     */
    public interface UserIdListener {
        void onUserIdFetched(String userId);

        void onError(String error);
    }

    /**
     * Asks the Graph "me" node for only the id field, with the token passed as a query parameter;
     * the result arrives asynchronously through the listener, never as a return value.
     */
    public void getFacebookUserId(String accessToken, UserIdListener listener) {
        HttpClient httpClient = HttpClientFactory.create(FACEBOOK_BASE_URL);

        Map<String, Object> params = new HashMap<>();
        params.put("fields", "id");
        params.put("access_token", accessToken);

        try {
            httpClient.get(FACEBOOK_USER_INFO_PATH,
                    params,
                    false,
                    FacebookUserIdResponse.class,
                    new HttpClientCallback() {
                        @Override
                        public void onFailure(NetworkException e) {
                            listener.onError(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // The cast holds because FacebookUserIdResponse.class is the response
                            // type passed to get.
                            FacebookUserIdResponse response = (FacebookUserIdResponse) result;
                            listener.onUserIdFetched(response.getId());
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request are also routed to onError instead of
            // propagating to the caller.
            listener.onError(e.getMessage());
        }
    }
}
