package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;

/** The outcome of a FlashSeats sign-in. */
public interface OnLoginListener {
    void onLoginSuccess(User user);

    void onLoginFailure(LoginResponse response);
}
