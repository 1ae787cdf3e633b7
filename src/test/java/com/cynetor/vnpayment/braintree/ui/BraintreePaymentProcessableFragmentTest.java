/*
 * Runs the card payment fragment that the SDK's start registers in PaymentState through a
 * checkout-like flow against a StubServer. Setup launches LoadingActivity and waits for a user, an
 * OAuth token and a newly registered fragment. openTheCardForm adds that fragment to a plain
 * FragmentActivity, calls processPayment and picks the DropInActivity start out of all the started
 * activities. The test first backs out of the card form and checks that the listener is told and
 * the fragment removed. It then pays again with the same fragment and types a card, passing each
 * form result back to the checkout activity. Finally it posts the card through
 * PaymentMethodRepository and reads the stored method back through PaymentService.
 */
package com.cynetor.vnpayment.braintree.ui;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.braintreepayments.api.dropin.DropInActivity;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnpayment.CyneTorDatabase;
import com.cynetor.vnpayment.PaymentState;
import com.cynetor.vnpayment.data.PaymentMethodRepository;
import com.cynetor.vnpayment.model.PaymentMethodResponse;
import com.cynetor.vnpayment.protocol.PaymentResult;
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener;
import com.cynetor.vnpayment.service.PaymentService;
import com.cynetor.vnpayment.view.PaymentProcessableFragment;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.OrderingHost;
import stubs.StubServer;

/** The card payment screen that the SDK's start registers in PaymentState, used as checkout uses it. */
@RunWith(RobolectricTestRunner.class)
public class BraintreePaymentProcessableFragmentTest {
    /**
     * Kept so the test can read the requests this start served.
     */
    private StubServer server;
    private Context app;

    /** Checkout's side: what the payment screen tells it. */
    static final class CheckoutListener implements PaymentSelectionResultListener {
        /**
         * Every result the payment screen reports, in order.
         */
        final List<PaymentResult> results = new ArrayList<>();
        /**
         * Set by onCancel.
         */
        boolean cancelled;

        @Override
        public void onPaymentResult(PaymentResult paymentResult) {
            results.add(paymentResult);
        }

        @Override
        public void onPaymentRetrieved(PaymentResult paymentResult) {
        }

        @Override
        public void onCancel() {
            cancelled = true;
            // The listener removes itself from the shared registered fragment, so a later payment
            // through that same fragment is not reported to it.
            PaymentState.INSTANCE.getPaymentProcessableFragment().removePaymentListener(this);
        }
    }

