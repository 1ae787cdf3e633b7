package com.ixmerex.fan.app;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.cynetor.vncore.protocol.TicketingInterface;
import com.cynetor.vncore.service.UserDeviceService;

import app.ticketing.TicketingAccountRepository;

/**
 * The app's ticketing side of the ordering SDK (CyneTor's ticketingInterface, set by MainApplication):
 * the sign-in opens the ticketing SDK's sign-in screen and hands the signed-in account's token (a JWT)
 * to the ordering SDK's JWT sign-in, which fetches and keeps the ticketing account.
 */
public class TicketingSignIn implements TicketingInterface {
    private final Application application;

    public TicketingSignIn(Application application) {
        this.application = application;
    }

    @Override
    public void signIn() {
        // in the "settings flow" the sign-in screen calls the handler and closes, back to the caller
        SignInActivity.setLinkedAccountHandler(() -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                new UserDeviceService(application).verifyJwt(token.getAccessToken());
            }
        });
        application.startActivity(SignInActivity.createIntent(application, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void refresh() {
        new Thread(() -> {
            try {
                TicketingAccountRepository.Companion.getOrCreate(application).fetchTicketingAccount();
            } catch (Exception e) {
                Log.w("TicketingSignIn", "Could not reload the ticketing account", e);
            }
        }).start();
    }
}
