/*
 * Drives the checkout screen. It reads the cart from AppState and the activity-scoped view models,
 * shows totals, tips, promo, delivery and virtual-currency controls, and turns a tap on the
 * complete-order button into a posted order. onCreateView prepares the binding, the stored email
 * and name, and the listeners. onViewCreated then picks the experience-cart or regular layout,
 * sets each section's visibility, and either hands setup to a background coroutine or calls
 * setupVcBasedOnLoyaltyAsync and completeViewSetup directly. completeOrderClicked validates the
 * form and builds payments with getPaymentsForOrder; it posts at once for zero-dollar and
 * virtual-currency-only orders, and otherwise attaches a PaymentProcessableFragment that reports
 * back through onPaymentResult, onPaymentRetrieved and onCancel.
 */
package com.cynetor.vnorderui.orders

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.ConnectivityInterface
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vncoreui.ui.ErrorDialogFragment
import com.cynetor.vnorder.AppState
import app.cart.model.CartEntry
import com.cynetor.vnorder.orders.model.Order
import app.cart.model.OrderBodies
import app.cart.model.OrderContext
import com.cynetor.vnorder.orders.model.Payment
import com.cynetor.vnorder.orders.model.PurchaseAnalyticsOrderChangedListener
import seats.model.Seat
import com.cynetor.vnorder.stands.model.Item
import app.resources.FragmentHolder
import com.cynetor.vnorderui.R
import app.binding.FragmentCheckoutBinding
import app.cart.model.PostPurchaseAnalytics
import com.cynetor.vnorderui.model.TipSuggestionItem
import com.cynetor.vnorderui.model.asTipSuggestionItems
import com.cynetor.vnorderui.stands.MenuViewModel
import com.cynetor.vnorderui.stands.StandsViewModel
import com.cynetor.vnorderui.ui.TipAdapter
import com.cynetor.vnpayment.PaymentState
import com.cynetor.vnpayment.model.PaymentMethodResponse
import com.cynetor.vnpayment.protocol.PaymentResult
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener
import com.cynetor.vnpayment.view.PaymentProcessableFragment
import com.cynetor.vnticket.LoginResultNotifier
import com.cynetor.vnticket.protocol.LoginResultListener
import checkout.CheckoutButtonText
import currency.VirtualCurrencyHelper
import enums.FulfillmentType
import enums.OrderType
import snackbar.SnackbarHelper
import tracking.AnalyticsKey
import util.EmailValidator
import util.UserPreferences
import kotlinx.android.synthetic.main.fragment_checkout.*
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Fragment that handles an order checkout.
 */