    @Before
    public void startTheAppOnTheStandIn() throws Exception {
        // The wait below needs a non-null user and a new fragment; clearing these first keeps an
        // earlier test's user and database from satisfying it.
        CyneTor.INSTANCE.setUser(null);
        CyneTorDatabase.setInstance(null);
        // BraintreeViewModel is an AndroidViewModel: forget the factory an earlier test built with its Application
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Taken before the start so the wait can require that this start registers a different
        // fragment.
        PaymentProcessableFragment before = PaymentState.INSTANCE.getPaymentProcessableFragment();
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only the side effect is needed: setup drives LoadingActivity, which starts the SDK.
        Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        idleUntil(() -> CyneTor.INSTANCE.getUser() != null && CyneTor.INSTANCE.getEnvironment().getOAuth().getToken() != null
                && PaymentState.INSTANCE.getPaymentProcessableFragment() != before);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Adds the registered payment screen as CheckoutFragment.beginPaymentProcess does and starts the payment. */
    private static ShadowActivity.IntentForResult openTheCardForm(FragmentActivity checkout, CheckoutListener listener) throws Exception {
        // Always the currently registered fragment, the same one for both payments in the test.
        PaymentProcessableFragment payment = PaymentState.INSTANCE.getPaymentProcessableFragment();
        FragmentManager fragments = checkout.getSupportFragmentManager();
        fragments.beginTransaction().add(payment, "PaymentFragment").addToBackStack("CyneTor.PaymentProcessableFragment").commit();
        // executePendingTransactions makes sure the fragment is added before processPayment needs
        // its host activity.
        fragments.executePendingTransactions();
        payment.processPayment(listener);
        idleUntil(() -> {
            // Robolectric lists every activity the app started; the card form is the one wanted.
            ShadowActivity.IntentForResult next = shadowOf(checkout).peekNextStartedActivityForResult();
            // Drops every started activity that is not the card form; the condition holds once the
            // next started activity is DropInActivity, which the call below then takes.
            while (next != null && !DropInActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                shadowOf(checkout).getNextStartedActivityForResult();
                next = shadowOf(checkout).peekNextStartedActivityForResult();
            }
            return next != null;
        });
        ShadowActivity.IntentForResult form = shadowOf(checkout).getNextStartedActivityForResult();
        assertNotNull("the card form opens", form);
        return form;
    }

    @Test
    public void leavingTheCardFormTellsTheListenerThenACardTypedThereIsPostedAndKept() throws Exception {
        assertTrue(PaymentState.INSTANCE.getPaymentProcessableFragment() instanceof BraintreePaymentProcessableFragment);
        FragmentActivity checkout = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckoutListener leaving = new CheckoutListener();
        ShadowActivity.IntentForResult leftForm = openTheCardForm(checkout, leaving);

        // The form is built from the intent that checkout launched. Back finishes it with
        // RESULT_CANCELED, and receiveResult delivers that result to checkout as the platform
        // would.
        Activity leftCardForm = Robolectric.buildActivity(DropInActivity.class, leftForm.intent).setup().get();
        leftCardForm.onBackPressed();
        assertTrue(leftCardForm.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(leftCardForm).getResultCode());
        shadowOf(checkout).receiveResult(leftForm.intent, Activity.RESULT_CANCELED, null);
        // Waits for both effects of the cancel: the listener has heard it, and the fragment is no
        // longer added.
        idleUntil(() -> leaving.cancelled && !PaymentState.INSTANCE.getPaymentProcessableFragment().isAdded());

        assertTrue(leaving.cancelled);
        assertTrue(leaving.results.isEmpty());
        assertFalse(PaymentState.INSTANCE.getPaymentProcessableFragment().isAdded());

        // Checkout pays again with the same registered screen.
        CheckoutListener listener = new CheckoutListener();
        // Opening the form this time must have fetched the customer token, as the served check
        // below shows.
        ShadowActivity.IntentForResult form = openTheCardForm(checkout, listener);
        // Taken now to look up the stored payment method at the end.
        String user = CyneTor.INSTANCE.getUser().getUserUUID();
        List<String> served = server.host(OrderingHost.class).served();
        assertTrue(served.toString(), served.stream().anyMatch(call -> call.startsWith("GET api/users/") && call.endsWith("/payment_methods/braintree_customer_token.json")));

        Activity cardForm = Robolectric.buildActivity(DropInActivity.class, form.intent).setup().get();
        ((EditText) cardForm.findViewById(R.id.dropin_card_number)).setText("4111 1111 1111 1111");
        ((EditText) cardForm.findViewById(R.id.dropin_expiry)).setText("12/39");
        ((EditText) cardForm.findViewById(R.id.dropin_cardholder_name)).setText("Ada Fan");
        // Adding the card finishes the form with a result code and intent, which are passed to
        // checkout unchanged.
        cardForm.findViewById(R.id.dropin_add_card).performClick();
        assertTrue(cardForm.isFinishing());
        shadowOf(checkout).receiveResult(form.intent, shadowOf(cardForm).getResultCode(), shadowOf(cardForm).getResultIntent());
        idleUntil(() -> !listener.results.isEmpty());

        PaymentResult card = listener.results.get(0);
        // The card type is worked out from the typed number, and the last four digits come from
        // the same number.
        assertEquals("Visa", card.getCardType());
        assertEquals("1111", card.getLastFour());
        assertEquals("Ada Fan", card.getCardholderName());
        assertNotNull(card.getNonce());
        // Checkout saves the card as CheckoutViewModel.savePaymentMethod does.
        PaymentMethodRepository repository = new PaymentMethodRepository(app);
        // postPaymentResult is called on the IO dispatcher; the returned value becomes the failure
        // message if it is not a PaymentMethodResponse.
        Object posted = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> repository.postPaymentResult(card, c));
        assertTrue(String.valueOf(posted), posted instanceof PaymentMethodResponse);

        // The stored method is read back for the user taken earlier.
        PaymentMethodResponse kept = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new PaymentService(app).getPaymentMethod(user));
        assertEquals("credit card", kept.getPaymentType());
        assertEquals("Visa", kept.getCardType());
        assertEquals("1111", kept.getLastFour());
        // The stored name is the cardholder name typed into the form.
        assertEquals("Ada Fan", kept.getName());
    }

}
