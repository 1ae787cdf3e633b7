package com.ixmerex.fan.app.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.service.EndpointService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fan's rewards account. A sign-in by e-mail keeps the backend's token (the Authorization of
 * the rewards calls) in the "account" preferences; the account data (currentMobileUser), which the
 * backend answers once the e-mail is validated, is kept in the store.
 */
public class AccountManager {
    private static final String PREFERENCES = "account";
    private static final String ID_TOKEN = "id_token";

    private final Context context;
    private final SharedPreferences preferences;

    public interface AuthenticationCallback {
        void onSuccess();

        void onFailure(String message);
    }

    private AccountManager(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static AccountManager getInstance(Context context) {
        return new AccountManager(context);
    }

    public String getIdToken() {
        return preferences.getString(ID_TOKEN, null);
    }

    /**
     * Signed in: the backend gave a token.
     */
    public boolean isAuthenticated() {
        return getIdToken() != null;
    }

    /**
     * Signed in and the account data came back, which the backend gives only after the e-mail's
     * link was opened.
     */
    public boolean hasValidatedEmail() {
        return isAuthenticated() && App.dataService().fetchAccountData() != null;
    }

    /**
     * Signs in by e-mail (the backend sends the e-mail's validation link) and keeps the token.
     */
    public void authenticate(String email, final AuthenticationCallback callback) {
        new EndpointService(context).authenticate(email, new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                AuthenticationResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getIdToken() != null) {
                    preferences.edit().putString(ID_TOKEN, body.getIdToken()).apply();
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