class CheckoutFragment
    : Fragment(),
        CheckoutDelegate,
        TimePickerDelegate,
        View.OnClickListener,
        PaymentSelectionResultListener,
        TextWatcher,
        ConnectivityInterface,
        DeliveryMetadataDelegate,
        CompoundButton.OnCheckedChangeListener,
        LoginResultListener {

    /**
     * Dialog that asks the user to confirm removing a cart entry.
     */
    class RemoveCartEntryDialogFragment : DialogFragment() {
        /**
         * Assigned by removeCartEntryDialog before the dialog is shown; onCreateDialog itself does
         * not read it.
         */
        var viewModel: CheckoutViewModel? = null
        var message: String? = null
        /**
         * Must be assigned before the dialog is created, because the OK button calls it and
         * reading an unassigned lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var removeListener: () -> Unit

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The dialog is built on the host activity; without an attached activity it throws
            // IllegalStateException instead of returning a dialog.
            return activity?.let {
                val builder = AlertDialog.Builder(it, R.style.VNDialogFragment)
                // OK runs removeListener, while the dismiss button only closes the dialog and
                // leaves the cart unchanged.
                builder.setMessage(message)
                        .setPositiveButton(R.string.ok) { _, _ -> removeListener() }
                        .setNegativeButton(R.string.dismiss) { dialog, _ -> dialog.dismiss() }
                builder.create()
            } ?: throw IllegalStateException("Activity cannot be null")
        }
    }

    // One scope per fragment instance, created on first use; completeViewSetup and
    // postOrderAndShowCheckoutSummary launch their UI work in it.
    internal val lifecycleScope: LifecycleCoroutineScope by lazy { LifecycleCoroutineScope(this) }
    // Inflated once from the fragment's layoutInflater and then reused. onCreateView returns its
    // root, so every later access reaches the same views the screen shows.
    internal val checkoutViewBinding by lazy { FragmentCheckoutBinding.inflate(layoutInflater) }
    // Built lazily around postPurchaseAnalytics, so the first read of this property also forces
    // that one.
    private val purchaseAnalyticsOrderChangedListener: PurchaseAnalyticsOrderChangedListener by lazy {
        PurchaseAnalyticsOrderChangedListener(postPurchaseAnalytics)
    }
    // lazy takes CheckoutResourcesProvider(this) as its initializer, so the value comes from that
    // provider on the first read.
    internal val postPurchaseAnalytics: PostPurchaseAnalytics by lazy(CheckoutResourcesProvider(this))
    // activityViewModels shares these instances with the activity's other fragments. Values
    // written here, such as email, name and totals, are seen by them and outlive this fragment.
    internal val checkoutViewModel: CheckoutViewModel by activityViewModels()
    internal val standsViewModel: StandsViewModel by activityViewModels()
    internal val menuViewModel: MenuViewModel by activityViewModels()
    internal val addToCartViewModel: AddToCartViewModel by activityViewModels()
    internal val timePickerViewModel: TimePickerViewModel by activityViewModels()
    // Created in setCartEntryAdapter during onViewCreated; until then it is null and the ?. calls
    // on it do nothing.
    internal var cartEntryAdapter: CartEntryAdapter? = null
    // Tag under which beginPaymentProcess adds and later looks up the payment fragment;
    // showCustomTipDialog shows its dialog under the same tag.
    private val paymentFragmentTag = "PaymentFragment"
    // Collection of trackers. Each tracking call below loops over all of them and does nothing
    // when this is null.
    internal var analytics = CyneTor.instance.analytics

    // Mutated copy of the spinner drawable, tinted once in showPayNowProgressBar and reapplied on
    // every later show.
    private var payNowSpinnerIndeterminateDrawable: Drawable? = null
    // Set by showPayNowProgressBar. It is cleared by onCancel, by a null payment result, by
    // dismissing the payment error dialog and before postOrder runs.
    private var payNowInProgress = false
    private var payNowRetryInProgress = false

    // Assigned only in applyPromoCodeClicked. onTextChanged and showKeyboard(false) read it, so
    // they must not run before a promo dialog has been opened.
    private lateinit var promoCodeDialogLayout: AlertDialog
    private var connectivitySnackbar: Snackbar? = null
    // Set in setBackNavigationLabelText from the fromFragment argument; addMoreClicked compares
    // against these upper-case values.
    private lateinit var backText: String
    // Read from the LAUNCH_SOURCE argument in onViewCreated. The value VN_NAVIGATION_CONTROLLER
    // makes back and add-more use the host fragment manager's back stack instead of the nav
    // controller.
    internal var launchSource: String? = null
    // Set in onViewCreated when the cart's order type is EXPERIENCE and passed to
    // CartEntryAdapter, so it must be set before setCartEntryAdapter runs.
    private var isExperienceCart: Boolean = false

    internal fun handleDeliveryFeeVisibility() {
        // The service charge rows show only for a non-empty value that does not start with
        // "$0.00". For example "$2.50" shows both rows, while "$0.00" or null hides them.
        val text = checkoutViewModel.serviceCharge.value
        if (!text.isNullOrEmpty() && !text.startsWith("$0.00")) {
            view?.findViewById<TextView>(R.id.serviceChargeTextView)?.visibility = VISIBLE
            view?.findViewById<TextView>(R.id.serviceChargeTitleTextView)?.visibility = VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.serviceChargeTextView)?.visibility = GONE
            view?.findViewById<TextView>(R.id.serviceChargeTitleTextView)?.visibility = GONE
        }
    }

    internal fun handleDeliveryUpdateButtonVisibility() {
        val fulfillment = standsViewModel.stand?.fulfillmentType
        // Only DELIVERY shows the update button, which is routed through onClick to the seat
        // picker. PICKUP and DELIVERY_FOR_PICKUP hide it, and any other type leaves its visibility
        // as it was.
        if (fulfillment == FulfillmentType.DELIVERY.value) {
            view?.findViewById<MaterialButton>(R.id.delivery_update_button)?.let {
                it.visibility = VISIBLE
                it.setOnClickListener(this)
            }
        } else if (fulfillment == FulfillmentType.PICKUP.value ||
            fulfillment == FulfillmentType.DELIVERY_FOR_PICKUP.value) {
            view?.findViewById<MaterialButton>(R.id.delivery_update_button)?.visibility = GONE
        }
    }

    private fun handleNameEntryVisibility() {
        // Recomputes isDeliveryOrder on the way. The name field itself depends only on loyalty
        // redemption, matching the check in isDeliveryValid.
        setIsDeliveryOrder()
        checkoutViewBinding.checkoutNameTextInputLayout?.visibility =
            if (checkoutViewModel.isLoyaltyRedeemed) {
                VISIBLE
            } else {
                GONE
            }
    }

    internal fun handleOrderAhead() {
        val menu = menuViewModel.menu
        // Only ever shows the button; a null or false isOrderAhead leaves the layout's own
        // visibility in place.
        if (menu?.isOrderAhead != null && menu.isOrderAhead == true) {
            view?.findViewById<MaterialButton>(R.id.orderAheadButton)?.visibility = VISIBLE
        }
    }

    internal fun handlePromoCodeVisibility() {
        val text = checkoutViewModel.promoCodeText.value
        // Uses the same "$0.00" prefix test as the service charge. A real discount hides the apply
        // button and shows the discount rows. The code label, check mark and separator appear only
        // when the cart's order context holds a promo code.
        if (!text.isNullOrEmpty() && !text.startsWith("$0.00")) {
            val visibility = if (AppState.cart?.orderContext?.promoCode != null) {
                VISIBLE
            } else {
                GONE
            }

            view?.findViewById<MaterialButton>(R.id.checkoutApplyCodeButton)?.visibility = GONE
            view?.findViewById<TextView>(R.id.checkoutPromoCodeTextView)?.visibility = visibility
            view?.findViewById<ImageView>(R.id.checkoutPromoCodeAcceptedImageView)?.visibility = visibility
            checkoutPromoCodeLabel.visibility = visibility
            checkoutPromoSeparatorView.visibility = visibility
            view?.findViewById<TextView>(R.id.discountAmountTextView)?.visibility = VISIBLE
            view?.findViewById<TextView>(R.id.discountTitleTextView)?.visibility = VISIBLE
        } else {
            view?.findViewById<MaterialButton>(R.id.checkoutApplyCodeButton)?.visibility = VISIBLE
            view?.findViewById<TextView>(R.id.checkoutPromoCodeTextView)?.visibility = GONE
            view?.findViewById<ImageView>(R.id.checkoutPromoCodeAcceptedImageView)?.visibility = GONE
            view?.findViewById<TextView>(R.id.discountAmountTextView)?.visibility = GONE
            view?.findViewById<TextView>(R.id.discountTitleTextView)?.visibility = GONE
        }
    }

    internal fun handleTitleLabels() {
        val fulfillment = standsViewModel.stand?.fulfillmentType
        // For delivery stands the header switches to the delivery title and the stand name becomes
        // the seat's fulfillment text. That value is set inside withContext(Dispatchers.Main)
        // because LiveData.value may only be set on the main thread.
        if (fulfillment == FulfillmentType.DELIVERY.value) {
            view?.let { view ->
                view.findViewById<TextView>(R.id.pickupLabelTextView)?.text =
                    getString(R.string.delivery_checkout_title)
                view.findViewById<TextView>(R.id.standNameTextView)?.apply {
                    textSize = 18f
                    typeface = Typeface.SANS_SERIF
                }
            }
            GlobalScope.async {
                val seat = standsViewModel.seat
                withContext(Dispatchers.Main) {
                    checkoutViewModel.standName.value = seat?.fulfillment
                }
            }
        } else if (fulfillment == FulfillmentType.PICKUP.value ||
            fulfillment == FulfillmentType.DELIVERY_FOR_PICKUP.value ||
            fulfillment == FulfillmentType.KIOSK.value
        ) {
            // Pickup, delivery-for-pickup and kiosk stands show the selected order name,
            // upper-cased with Locale.US so the result does not depend on the device locale.
            checkoutViewModel.standName.value =
                standsViewModel.selectedOrder?.name?.toUpperCase(Locale.US)
        }
    }

    internal fun handleUIForExperienceCart() {
        // Experience carts hide the tip, promo, add-more, separator and tax views and show the
        // event details group instead.
        checkoutViewBinding.let {
            it.checkoutTipGroup?.visibility = GONE
            it.pickupLabelTextView?.visibility = GONE
            it.contactText?.visibility = GONE
            it.checkoutAddMoreButton?.visibility = GONE
            it.checkoutForgotSomethingTextView?.visibility = GONE
            it.checkoutPromoCodeLabel?.visibility = GONE
            it.checkoutPromoSeparatorView?.visibility = GONE
            it.checkoutApplyCodeButton?.visibility = GONE
            it.standNameSeparator?.visibility = GONE
            it.checkoutOptionsSeparatorView?.visibility = GONE
            it.experienceEventDetailsGroup?.visibility = VISIBLE
            it.taxGroup.visibility = GONE
        }
        // Falls back to an empty name when the menu is absent; the date line comes from
        // getEventDateDetailText.
        checkoutViewBinding.selectedEventNameTextView?.text = checkoutViewModel.menu?.name ?: ""
        checkoutViewBinding.selectedEventDateTextView?.text = getEventDateDetailText()
    }

    internal fun handleUIForMenuLoading() {
        // The shimmer stays on until the cart, the selected order and the stand are all present.
        // completeViewSetup calls this again after its setup run so the shimmer can be switched
        // off.
        if (AppState.cart == null ||
            standsViewModel.selectedOrder == null ||
            standsViewModel.stand == null
        ) {
            showShimmer()
        } else {
            stopShimmer()
        }
    }

    internal fun hidePayNowProgressBar() {
        // Re-enables the complete button along with hiding the spinner, undoing the disable
        // applied when paying began.
        val progress = view?.findViewById<ProgressBar>(R.id.checkoutProgressIndicator)
        progress?.visibility = GONE
        view?.findViewById<MaterialButton>(R.id.completeOrderButton)?.isEnabled = true
    }

    private fun isConnectivityValid(): Boolean {
        // When offline it shows an error dialog and returns false, which stops
        // completeOrderClicked before any payment work starts.
        if (!CyneTor.instance.checkIsConnected(requireActivity())) {
            val dialog = ErrorDialogFragment()
            dialog.setTitle(getString(R.string.unableToPerformTransaction))
            dialog.setMessage(getString(R.string.transactionFailGeneralMessage))
            fragmentManager?.let { dialog.show(it, dialog.tag) }
            return false
        }
        return true
    }

    private fun isDeliveryValid(): Boolean {
        // A name is required only when loyalty is redeemed. A blank entry sets a field error; a
        // valid one is copied to the cart, the view model and preferences.
        if (checkoutViewModel.isLoyaltyRedeemed) {
            val deliveryText = checkoutNameTextInputEditText?.text.toString().trim()
            if (deliveryText.isEmpty() || deliveryText.isBlank()) {
                checkoutNameTextInputLayout?.error = getString(R.string.name_delivery_error)
                return false
            }
            AppState.cart?.name = deliveryText
            checkoutViewModel.customerName.value = deliveryText
            context?.let { UserPreferences.saveName(it, deliveryText) }
        }
        return true
    }

    private fun isEmailAddressValid(): Boolean {
        // The typed address reaches the view model before validation, so it is kept even when
        // rejected. Only a valid address clears the error and is saved to preferences.
        val emailText = checkoutEmailReceiptTextInputEditText?.text.toString().trim()
        checkoutViewModel.email.value = emailText
        if (!EmailValidator.isValid(emailText)) {
            checkoutEmailReceiptTextInputLayout?.error = getString(R.string.emailAddressValidationText)
            return false
        }
        checkoutEmailReceiptTextInputLayout?.error = null
        checkoutViewModel.email.value = emailText
        context?.let { UserPreferences.saveEmail(it, emailText) }
        return true
    }

    private fun isOrderAheadValid(): Boolean {
        val menu = menuViewModel.menu
        val time = timePickerViewModel.selectedTime
        // Blocks checkout only for order-ahead menus with no selected time; other menus pass with
        // or without a time.
        if (menu?.isOrderAhead == true && time.isNullOrEmpty()) {
            val dialog = ErrorDialogFragment()
            dialog.setTitle(getString(R.string.sorry))
            dialog.setMessage(getString(R.string.pickupTimeError))
            fragmentManager?.let { dialog.show(it, dialog.tag) }
            return false
        }
        return true
    }

    private fun isVcOnlyOrder(): Boolean {
        // True when the computed payments are a single virtual-currency entry and the toggle group
        // is visible. For example, a 10.00 total with a 1500-cent balance and the switch on yields
        // one 1000-cent entry, so this returns true. Calling getPaymentsForOrder here also reports
        // a payment method to analytics.
        val payments = getPaymentsForOrder(null)
        if (payments.size == 1) {
            val vcPayment = payments.firstOrNull {
                it.name == (CyneTor.instance.config?.magicMoney?.name ?: "magic_money")
            }
            if (vcPayment != null && checkoutVcGroup.visibility == VISIBLE) {
                return true
            }
        }
        return false
    }

    private fun isZeroDollarOrder(): Boolean {
        // Uses exact equality with 0.0, so a null total counts as non-zero.
        return checkoutViewModel.orderTotals?.grandTotal == 0.0
    }

    private fun navToSeatPicker() {
        view?.let {
            // Opens the seat metadata screen and notifies core navigation of the forward move;
            // does nothing once the view is gone.
            Navigation.findNavController(it)
                    .navigate(R.id.action_checkout_to_delivery_seat_metadata)
            CyneTor.instance.coreNavigation?.onNavigateForward()
        }
    }

    private fun orderAheadClicked() {
        // Needs a fragment manager. The picker reports back through setPickupTimeText because this
        // fragment is set as its delegate.
        val manager = fragmentManager ?: return
        val timePicker = TimePickerFragment()
        timePicker.setDelegate(this)
        timePicker.show(manager, timePicker.tag)
    }

    private fun setBackNavigationLabelText() {
        // The order summary and my-orders sources also switch the binding into its loading state.
        // backText mirrors the chosen label for addMoreClicked.
        when (arguments?.getString("fromFragment")) {
            "MenuFragment" -> {
                checkoutViewBinding.backButton.text = getString(R.string.menu)
                backText = "MENU"
            }
            "OrderSummaryFragment" -> {
                checkoutViewBinding.setLoading(true)
                checkoutViewBinding.backButton.text = getString(R.string.orderSummaryTitle)
                backText = "ORDER SUMMARY"
            }
            "MyOrdersFragment" -> {
                checkoutViewBinding.setLoading(true)
                checkoutViewBinding.backButton.text = getString(R.string.myOrdersTitle)
                backText = "MY ORDERS"
            }
            else -> {
                view?.findViewById<MaterialButton>(R.id.backButton)?.text =
                        getString(R.string.back)
                backText = "BACK"
            }
        }
    }

    private fun setCartEntryAdapter() {
        // Reads isExperienceCart, so this must run after onViewCreated has set that flag.
        cartEntryAdapter = CartEntryAdapter(
            this,
            isExperienceCart,
            addToCartViewModel.menu?.uuid,
            standsViewModel.venueUuid,
            standsViewModel.standUuid
        )
    }

    private fun setCartRecyclerView() = activity?.let { ctx ->
        with(checkoutViewBinding.cartRecyclerView) {
            // setHasFixedSize tells RecyclerView that changes to the items do not change its own
            // size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            adapter = cartEntryAdapter
        }
    }

    internal fun setCompleteOrderButtonText() {
        // The wording depends on the zero-dollar and VC-only checks. The VC-only check builds
        // payments, so every call also refreshes the analytics payment info.
        checkoutViewBinding.completeOrderButton?.text = CheckoutButtonText.build(
            isZeroDollarOrder(),
            isVcOnlyOrder(),
            resources,
            AppState.cart?.orderType,
            CyneTor.instance.walletInterface?.name
        )
    }

    private fun setIsDeliveryOrder() {
        // An order counts as delivery only when the cart is FOOD or MERCHANDISE and the menu
        // fulfillment is a delivery type. For example, FOOD with DELIVERY_FRIEND gives true,
        // MERCHANDISE with PICKUP gives false, and a null cart gives false.
        val orderTypesForDelivery = arrayOf(
            OrderType.FOOD.value,
            OrderType.MERCHANDISE.value)
        val deliveryFulfillmentTypes = arrayOf(
            FulfillmentType.DELIVERY.value,
            FulfillmentType.DELIVERY_FIND.value,
            FulfillmentType.DELIVERY_FRIEND.value)

        checkoutViewModel.isDeliveryOrder =
            orderTypesForDelivery.contains(AppState.cart?.orderType) &&
            deliveryFulfillmentTypes.contains(menuViewModel.menu?.fulfillmentType)
    }

    private fun setOnClickListeners() {
        // The delivery update button is wired separately, in handleDeliveryUpdateButtonVisibility.
        val view = checkoutViewBinding
        view.backButton.setOnClickListener(this)
        view.checkoutAddMoreButton.setOnClickListener(this)
        view.completeOrderButton.setOnClickListener(this)
        view.orderAheadButton.setOnClickListener(this)
        view.checkoutApplyCodeButton.setOnClickListener(this)
    }

    internal fun setUpTipRecyclerView() {
        val order = AppState.INSTANCE.orderTotal
        // When there are no suggestions, the whole tip group is hidden.
        if (order?.tipSuggestions.isNullOrEmpty()) {
            checkoutViewBinding.checkoutTipGroup.visibility = GONE
            Log.d("CheckoutFragment", "No Tip Suggestions: ${order?.tipSuggestions}")
        } else {
            val context = checkoutViewBinding.tipRecyclerView.context
            val tipLayoutManager = FlexboxLayoutManager(context)
            // Keep all tip suggestions on a single row
            tipLayoutManager.flexWrap = FlexWrap.NOWRAP
            tipLayoutManager.flexDirection = FlexDirection.ROW
            checkoutViewBinding.tipRecyclerView.layoutManager = tipLayoutManager

            // Each tip pick runs CheckoutItemUpdater on the chosen item, then calls keepTip and
            // completeViewSetup to refresh the cart view.
            val tipsAdapter = TipAdapter { CheckoutItemUpdater(this).invoke(it); keepTip(); completeViewSetup() }
            checkoutViewBinding.tipRecyclerView.adapter = tipsAdapter
            // The non-null assertion is covered by the empty check above.
            tipsAdapter.setData(order?.tipSuggestions!!.asTipSuggestionItems())
            checkoutViewBinding.checkoutTipGroup.visibility = VISIBLE
            Log.d("CheckoutFragment", "Tip Suggestions Found: ${order.tipSuggestions}")
        }
    }

    // Runs on GlobalScope, but its UI work is done on the main dispatcher; callers may await the
    // returned Deferred.
    internal fun setupVcBasedOnLoyaltyAsync(): Deferred<Unit> = GlobalScope.async {
        withContext(Dispatchers.Main) {
            // The toggle group shows only when a loyalty balance exists and the cart allows
            // virtual currency.
            handleVcCheckoutToggleVisibility(checkoutViewModel.loyaltyBalance != null)
            updateRemainingBalance()
            setCompleteOrderButtonText()
        }
    }

    private fun showPayNowProgressBar() {
        val progress = view?.findViewById<ProgressBar>(R.id.checkoutProgressIndicator)
        progress?.visibility = VISIBLE

        if (payNowSpinnerIndeterminateDrawable == null) {
            // mutate gives this bar its own drawable state, so the tint does not spread to other
            // views sharing the drawable. The non-null assertion throws if the bar or its drawable
            // is absent on the first show.
            payNowSpinnerIndeterminateDrawable = progress?.indeterminateDrawable?.mutate()!!
            payNowSpinnerIndeterminateDrawable!!.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.vnOrderColorOnAccent),
                PorterDuff.Mode.SRC_IN
            )
        }
        progress?.indeterminateDrawable = payNowSpinnerIndeterminateDrawable
        payNowInProgress = true
    }

    private fun showShimmer() {
        checkoutViewBinding.loadingShimmer?.visibility = VISIBLE
        // Alpha highlight that repeats every 1000 ms, with no tilt and a highlight alpha of 0.2.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setRepeatDelay(1000L)
            .setTilt(0.0f)
            .setHighlightAlpha(0.2f)
            .build()
        checkoutViewBinding.loadingShimmer?.setShimmer(shimmer)
        checkoutViewBinding.loadingShimmer?.startShimmer()
        // Hides the real content while the placeholder runs; stopShimmer restores the same three
        // views.
        checkoutViewBinding.contactText?.visibility = GONE
        checkoutViewBinding.pickupLabelTextView?.visibility = GONE
        checkoutViewBinding.checkoutLayout?.visibility = GONE
    }

    private fun stopShimmer() {
        checkoutViewBinding.loadingShimmer?.stopShimmer()
        checkoutViewBinding.loadingShimmer?.visibility = GONE
        checkoutViewBinding.checkoutLayout?.visibility = VISIBLE
        checkoutViewBinding.contactText?.visibility = VISIBLE
        checkoutViewBinding.pickupLabelTextView?.visibility = VISIBLE
    }

    private fun updateCartEntryAdapterEntries() {
        val cart = AppState.cart
        // When no total is stored yet, a new Order is passed so OrderBodies.toPostBody still gets
        // one. Without a cart, the adapter receives null entries.
        val order = AppState.INSTANCE.orderTotal ?: Order()
        val entries = cart?.let { OrderBodies.toPostBody(it, order) }
        cartEntryAdapter?.setEntries(entries)
    }

    internal fun updateRemainingBalance() {
        val total = checkoutViewModel.orderTotals?.grandTotal
        // The balance is converted from cents to dollars. With a 12.50 total and 800 cents the
        // difference is 4.5, shown as $4.50 in US currency format. With the switch off, both
        // LiveData fields are set to null.
        val balance = checkoutViewModel.loyaltyBalance?.loyaltyBalanceInCents?.div(100)

        val switch = view?.findViewById<SwitchCompat>(R.id.checkoutUseVirtualCurrencySwitch)

        if (switch != null && switch.isChecked) {
            val diff = (total ?: 0.0) - (balance ?: 0.0)
            val formattedRemaining = NumberFormat.getCurrencyInstance(Locale.US).format(diff)

            checkoutViewModel.remainingAmount.value = diff
            checkoutViewModel.remainingBalanceText.value =
                String.format(getString(R.string.checkoutRemainingBalance), formattedRemaining)
        } else {
            checkoutViewModel.remainingAmount.value = null
            checkoutViewModel.remainingBalanceText.value = null
        }
    }

    override fun onCancel() {
        // Resets the progress state, then forwards the cancel to the payment fragment held in
        // PaymentState.
        payNowInProgress = false
        hidePayNowProgressBar()
        PaymentState.INSTANCE.paymentProcessableFragment?.onCancel(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the virtual-currency switch is handled, and the choice is persisted through
        // PaymentState first.
        if (buttonView?.id == R.id.checkoutUseVirtualCurrencySwitch) {
            PaymentState.INSTANCE.setVirtualCurrencyEnabled(requireContext(), isChecked)

            // isPaymentProcessing keeps repeated switch-ons from requesting more refreshes. A
            // ticketing refresh is asked for only when the loyalty user or balance is absent.
            if (isChecked && !checkoutViewModel.isPaymentProcessing) {
                checkoutViewModel.isPaymentProcessing = true

                if (checkoutViewModel.loyaltyUser == null || checkoutViewModel.loyaltyBalance == null) {
                    CyneTor.instance.ticketingInterface?.refresh()
                }
            }
            updateRemainingBalance()
            setCompleteOrderButtonText()
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        // Each findViewById branch returns the clicked view itself when it carries that id and
        // null otherwise, so only the matching branch equals viewId. The delivery button is
        // matched by its id directly.
        when (viewId) {
            view?.findViewById<MaterialButton>(R.id.backButton)?.id -> backClicked()
            view?.findViewById<MaterialButton>(R.id.checkoutAddMoreButton)?.id -> addMoreClicked()
            view?.findViewById<MaterialButton>(R.id.completeOrderButton)?.id -> completeOrderClicked()
            view?.findViewById<MaterialButton>(R.id.orderAheadButton)?.id -> orderAheadClicked()
            view?.findViewById<MaterialButton>(R.id.checkoutApplyCodeButton)?.id -> applyPromoCodeClicked()
            R.id.delivery_update_button -> navToSeatPicker()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed here and unsubscribed in onDestroy; changes arrive in onConnectivityChanged.
        CyneTor.instance.subscribeConnectivityChanged(requireActivity(), this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Lets the seat picker call storeCapturedSeatMetadata on this fragment.
        standsViewModel.deliveryMetadataDelegate = this

        checkoutViewBinding.apply {
            // The binding can observe the view model's LiveData only while a lifecycle owner is
            // set.
            lifecycleOwner = this@CheckoutFragment
            setViewModel(checkoutViewModel)
            setLoading(false)
        }
        checkoutViewModel.apply {
            // The signed-in user's email takes priority over the saved one; the name always comes
            // from preferences.
            email.value =
                CyneTor.instance.user?.emailAddress
                    ?: UserPreferences.getEmail(requireContext())
            customerName.value = UserPreferences.getName(requireContext())
        }
        // Each change in redemption re-runs the virtual-currency visibility for the current view
        // lifecycle.
        checkoutViewModel.loyaltyRedeemedLiveData.observe(viewLifecycleOwner,
            Observer { handleFullVcCheckoutVisibility(it) })
        checkoutViewModel.addListener(this)
        return checkoutViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the reorder selection, the online flag and the stored order total in AppState, so
        // a later checkout does not reuse them.
        clearReorderValues()
        LoginResultNotifier.INSTANCE.removeLoginResultListener(this)
        CyneTor.instance.unsubscribeConnectivityChanged(this)
    }

    override fun onDetach() {
        super.onDetach()

        // An experience cart is dropped when leaving checkout
        if (AppState.cart?.orderType == OrderType.EXPERIENCE.value) {
            AppState.cart = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onDestroy.
        LoginResultNotifier.INSTANCE.addLoginResultListener(this)
        // Restoring the switch before attaching the listener keeps the first restore from running
        // onCheckedChanged. On later resumes the listener is already attached, so the restore does
        // trigger it.
        view?.findViewById<SwitchCompat>(R.id.checkoutUseVirtualCurrencySwitch)?.let {
            it.isChecked = PaymentState.INSTANCE.isVirtualCurrencyEnabled(requireContext(), false)
        }
        view?.findViewById<SwitchCompat>(R.id.checkoutUseVirtualCurrencySwitch)
            ?.setOnCheckedChangeListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Enables Done once the trimmed text has at least one character: " a " enables it, while "
        // " leaves it disabled.
        promoCodeDialogLayout.findViewById<MaterialButton>(R.id.promoCodeDoneButton)
            ?.isEnabled = s?.trim()?.length!! >= 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchSource = arguments?.getString("LAUNCH_SOURCE")
        // Experience carts put the selected event into selectedPayment and switch to the
        // experience layout. Other carts copy the virtual-currency preference into the order
        // context, creating one if absent; with no cart this step does nothing.
        if (AppState.cart?.orderType == OrderType.EXPERIENCE.value) {
            isExperienceCart = true
            checkoutViewModel.selectedPayment = menuViewModel.selectedEvent
            handleUIForExperienceCart()
        } else {
            val currencyEnabled = UserPreferences.isEnabled(requireContext())
            val orderContext = AppState.cart?.orderContext
            if (orderContext != null) {
                orderContext.flag = currencyEnabled
            } else {
                val newOrderContext = OrderContext()
                newOrderContext.flag = currencyEnabled
                AppState.cart?.orderContext = newOrderContext
            }
        }
        // Order matters here. The visibility handlers read state set above, and
        // setCartEntryAdapter must come before setCartRecyclerView, which attaches that adapter.
        handleUIForMenuLoading()
        handleTitleLabels()
        handleDeliveryUpdateButtonVisibility()
        handlePromoCodeVisibility()
        handleNameEntryVisibility()
        handleFullVcCheckoutVisibility(vcEnabledForCart())
        view.findViewById<TextView>(R.id.checkoutVirtualCurrencyNameTextView)?.text =
            String.format(getString(R.string.checkoutVcName), CyneTor.instance.walletInterface?.name)
        setBackNavigationLabelText()
        setOnClickListeners()
        setCartEntryAdapter()
        setCartRecyclerView()
        // Changes to the total text go to TipListObserver for as long as the view lifecycle lasts.
        checkoutViewModel.totalText.observe(viewLifecycleOwner, TipListObserver<Any>(this))

        // When online, setup is handed to checkoutViewCreated3 on a background coroutine. When
        // offline, the loyalty-based setup and completeViewSetup run directly.
        if (AppState.INSTANCE.isOnline) {
            GlobalScope.async { checkoutViewCreated3(this) }
        } else {
            setupVcBasedOnLoyaltyAsync()
            completeViewSetup()
        }
        // The tip list and the order-ahead button are set up on the main thread, in a coroutine
        // that runs after this method returns.
        GlobalScope.async {
            withContext(Dispatchers.Main) {
                setUpTipRecyclerView()
                handleOrderAhead()
            }
        }
        // Each tracker records a "Checkout" event for the host activity.
        activity?.let { activity ->
            analytics?.forEach { it.track(activity, "Checkout") }
        }
    }

    private fun handleFullVcCheckoutVisibility(shouldShowCurrencyUI: Boolean) {
        // tipText takes the same visibility as the currency UI, but only when a wallet interface
        // exists.
        var visibility = VISIBLE
        if (shouldShowCurrencyUI && vcEnabledForCart()) {
            updateRemainingBalance()
            checkoutViewBinding.checkoutVirtualCurrencyNameTextView?.text =
                String.format(
                    getString(R.string.checkoutVcName),
                    CyneTor.instance.walletInterface?.name ?: ""
                )
        } else {
            visibility = GONE
        }
        if (CyneTor.instance.walletInterface != null) {
            checkoutViewBinding.tipText?.visibility = visibility
        }
        handleVcCheckoutToggleVisibility(shouldShowCurrencyUI)
    }

    internal fun handleVcCheckoutToggleVisibility(shouldShowToggleUi: Boolean) {
        // The group shows only when the caller's flag is true and the cart allows virtual
        // currency.
        view?.findViewById<Group>(R.id.checkoutVcGroup)?.visibility =
            if (shouldShowToggleUi && vcEnabledForCart()) {
                VISIBLE
            } else {
                GONE
            }
    }

    internal fun clearReorderValues() {
        AppState.INSTANCE.setSelectedOrder(null)
        AppState.INSTANCE.setOnline(false)
        AppState.INSTANCE.orderTotal = null
    }

    private fun completeOrderClicked() {
        // The checks stop at the first failure, each showing its own error. Connectivity is
        // checked last, after the email and name have been saved.
        if (!isOrderAheadValid()) {
            return
        }
        if (!isEmailAddressValid()) {
            return
        }
        if (!isDeliveryValid()) {
            return
        }
        if (!isConnectivityValid()) {
            return
        }

        val payments = getPaymentsForOrder(null)

        // The zero total is tested first, so a zero-dollar order never reaches the VC-only branch.
        // Only the remaining orders go through the payment fragment, and nothing happens if
        // PaymentState holds none.
        when {
            isZeroDollarOrder() -> setUpZeroDollarOrder(payments)
            isVcOnlyOrder() -> setUpVcOnlyOrder(payments)
            else -> PaymentState.INSTANCE.paymentProcessableFragment?.let {
                beginPaymentProcess(it, FragmentHolder.INSTANCE.fragment)
            }
        }
    }

    internal fun completeViewSetup() {
        val cart = AppState.cart
        val cartEntries = cart?.cartEntries

        // Adapter entries refresh at once; the rest of the setup runs in lifecycleScope, which
        // then re-evaluates the shimmer.
        updateCartEntryAdapterEntries()
        lifecycleScope.launch {
            if (cart != null) {
                CheckoutCompleteViewSetup(this@CheckoutFragment, cart).run()
            }
            handleUIForMenuLoading()
        }

        // Begin-checkout analytics fire on every call, so each tip change that calls this method
        // reports again.
        cartEntries?.let { trackBeginCheckout(it) }
    }

    private fun getEventDateDetailText(): String {
        // Returns empty text unless both the event date and the event time are non-blank.
        val eventDate = checkoutViewModel.menu?.eventDate
        var eventInfo = ""
        if (!eventDate.isNullOrBlank()) {
            val eventTime = checkoutViewModel.menu?.eventTime
            if (!eventTime.isNullOrBlank()) {
                eventInfo = String.format(
                    getString(R.string.event_date_info),
                    checkoutViewModel.menu?.eventDate ?: "",
                    checkoutViewModel.menu?.eventTime ?: ""
                )
            }
        }
        return eventInfo
    }

    private fun shouldApplyVirtualCurrency(): Boolean {
        // Requires the toggle group to be visible, the switch to be on and a positive balance in
        // cents; a null balance counts as zero.
        if (checkoutVcGroup.visibility == VISIBLE && checkoutUseVirtualCurrencySwitch.isChecked) {
            val balance = checkoutViewModel.loyaltyBalance?.loyaltyBalanceInCents ?: 0.0
            if (balance > 0.0) {
                return true
            }
        }
        return false
    }

    // Without a cart this returns false.
    private fun vcEnabledForCart() = AppState.cart?.let {
        VirtualCurrencyHelper.isApplicable(it)
    } ?: false

    private fun setUpZeroDollarOrder(payments: ArrayList<Payment>) {
        // The button is disabled and the spinner shown before posting, so a second tap cannot post
        // the order again.
        view?.findViewById<MaterialButton>(R.id.completeOrderButton)?.isEnabled = false
        showPayNowProgressBar()
        postOrderAndShowCheckoutSummary(payments)
    }

    private fun setUpVcOnlyOrder(payments: ArrayList<Payment>) {
        // Same steps as the zero-dollar path; here the payments list holds the single
        // virtual-currency entry.
        view?.findViewById<MaterialButton>(R.id.completeOrderButton)?.isEnabled = false
        showPayNowProgressBar()
        postOrderAndShowCheckoutSummary(payments)
    }

    override fun onPaymentResult(paymentResult: PaymentResult) {
        // The nonce is stored on the cart before the background handling in checkoutPaymentResult
        // starts.
        AppState.cart?.paymentMethodNonce = paymentResult.nonce
        GlobalScope.async { checkoutPaymentResult(paymentResult) }
    }

    override fun setPickupTimeText(text: String) {
        // Called by TimePickerFragment through TimePickerDelegate once a time is chosen.
        orderAheadButton.text = text
    }

    fun showCustomTipDialog(tipSuggestionItem: TipSuggestionItem) {
        // A chosen custom amount runs TipSuggestionAction, then keepTip and completeViewSetup, the
        // same sequence as a pick from the tip list.
        CustomTipDialogFragment(tipSuggestionItem) { TipSuggestionAction(this, tipSuggestionItem).invoke(it); keepTip(); completeViewSetup() }
            .show(requireFragmentManager(), paymentFragmentTag)
    }

    private fun removeCartEntry(cartEntryUUID: String?) {
        // Runs in GlobalScope, so the removal is not cancelled along with this fragment.
        GlobalScope.async { checkoutRemoveCartEntryCoroutine(cartEntryUUID) }
    }

    internal fun showPaymentErrorMessage(errorMessage: String?) {
        var title = context?.getString(R.string.unableToPerformTransaction)
        var body = context?.getString(R.string.transactionFailGeneralMessage)
        // Any message containing "authorization" switches to the authorization-failed wording;
        // null and other messages get the general failure text.
        if (errorMessage != null && errorMessage.contains("authorization")) {
            title = context?.getString(R.string.authorizationFailed)
            body = context?.getString(R.string.transactionFailAuthorizationMessage)
        }
        AlertDialog.Builder(requireContext(), R.style.VNDialogFragment)
            .setTitle(title)
            .setMessage(body)
            .setNegativeButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // OK also re-enables the complete button, and any dismissal clears
                // payNowInProgress.
                hidePayNowProgressBar()
            }
            .setOnDismissListener { payNowInProgress = false }
            .show()
    }

    // The "reestablished" message appears only when CyneTor reports it was not connected before.
    override fun onConnectivityChanged(isConnected: Boolean) {
        // While offline, a persistent snackbar is kept in connectivitySnackbar and the complete
        // button stays disabled; reconnecting dismisses that snackbar and re-enables the button.
        if (isConnected) {
            view?.let {
                if (connectivitySnackbar != null) {
                    connectivitySnackbar!!.dismiss()
                    connectivitySnackbar = null
                }
                if (!CyneTor.instance.wasConnected) {
                    SnackbarHelper.showSnackbar(it, "Connection Reestablished", "OK",
                        ContextCompat.getColor(requireActivity(), R.color.vnColorAccent))
                }
                completeOrderButton.isEnabled = true
            }
        } else {
            view?.let {
                connectivitySnackbar = SnackbarHelper.showPersistentSnackbar(it,
                    "Please reconnect to the internet", "OK",
                    ContextCompat.getColor(requireActivity(), R.color.vnColorAccent))
                completeOrderButton.isEnabled = false
            }
        }
    }

    private fun addMoreClicked() {
        // Embedded launches pop the host fragment's back stack or fall back to the activity's back
        // press. Coming from order summary or my orders, it moves forward to the menu; otherwise
        // it pops back to the previous screen.
        if (launchSource != null && launchSource == "VN_NAVIGATION_CONTROLLER") {
            if (FragmentHolder.INSTANCE.fragment != null) {
                FragmentHolder.INSTANCE.fragment?.fragmentManager?.popBackStackImmediate()
            } else {
                activity?.onBackPressed()
            }
        } else if (backText == "ORDER SUMMARY" || backText == "MY ORDERS") {
            Navigation.findNavController(requireView()).navigate(R.id.menuFragment)
            CyneTor.instance.coreNavigation?.onNavigateForward()
        } else {
            Navigation.findNavController(requireView()).popBackStack()
            CyneTor.instance.coreNavigation?.onBack()
        }
    }

    private fun applyPromoCodeClicked() {
        // Inflated without a parent because the AlertDialog supplies its own container.
        val alertDialogLayout = layoutInflater.inflate(R.layout.promo_code_dialog, null)
        val closeButton =
            alertDialogLayout.findViewById<MaterialButton>(R.id.promoCodeCloseButton)
        val doneButton =
            alertDialogLayout.findViewById<MaterialButton>(R.id.promoCodeDoneButton)
        val promoCodeEditText =
            alertDialogLayout.findViewById<TextInputEditText>(R.id.promoCodeEditText)

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(alertDialogLayout)
            .create()

        promoCodeEditText.requestFocus()
        showKeyboard(true)

        // Done stays disabled until onTextChanged sees a non-blank code; this fragment is
        // registered as the text watcher.
        doneButton.isEnabled = false
        promoCodeEditText.addTextChangedListener(this)

        closeButton.setOnClickListener {
            showKeyboard(false)
            alertDialog.dismiss()
        }
        doneButton.setOnClickListener(PromoCodeClickListener(this, doneButton, promoCodeEditText, alertDialog))

        // Stored so that onTextChanged and showKeyboard can reach the dialog's views.
        promoCodeDialogLayout = alertDialog
        alertDialog.show()
    }

    private fun backClicked() {
        // Uses the same embedded check as addMoreClicked; otherwise it pops the navigation back
        // stack and notifies core navigation.
        if (launchSource != null && launchSource == "VN_NAVIGATION_CONTROLLER") {
            if (FragmentHolder.INSTANCE.fragment != null) {
                FragmentHolder.INSTANCE.fragment?.fragmentManager?.popBackStackImmediate()
            } else {
                fragmentManager?.popBackStack()
            }
        } else {
            findNavController().popBackStack()
            CyneTor.instance.coreNavigation?.onBack()
        }
    }

    internal fun getPaymentsForOrder(paymentMethod: PaymentMethodResponse?): ArrayList<Payment> {
        val payments = arrayListOf<Payment>()
        // The grand total is converted to whole cents, so 12.34 becomes 1234 and a null total
        // becomes 0.
        val total = ((checkoutViewModel.orderTotals?.grandTotal ?: 0.0) * 100).roundToInt()

        var currencyBalance = 0
        if (shouldApplyVirtualCurrency()) {
            checkoutViewModel.loyaltyBalance?.loyaltyBalanceInCents?.let {
                currencyBalance = it.roundToInt()
            }
        }

        // If there is enough virtual currency to pay for the entire order, only virtual currency is used
        if (currencyBalance >= total && total > 0) {
            // A balance that covers the whole total yields a single currency payment for the
            // total; for example, 2000 cents against a 1234 total gives one 1234-cent entry.
            payments.add(
                Payment(name = CyneTor.instance.config?.magicMoney?.name ?: "magic_money",
                        amount = total))
        } else {
            // Otherwise any positive balance is used first and the card covers the rest. A 1234
            // total with a 500 balance gives a 500-cent currency payment plus a 734-cent
            // credit_card payment; with no balance, only a 1234-cent card payment is added.
            if (currencyBalance > 0) {
                payments.add(
                    Payment(name = CyneTor.instance.config?.magicMoney?.name ?: "magic_money",
                            amount = currencyBalance))
            }
            payments.add(Payment(name = "credit_card", amount = total - currencyBalance))
        }

        // Each tracker records the payment method; without one, it records the currency name with
        // the id "none". A method with a null id throws on the non-null assertion.
        analytics?.forEach {
            if (paymentMethod != null) {
                it.setPayment(paymentMethod.name, paymentMethod.id!!)
            } else {
                it.setPayment(CyneTor.instance.config?.magicMoney?.name ?: "magic_money", "none")
            }
        }
        return payments
    }

    internal fun showKeyboard(shouldShowKeyboard: Boolean) {
        val inputManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
        if (shouldShowKeyboard) {
            // SHOW_FORCED toggles the keyboard on. Hiding uses the promo field's window token, so
            // it needs promoCodeDialogLayout to be set.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            inputManager.hideSoftInputFromWindow(
                promoCodeDialogLayout.findViewById<TextInputEditText>(R.id.promoCodeEditText)?.windowToken, 0)
        }
    }

    override fun onPaymentRetrieved(paymentResult: PaymentResult?) {
        // Only a null result is handled here: progress is cleared on the main thread.
        if (paymentResult == null) {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    payNowInProgress = false
                    hidePayNowProgressBar()
                }
            }
        }
    }

    private fun beginPaymentProcess(
        paymentProcessableFragment: PaymentProcessableFragment,
        baseFragment: Fragment?
    ) {
        // Disabled before the fragment is added, so a repeated tap cannot start a second payment.
        view?.findViewById<MaterialButton>(R.id.completeOrderButton)?.isEnabled = false

        if (baseFragment != null) {
            // The payment fragment is added only if none exists under the tag, and on the
            // base-fragment path it also gets a back stack entry. executePendingTransactions
            // commits it at once, so the lookup below finds it.
            if (baseFragment.fragmentManager?.findFragmentByTag(paymentFragmentTag) == null) {
                baseFragment.fragmentManager?.beginTransaction()
                    ?.add(paymentProcessableFragment, paymentFragmentTag)
                    ?.addToBackStack("CyneTor.PaymentProcessableFragment")
                    ?.commit()

                baseFragment.fragmentManager?.executePendingTransactions()
            }
            showPayNowProgressBar()

            // The listener is set on whichever fragment holds the tag, whether just added or
            // already present.
            val f = baseFragment.fragmentManager?.findFragmentByTag(paymentFragmentTag)
            (f as? PaymentProcessableFragment)?.setListener(this)
        } else {
            if (fragmentManager?.findFragmentByTag(paymentFragmentTag) == null) {
                fragmentManager?.beginTransaction()
                    ?.add(paymentProcessableFragment, paymentFragmentTag)
                    ?.commit()

                fragmentManager?.executePendingTransactions()
            }
            showPayNowProgressBar()

            val f = fragmentManager?.findFragmentByTag(paymentFragmentTag)
            (f as? PaymentProcessableFragment)?.setListener(this)
        }
    }

    internal fun postOrderAndShowCheckoutSummary(payments: ArrayList<Payment>) {
        // requireView throws if this is called after the view has been destroyed.
        val view = requireView()
        val cart = AppState.cart
        val cartEntries = cart?.cartEntries

        if (cart != null) {
            cart.email = checkoutViewModel.email.value
            // Converts the tip from dollars to cents, so 2.50 becomes 250.
            cart.tipAmount = ((checkoutViewModel.orderTotals?.tip ?: 0.0) * 100).roundToInt()
            cart.payments = payments

            if (cart.orderContext == null) {
                // A new transaction id is generated only when the cart has no order context yet.
                val transactionId = UUID.randomUUID().toString()
                val flag = UserPreferences.isEnabled(requireActivity())
                cart.orderContext = OrderContext(transactionId = transactionId, flag = flag)
            }

            val stand = standsViewModel.stand
            if (stand != null) {
                stand.fulfillmentType?.let {
                    if (it.contentEquals(FulfillmentType.DELIVERY.value)) {
                        // A delivery order needs seat metadata, otherwise return to the seat picker
                        standsViewModel.seat?.apply {
                            name = getString(R.string.delivery_suite_fill)
                            cart.seat = fulfillment
                        } ?: navToSeatPicker()
                    }
                }
                // The non-null assertion throws when isOrderAhead is null. The date is formatted
                // as yyyy-MM-dd in Locale.US.
                if (stand.isOrderAhead!!) {
                    val date = timePickerViewModel.selectedDate
                    cart.date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                    cart.time = timePickerViewModel.selectedTime
                }
            }
        }
        // Progress is cleared and checkout progress tracked before postOrder runs inside
        // lifecycleScope.
        lifecycleScope.launch {
            payNowInProgress = false
            hidePayNowProgressBar()
            cartEntries?.let { trackCheckoutProgress(it, cart?.orderType ?: "") }
            view.isEnabled = true
            postOrder(cart, cartEntries, view)
        }
    }

    override fun removeCartEntryDialog(cartEntry: CartEntry) {
        val dialog = RemoveCartEntryDialogFragment()
        dialog.viewModel = checkoutViewModel
        // The prompt is filled with the entry's quantity and item name, using an empty name when
        // there is no item.
        dialog.message = getString(R.string.remove_from_cart, cartEntry.quantity, cartEntry.item?.name ?: "")
        // The removal and its analytics run only when OK is tapped; a null quantity is tracked as
        // 0.
        dialog.removeListener = {
            removeCartEntry(cartEntry.uuid)
            cartEntry.item?.let { trackRemoveFromCart(it, (cartEntry.quantity ?: 0).toLong()) }
        }
        fragmentManager?.let { dialog.show(it, dialog.tag) }
    }

    internal fun showCouldNotCreateCartDialog(e: Exception? = null) {
        // Logs the exception (which may be null) before showing a title-only error dialog.
        Log.e("CheckoutFragment", "Could not create cart.", e)
        val errorDialog = ErrorDialogFragment()
        errorDialog.setTitle(getString(R.string.cant_create_cart_for_reorder))
        fragmentManager?.let { errorDialog.show(it, errorDialog.tag) }
    }

    private fun trackRemoveFromCart(item: Item, quantity: Long) {
        // The category is found by matching the item's category uuid against the menu items; it is
        // null when there is no match.
        val category = menuViewModel.menuItems?.firstOrNull {
            it.uuid == item.categoryUuid
        }

        // With no add-to-cart menu the first variant is used; otherwise, the variant whose menu
        // uuid matches that menu.
        val variant = if (addToCartViewModel.menu == null) {
            item.variants?.firstOrNull()
        } else {
            item.variants?.firstOrNull { it.menuUuid == addToCartViewModel.menu?.uuid }
        }
        val variantName = variant?.name ?: ""

        // The price is converted from cents to dollars, so 450 becomes 4.5, and a null price
        // becomes 0.0.
        analytics?.forEach {
            it.trackRemoveFromCart(item.uuid,
                item.name ?: "",
                category?.name ?: "",
                variantName,
                (item.price ?: 0) / 100.0,
                quantity)
        }
    }

    private fun trackBeginCheckout(cartEntries: List<CartEntry>) {
        // Builds one Bundle per cart entry, using the same category and variant lookup as
        // trackRemoveFromCart.
        val eventCartEntries = arrayListOf<Bundle>()
        val menuItems = menuViewModel.menuItems
        cartEntries.forEach {
            val menuItem = it.item
            val category = menuItems?.firstOrNull { category ->
                category.uuid == menuItem?.categoryUuid
            }

            val variant = if (addToCartViewModel.menu == null) {
                menuItem?.variants?.firstOrNull()
            } else {
                menuItem?.variants?.firstOrNull { variant -> variant.menuUuid == addToCartViewModel.menu?.uuid }
            }
            val variantName = variant?.name ?: ""

            val eventCheckoutProgress = Bundle()
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_ID.toString(), menuItem?.uuid)
            // An entry with no item or no item name throws here, as does a null quantity below.
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_NAME.toString(), menuItem?.name!!)
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_CATEGORY.toString(), category?.name)
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_VARIANT.toString(), variantName)
            eventCheckoutProgress.putDouble(AnalyticsKey.ITEM_PRICE.toString(),
                (menuItem.price ?: 0) / 100.0)
            // The currency is always reported as "USD", whatever the locale.
            eventCheckoutProgress.putString(AnalyticsKey.CURRENCY.toString(), "USD")
            eventCheckoutProgress.putLong(AnalyticsKey.QUANTITY.toString(),
                it.quantity!!.toLong())
            eventCartEntries.add(eventCheckoutProgress)
        }
        analytics?.forEach { it.trackBeginCheckout(eventCartEntries) }
    }

    private fun trackCheckoutProgress(cartEntries: ArrayList<CartEntry>, orderState: String) {
        // Same bundle layout as trackBeginCheckout; the order type is passed along as the order
        // state.
        val eventCartEntries = arrayListOf<Bundle>()
        val menuItems = menuViewModel.menuItems
        cartEntries.forEach {
            val menuItem = it.item
            val category = menuItems?.firstOrNull { category ->
                category.uuid == menuItem?.categoryUuid
            }

            val variant = if (addToCartViewModel.menu == null) {
                menuItem?.variants?.firstOrNull()
            } else {
                menuItem?.variants?.firstOrNull { variant -> variant.menuUuid == addToCartViewModel.menu?.uuid }
            }
            val variantName = variant?.name ?: ""

            val eventCheckoutProgress = Bundle()
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_ID.toString(), menuItem?.uuid)
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_NAME.toString(), menuItem?.name!!)
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_CATEGORY.toString(), category?.name)
            eventCheckoutProgress.putString(AnalyticsKey.ITEM_VARIANT.toString(), variantName)
            eventCheckoutProgress.putDouble(AnalyticsKey.ITEM_PRICE.toString(),
                (menuItem.price ?: 0) / 100.0)
            eventCheckoutProgress.putString(AnalyticsKey.CURRENCY.toString(), "USD")
            eventCheckoutProgress.putLong(AnalyticsKey.QUANTITY.toString(),
                it.quantity!!.toLong())
            eventCartEntries.add(eventCheckoutProgress)
        }
        analytics?.forEach { it.trackCheckoutProgress(eventCartEntries, orderState) }
    }

    override fun storeCapturedSeatMetadata(seat: Seat) {
        // The seat is stored and the titles refreshed on the main thread, so handleTitleLabels can
        // update views.
        GlobalScope.async {
            withContext(Dispatchers.Main) {
                standsViewModel.seat = seat
                handleTitleLabels()
            }
        }
    }

    /** The fragment's members under the names its Java pieces (TipListObserver, CheckoutResourcesProvider) call. */
    companion object {
        @JvmStatic fun invokeGetCheckoutViewBinding(fragment: CheckoutFragment) = fragment.checkoutViewBinding
        @JvmStatic fun invokeGetCheckoutViewModel(fragment: CheckoutFragment) = fragment.checkoutViewModel
        @JvmStatic fun invokeOnTipChanged(fragment: CheckoutFragment) = fragment.onTipChanged()
        @JvmStatic fun invokeGetLifecycleScope(fragment: CheckoutFragment) = fragment.lifecycleScope
    }
}
