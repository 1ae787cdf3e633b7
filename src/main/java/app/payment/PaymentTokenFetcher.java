/*
 * Collects device data through the Magnes SDK and returns the resulting client metadata id as a
 * token string. The two fetch methods fill a PaymentTokenOptions with the installation GUID as the
 * app GUID, and optionally a session id, then hand it to requestToken. requestToken configures the
 * shared SDK instance and submits.
 */
package app.payment;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

import android.content.Context;

import androidx.annotation.MainThread;

public class PaymentTokenFetcher {
    @MainThread
    public static String fetchClientToken(Context context) {
        PaymentTokenOptions paymentTokenOptions = new PaymentTokenOptions();
        // No session id or params are set here, so requestToken passes null for both to
        // collectAndSubmit.
        paymentTokenOptions.setAuthToken(com.paypal.android.sdk.data.collector.InstallationIdentifier.getInstallationGUID(context));
        return requestToken(context, paymentTokenOptions);
    }

    @MainThread
    public static String fetchClientTokenFor(Context context, String sessionId) {
        PaymentTokenOptions paymentTokenOptions = new PaymentTokenOptions();
        paymentTokenOptions.setAuthToken(com.paypal.android.sdk.data.collector.InstallationIdentifier.getInstallationGUID(context));
        paymentTokenOptions.setSessionId(sessionId);
        return requestToken(context, paymentTokenOptions);
    }

    @MainThread
    public static String requestToken(Context context, PaymentTokenOptions paymentTokenOptions) {
        // Without a context nothing is set up or submitted, and the caller gets an empty string
        // instead of an id.
        if (context == null) {
            return "";
        }
        MagnesSDK instance = MagnesSDK.getInstance();
        MagnesSettings.Builder builder = new MagnesSettings.Builder(context);
        builder.setMagnesSource(MagnesSource.BRAINTREE);
        // useVault defaults to false, so the beacon stays enabled unless a caller sets it.
        builder.disableBeacon(paymentTokenOptions.isUseVault());
        builder.setMagnesEnvironment(Environment.LIVE);
        builder.setAppGuid(paymentTokenOptions.getAuthToken());
        // setUp runs on every request, so the singleton is reconfigured with these options each
        // time before collectAndSubmit uses it.
        instance.setUp(builder.build());
        return instance.collectAndSubmit(context, paymentTokenOptions.getSessionId(), paymentTokenOptions.getParams()).getPaypalClientMetaDataId();
    }
}
