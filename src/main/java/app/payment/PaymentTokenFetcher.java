package app.payment;

import Be.a_2;
import Be.c_2;
import Be.e_2;
import Be.f_2;

import android.content.Context;

import androidx.annotation.MainThread;

public class PaymentTokenFetcher {
    /**
     * No session id or params are set here, so both stay null in the request.
     */
    @MainThread
    public static String fetchClientToken(Context context) {
        PaymentTokenOptions paymentTokenOptions = new PaymentTokenOptions();
        paymentTokenOptions.setAuthToken(AuthTokenProvider.getToken(context));
        return requestToken(context, paymentTokenOptions);
    }

    @MainThread
    public static String fetchClientTokenFor(Context context, String sessionId) {
        PaymentTokenOptions paymentTokenOptions = new PaymentTokenOptions();
        paymentTokenOptions.setAuthToken(AuthTokenProvider.getToken(context));
        paymentTokenOptions.setSessionId(sessionId);
        return requestToken(context, paymentTokenOptions);
    }

    @MainThread
    public static String requestToken(Context context, PaymentTokenOptions paymentTokenOptions) {
        // A null context returns an empty token without building a request; callers need to tell
        // "" apart from a real token.
        if (context == null) {
            return "";
        }
        c_2 instance = c_2.a();
        // The vault flag and auth token come from the options; the other settings are fixed for
        // every request.
        e_2.a_2 builder = new e_2.a_2(context);
        builder.a(f_2.BRAINTREE);
        builder.a(paymentTokenOptions.isUseVault());
        builder.a(a_2.LIVE);
        builder.a(paymentTokenOptions.getAuthToken());
        instance.a(builder.a());
        return instance.b(context, paymentTokenOptions.getSessionId(), paymentTokenOptions.getParams()).b();
    }
}
