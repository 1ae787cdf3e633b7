/*
 * Tests payment pieces that need no server. BraintreeDropInConverter turns a DropInResult into a
 * PaymentResult, or into null when no card is present. BasePaymentListener passes results to the
 * app-side PaymentHandler and PaymentNavigator, here one Recorder that logs each call in order,
 * and reports failures to an error callback. The listener works asynchronously, so the tests pump
 * the main looper until the expected calls arrive.
 */
package com.cynetor.vnpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.CardNonce;
import com.cynetor.vnpayment.converter.BraintreeDropInConverter;
import com.cynetor.vnpayment.navigation.PaymentNavigator;
import com.cynetor.vnpayment.protocol.PaymentResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // This poll is bounded to 5 seconds with 10 ms sleeps; like the other idleUntil helpers it
        // does not fail on timeout.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDropInCardBecomesThePaymentResultThatIsPosted() throws Exception {
        // A card nonce parsed from JSON with one credit card; its details give the card type and
        // the last four digits.
        CardNonce nonce = CardNonce.fromJson("{\"creditCards\":[{\"type\":\"CreditCard\",\"nonce\":\"tokencc_1\","
                + "\"description\":\"ending in 44\",\"details\":{\"cardType\":\"MasterCard\",\"lastTwo\":\"44\",\"lastFour\":\"4444\"}}]}");

        // The cardholder name is not in the nonce; it is passed to DropInResult separately and
        // carried into the result.
        PaymentResult result = BraintreeDropInConverter.INSTANCE.convert(new DropInResult(nonce, "Ada Fan"));

        assertEquals("tokencc_1", result.getNonce());
        assertEquals("MasterCard", result.getCardType());
        assertEquals("4444", result.getLastFour());
        assertEquals("Ada Fan", result.getCardholderName());
    }

    @Test
    public void aDropInResultWithoutACardGivesNoPaymentResult() {
        // With no nonce there is nothing to convert, so the result is null.
        assertNull(BraintreeDropInConverter.INSTANCE.convert(new DropInResult(null, null)));
    }

    /** The app's side of BasePaymentListener: what it was handed, in order. */
    static final class Recorder implements PaymentHandler, PaymentNavigator {
        /**
         * Holds payment results as given, and the strings "refresh" and "rebuild" for the other
         * two calls, in call order.
         */
        final List<Object> heard = new ArrayList<>();
        /**
         * When set, refreshPaymentMethods throws a RuntimeException wrapping it, so the listener's
         * error path can be tested.
         */
        Exception refreshFails;

        @Override
        public Object handlePaymentResult(PaymentResult paymentResult, Continuation<? super Unit> continuation) {
            heard.add(paymentResult);
            return Unit.INSTANCE;
        }

        @Override
        public Object refreshPaymentMethods(Continuation<? super Unit> continuation) {
            heard.add("refresh");
            if (refreshFails != null) {
                throw new RuntimeException(refreshFails);
            }
            return Unit.INSTANCE;
        }

        @Override
        public void rebuildNavStack() {
            heard.add("rebuild");
        }
    }

    @Test
    public void aNewCardIsHandledThenTheScreensAreRebuilt() throws Exception {
        Recorder app = new Recorder();
        PaymentResult card = new PaymentResult("tokencc_2", "Visa", "1111", "Ada Fan");

        // The error callback ignores failures here; the wait ends once both the result and the
        // rebuild have been recorded.
        new BasePaymentListener(app, app, e -> Unit.INSTANCE).onPaymentResult(card);
        idleUntil(() -> app.heard.size() == 2);

        assertEquals(2, app.heard.size());
        // assertSame shows that the listener hands over the very same PaymentResult object, and
        // the rebuild comes after it.
        assertSame(card, app.heard.get(0));
        assertEquals("rebuild", app.heard.get(1));
    }

    @Test
    public void onlyAMissingKeptCardRefreshesThePaymentMethodsAndAFailedRefreshIsReported() throws Exception {
        Recorder app = new Recorder();
        List<Exception> failures = new ArrayList<>();
        BasePaymentListener listener = new BasePaymentListener(app, app, e -> {
            failures.add(e);
            return Unit.INSTANCE;
        });

        // A non-null retrieved card needs no refresh. The sleep and idle give any asynchronous
        // work a chance to run before the test asserts that nothing was called.
        listener.onPaymentRetrieved(new PaymentResult("tokencc_3", "Visa", "1111", "Ada Fan"));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertTrue(app.heard.isEmpty());

        app.refreshFails = new IllegalStateException("offline");
        // A null card triggers a refresh, which now throws, so the failure must reach the error
        // callback.
        listener.onPaymentRetrieved(null);
        idleUntil(() -> !failures.isEmpty());

        // Only the refresh is recorded: no rebuild follows the failed refresh, and the failure is
        // reported exactly once.
        assertEquals(List.of("refresh"), app.heard);
        assertEquals(1, failures.size());
    }
}
