// Stand-in for com.braintreepayments.api.dropin.DropInResult from Braintree's drop-in UI
// (com.braintreepayments.api:drop-in), which no registry serves. It carries the card nonce (the
// served core SDK's CardNonce) that the stand-in's card form made, and the cardholder name typed
// there. fetchDropInResult (which takes the host as a FragmentActivity: Kotlin here can't resolve
// AppCompatActivity's androidx.core supertypes) answers, for a client token, the last card that the form gave for that
// token in this process (a result without a nonce when there is none); it calls no host.
package com.braintreepayments.api.dropin;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.HashMap;
import java.util.Map;

public class DropInResult implements Parcelable {
    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";

    /** The last result of the card form for each client token. */
    private static final Map<String, DropInResult> LAST_RESULTS = new HashMap<>();

    private final PaymentMethodNonce paymentMethodNonce;
    private final String cardholderName;

    public DropInResult(PaymentMethodNonce paymentMethodNonce, String cardholderName) {
        this.paymentMethodNonce = paymentMethodNonce;
        this.cardholderName = cardholderName;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    static void remember(String clientToken, DropInResult result) {
        synchronized (LAST_RESULTS) {
            LAST_RESULTS.put(clientToken, result);
        }
    }

    /** Tells the listener, on the main thread, the last card given for this client token. */
    public static void fetchDropInResult(FragmentActivity activity, String clientToken, DropInResultListener listener) {
        DropInResult last;
        synchronized (LAST_RESULTS) {
            last = LAST_RESULTS.get(clientToken);
        }
        DropInResult result = last != null ? last : new DropInResult(null, null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    public interface DropInResultListener {
        void onResult(DropInResult result);

        void onError(Exception exception);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentMethodNonce, flags);
        dest.writeString(cardholderName);
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel source) {
            return new DropInResult(source.readParcelable(PaymentMethodNonce.class.getClassLoader()), source.readString());
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
