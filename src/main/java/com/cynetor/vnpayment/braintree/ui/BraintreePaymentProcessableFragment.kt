/*
 * Fetches a Braintree Drop-in payment method and reports results to a selection listener supplied
 * by each fetch or process call. fetchPaymentMethod obtains a client token, cached after the first
 * view-model fetch on the IO dispatcher, and reports the fetched method through
 * onPaymentRetrieved. startBraintreeActivity opens the Drop-in screen, whose reply arrives in
 * onActivityResult and goes to onPaymentResult or onCancel. Both paths drop results that the
 * converter turns into null.
 */
package com.cynetor.vnpayment.braintree.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vnpayment.converter.BraintreeDropInConverter
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener
import com.cynetor.vnpayment.view.PaymentProcessableFragment
import com.cynetor.vnpayment.viewmodel.BraintreeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BraintreePaymentProcessableFragment: PaymentProcessableFragment() {

    /**
     * Assigned in onActivityCreated; calling getToken before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BraintreeViewModel
    /**
     * Set by fetchPaymentMethod and processPayment; a Drop-in reply handled before either call
     * throws when it reaches this listener.
     */
    private lateinit var paymentSelectionResultListener: PaymentSelectionResultListener

    private val scope = LifecycleCoroutineScope(this)

    /**
     * Cached by getToken so later fetches skip the view-model call.
     */
    private var clientToken: String? = null

    private val listener = object: DropInResult.DropInResultListener {
        override fun onResult(result: DropInResult) {
            scope.launch(Dispatchers.Main) {
                val paymentMethod = BraintreeDropInConverter.convert(result)

                paymentMethod?.let {
                    paymentSelectionResultListener.onPaymentRetrieved(it)
                }
            }
        }

        // Errors are only logged; the selection listener hears nothing.
        override fun onError(exception: Exception) {
            Log.e("BraintreeFragment", "Braintree Error", exception)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(BraintreeViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matches the request code passed in startBraintreeActivity; replies with other codes are
        // ignored.
        if (requestCode == 1532) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val result =
                        data?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)
                    result?.let {
                        val paymentMethod = BraintreeDropInConverter.convert(it)

                        paymentMethod?.let {
                            paymentSelectionResultListener.onPaymentResult(paymentMethod)
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    paymentSelectionResultListener.onCancel()
                }
                else -> {
                    // Any other result code is only logged, and only when the intent carries an
                    // error extra; the listener is not notified.
                    data?.let {
                        if (it.hasExtra(DropInActivity.EXTRA_ERROR)) {
                            val error = it.getSerializableExtra(DropInActivity.EXTRA_ERROR) as Exception
                            Log.e("BraintreeFragment", "Braintree Error", error)
                        }
                    }
                }
            }
        }
    }

    internal fun startBraintreeActivity(token: String) {
        val dropInRequest = DropInRequest()
            .clientToken(token)
            .disablePayPal()
            .disableVenmo()
            .disableGooglePayment()
            .collectDeviceData(true)

        // The same code identifies the reply in onActivityResult.
        startActivityForResult(dropInRequest.getIntent(requireContext()), 1532)
    }

    override fun fetchPaymentMethod(paymentSelectionResultListener: PaymentSelectionResultListener) {

        this.paymentSelectionResultListener = paymentSelectionResultListener

        scope.launch(Dispatchers.Main) {
            try {
                // The first call fetches and caches the token; later calls reuse it, so a second
                // fetch makes no view-model call.
                val clientToken = clientToken ?: getToken()

                DropInResult.fetchDropInResult(activity, clientToken, listener)
            } catch (e: Exception) {
                Log.e("BraintreeFragment", "Error fetching payment method", e)
            }
        }
    }

    override fun processPayment(paymentSelectionResultListener: PaymentSelectionResultListener) {
        this.paymentSelectionResultListener = paymentSelectionResultListener

        scope.launch(
            context = Dispatchers.Main,
            block = { processPaymentCoroutine() }
        )
    }

    internal suspend fun getToken() = withContext(Dispatchers.IO) {
        // also stores the token in the field before returning it.
        viewModel.fetchClientToken().also { clientToken = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
