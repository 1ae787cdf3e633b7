/*
 * Runs an OAuth sign-in in an embedded web view, then exchanges the returned access token for a
 * user id through the manager. On success it returns both values to the caller as result extras
 * with RESULT_OK. If the id lookup fails it finishes without setting a result, so the caller gets
 * the default cancelled result. Start it for a result with createIntent.
 */
package com.belrelia.sdk.ui.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.managers.FacebookManager;
import com.ixmerex.fan.app.R;

public class FacebookSignInActivity extends AppCompatActivity {

    /**
     * Extra keys the caller uses to read the token and user id from the result intent.
     */
    public static final String RESULT_EXTRA_TOKEN = "token";
    public static final String RESULT_EXTRA_USER_ID = "userId";

    /**
     * Filled only after both the token and the user id are known, then handed to setResult in
     * close.
     */
    private Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_sign_in);

        String signInUrl = FacebookManager.getInstance().getFacebookSignInUrl();
        String redirectUrl = FacebookManager.getInstance().getFacebookRedirectUrl();

        OAuthWebView webView = findViewById(R.id.web_view);
        // The callback fires when the web view reaches the redirect URL and carries the access
        // token taken from that URL.
        webView.beginLogin(signInUrl, redirectUrl, new OAuthWebView.OAuthCallback() {

            @Override
            public void onSuccess(final String token) {
                Log.d("1111", "facebook ok");
                // The token is final so the id listener can attach it to the result together with
                // the fetched user id.
                FacebookManager.getInstance().getFacebookUserId(token, new FacebookManager.UserIdListener() {
                    @Override
                    public void onUserIdFetched(String userId) {
                        Log.d("1111", "onUserIdFetched = " + userId);
                        FacebookSignInActivity.this.resultIntent
                                .putExtra(RESULT_EXTRA_TOKEN, token)
                                .putExtra(RESULT_EXTRA_USER_ID, userId);
                        close();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.e(FacebookSignInActivity.class.getName(), "User id fetching failed: " + errorMessage);
                        // No setResult call here, so the caller receives RESULT_CANCELED with no
                        // data.
                        finish();
                    }
                });
            }
        });
    }

    private void close() {
        // setResult must come before finish for the result to reach the caller.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    public static Intent createIntent(Context packageContext) {
        return new Intent(packageContext, FacebookSignInActivity.class);
    }
}
