package com.belrelia.sdk.ui.applink;

import android.net.Uri;
import android.util.Log;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.UserPreference;

/**
 * Links that open the SDK's screens may carry a barcode token; it is kept, and sent with the
 * user's preferences once the user is signed in (the sign-in and sign-up screens send it then).
 */
public final class MobileAppLink {
    private static final String TAG = "MobileAppLink";
    private static final String BARCODE_TOKEN_PARAM = "barcode_token";

    private MobileAppLink() {
    }

    public static void handleApplicationURI(Uri uri) {
        String token = uri.isHierarchical() ? uri.getQueryParameter(BARCODE_TOKEN_PARAM) : null;
        if (token == null) {
            return;
        }
        UserPreference.saveBarcode(token);
        if (UserPreference.getInstance().isUserLoggedIn()) {
            updateUserPreferences();
        }
    }

    public static void updateUserPreferences() {
        UserPreference.getInstance().updateUserPreferences(new Callback() {
            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, "Unable to send the barcode token", exception);
            }

            @Override
            public void onSuccess(Object data) {
                Log.i(TAG, "Barcode token sent");
            }
        });
    }
}
