package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;

/** The outcome of creating a FlashSeats account. */
public interface OnCreateAccountListener {
    void onAccountCreationSuccess(User user);

    void onAccountCreationFailure(LoginResponse response);
}
