package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LogoutResponse;

/** The outcome of a FlashSeats sign-out. */
public interface OnLogoutListener {
    void onLogoutSuccess(LogoutResponse response);

    void onLogoutFailure(LogoutResponse response);
}
