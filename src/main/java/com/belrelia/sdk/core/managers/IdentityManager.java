package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.Location;

import java.util.Map;

/** The device's identity with the identity server: created once, then linked to a user and updated. */
public interface IdentityManager {
    void initialize(Callback callback);

    void linkExternalIdentity(Map<String, String> externalIdentityParams);

    void linkIdentity(int userId, Callback callback);

    void registerForPushNotifications(String pushToken, Callback callback);

    void updateIdentity(Identity identity, Callback callback);

    void updateLocationForIdentity(Location location, Callback callback);
}
