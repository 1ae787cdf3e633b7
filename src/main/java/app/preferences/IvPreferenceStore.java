package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ordering UI's values kept on the device: the phone number that order texts go to.
 */
public final class IvPreferenceStore {
    public static final IvPreferenceStore instance = new IvPreferenceStore();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.cynetor.vnorderui.preferences", Context.MODE_PRIVATE);
    }

    /** The saved number, or "" when none was saved. */
    public String getPhoneNumber(Context context) {
        return preferences(context).getString("phone_number", "");
    }

    public void setPhoneNumber(Context context, String phoneNumber) {
        preferences(context).edit().putString("phone_number", phoneNumber).apply();
    }
}
