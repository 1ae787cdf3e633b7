/*
 * Holds checkout screen state as LiveData fields and plain vars, and wraps order placement,
 * totals, promo-code and cart-summary work in GlobalScope async jobs whose Deferred the caller
 * awaits. Those jobs run helper coroutines that are either given this view model or called on it,
 * so they share its fields. Many read-only properties simply return one of the underlying LiveData
 * objects under another name. Payment methods are stored per current CyneTor user through
 * PaymentMethodRepository. Choosing a tip recomputes the shown total from the AppState service
 * charge plus the chosen tip.
 */
package com.cynetor.vnorderui.orders

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cart.CartEntryRepository
import com.cynetor.vnorder.orders.service.OrderService as OrderRepository
import app.cart.OrderStores
import app.cart.model.Cart
import app.cart.model.Order
import model.OrderTotals
import ticketmodel.LoyaltyUser as AccountBalance
import loyalty.StubResponse
import app.menu.model.Event as VenueDetails
import com.cynetor.vnpayment.protocol.PaymentResult
import com.cynetor.vnorderui.model.TipSuggestionItem
import ticketing.TicketingRepository
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState
import com.cynetor.vnpayment.data.PaymentMethod
import com.cynetor.vnpayment.data.PaymentMethodRepository
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CheckoutViewModel(application: Application) : AndroidViewModel(application) {
    internal val orderStores = OrderStores(application)
    internal val cartEntryRepository = CartEntryRepository(application)
    internal val orderRepository = OrderRepository(application)
    private val ticketingRepository = TicketingRepository(application)
    internal val paymentMethodRepository = PaymentMethodRepository(application)
    val userMessage = MutableLiveData<String>()
    val subtotalText = MutableLiveData<String>()
    val serviceChargeText = MutableLiveData<String>()
    val tipAmountText = MutableLiveData<String>()
    val totalText = MutableLiveData<String>()
    val promoCodeError = MutableLiveData<String>()
    val promoCodeSuccess = MutableLiveData<String>()
    val loyaltyLabel = MutableLiveData<String>()
    val paymentLabel = MutableLiveData<String>()
    val cardLabel = MutableLiveData<String>()
    val taxText = MutableLiveData<String>()
    val totalAmount = MutableLiveData<Double>()
    val discountText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    /**
     * Stays null until set elsewhere; while it is null, selectTipSuggestion leaves it null but
     * still updates the total and tip text.
     */
    var tipSuggestions: List<TipSuggestionItem>? = null
    /**
     * -1 means no selection has been recorded yet.
     */
    var selectedTipIndex = -1
    var paymentProcessing = false
    var orderTotals: OrderTotals? = null
    var selectedPayment: VenueDetails? = null
    var loyaltyRedeemed = false
    var promoCodeVisible = false
    var loyaltyVisible = false
    var loyaltyBalance: AccountBalance? = null
    var loyaltyUser: AccountBalance? = null
    // The checkout screen's fields under the names CheckoutFragment and FragmentCheckoutBinding2 read.
    val serviceCharge get() = serviceChargeText
    val promoCodeText get() = discountText
    val standName = MutableLiveData<String>()
    val customerName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val remainingAmount = MutableLiveData<Double>()
    val remainingBalanceText = MutableLiveData<String>()
    val loyaltyRedeemedLiveData = MutableLiveData<Boolean>()
    val isLoyaltyRedeemed get() = loyaltyRedeemed
    var isDeliveryOrder = false
    /**
     * Has no storage of its own: reads and writes go to paymentProcessing, and the JvmName keeps
     * the Java setter name setIsPaymentProcessing.
     */
    var isPaymentProcessing: Boolean
        get() = paymentProcessing
        @JvmName("setIsPaymentProcessing") set(value) { paymentProcessing = value }
    val menu get() = selectedPayment
    val taxLabel get() = serviceChargeText
    val eventName get() = standName
    val eventDate get() = tipAmountText
    val discount get() = discountText
    val tip get() = taxText
    val tipTitle = MutableLiveData<String>()
    /**
     * Several aliases share one LiveData: totalTitle and eventName both return standName, and
     * seatNote and checkoutNote both return totalText, so a write through any of them reaches
     * every observer of that object.
     */
    val totalTitle get() = standName
    val taxValue get() = userMessage
    val seatNote get() = totalText
    val deliveryNote = MutableLiveData<String>()
    val checkoutNote get() = totalText
    val seatMetadata get() = customerName
    /** The tip suggestions, under the name the tip list's observer (TipListObserver) reads. */
    val tips get() = tipSuggestions
    private val listeners = mutableListOf<Any>()
    fun addListener(listener: Any) { listeners.add(listener) }
    /**
     * Evaluated on each access; with no CyneTor user it throws IllegalArgumentException, which
     * loadPaymentMethod passes on to its caller.
     */
    private val currentUserId: String
        get() {
            val user = CyneTor.user
            return user?.userUUID ?: throw IllegalArgumentException("No user found")
        }

    fun observeCheckoutState(owner: LifecycleOwner) {
        // Does nothing when the repository returns no LiveData; otherwise the observer is bound to
        // owner's lifecycle and given this view model.
        ticketingRepository.getLoyaltyLiveData()?.observe(owner, LoyaltyBalanceObserver(this))
    }

    fun createCartAsync(cart: Cart?): Deferred<OrderTotals?> {
        val calculateTotalsCoroutine: suspend kotlinx.coroutines.CoroutineScope.() -> OrderTotals? = { calculateTotals(this@CheckoutViewModel, cart) }
        // GlobalScope.async with no context runs on Dispatchers.Default; a failure is kept in the
        // Deferred and rethrown when the caller awaits it.
        return GlobalScope.async(block = calculateTotalsCoroutine)
    }

    fun submitOrderAsync(cart: Cart): Deferred<Order> {
        val placeOrderCoroutine: suspend kotlinx.coroutines.CoroutineScope.() -> Order = { this@CheckoutViewModel.placeOrderCoroutine(cart) as Order }
        return GlobalScope.async(block = placeOrderCoroutine)
    }

    fun placeOrderAsync(cart: Cart): Deferred<Order> {
        val placeExperienceOrderCoroutine: suspend kotlinx.coroutines.CoroutineScope.() -> Order = { placeExperienceOrder(this@CheckoutViewModel, cart) }
        return GlobalScope.async(block = placeExperienceOrderCoroutine)
    }

    fun createOrderAsync(cart: Cart?, venue: VenueDetails?): Deferred<OrderTotals?> {
        // cart!! runs inside the job, so a null cart surfaces as a NullPointerException at await
        // rather than at this call.
        val calculateExperienceTotalsCoroutine: suspend kotlinx.coroutines.CoroutineScope.() -> OrderTotals? = { CalculateExperienceTotalsCoroutine(this@CheckoutViewModel, cart!!, venue).run() }
        return GlobalScope.async(block = calculateExperienceTotalsCoroutine)
    }

    fun applyPromoCodeAsync(promoCode: String?): Deferred<Unit> {
        val applyPromoCodeCoroutine = ApplyPromoCodeCoroutine(this, promoCode)
        return GlobalScope.async(block = applyPromoCodeCoroutine)
    }

    fun loadCartAsync(order: Order): Deferred<Cart?> {
        // Unlike the other wrappers, this starts no coroutine itself and returns the Deferred from
        // OrderStores directly.
        return orderStores.fetchCartAsync(order, true)
    }

    fun saveLoyaltyUser(loyaltyUser: AccountBalance) {
        ticketingRepository.saveLoyaltyUser(loyaltyUser)
    }

    fun saveCartAsync(cart: Cart?, isExperienceOrder: Boolean = false): Deferred<Unit> {
        val updateTotalSummaryAsyncContinuation: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { updateTotalSummaryAsync(cart, isExperienceOrder) }
        return GlobalScope.async(block = updateTotalSummaryAsyncContinuation)
    }

    suspend fun updateExperienceTotalSummary(cart: Cart?, venue: VenueDetails?, unused: Boolean, useLoyalty: Boolean): Deferred<Unit> {
        // Switches to the main thread; venue!! and cart!! throw for null arguments, and the
        // helper's result is cast to Deferred<Unit>.
        return withContext(
            Dispatchers.Main,
            { updateExperienceTotalSummaryCoroutine(venue!!, unused, useLoyalty, cart!!) as Deferred<Unit> }
        )
    }

    suspend fun savePaymentMethod(paymentResult: PaymentResult?): Any? {
        return withContext(Dispatchers.IO) { savePaymentMethodCoroutine(paymentResult!!) }
    }

    suspend fun loadPaymentMethod(sync: Boolean = false): PaymentMethod? {
        return paymentMethodRepository.getPaymentMethod(currentUserId, sync)
    }

    suspend fun removePaymentMethod() {
        try {
            // Removal is only requested when a stored method exists; a missing user or a
            // repository failure is logged and swallowed, not thrown.
            if (loadPaymentMethod() != null) {
                paymentMethodRepository.removePaymentMethod(currentUserId)
            }
        } catch (e: Exception) {
            Log.w("CheckoutViewModel", "Failed to remove payment method", e)
        }
    }

    fun selectTipSuggestion(tipSuggestionItem: TipSuggestionItem, customAmount: Int? = null) {
        // Every suggestion is copied: the custom one takes customAmount and is marked selected
        // whenever customAmount is given, and each other one is selected only if it equals
        // tipSuggestionItem.
        tipSuggestions =
            tipSuggestions?.map { suggestion: TipSuggestionItem ->
                // The index is taken from the previous selection state
                if (suggestion.tipSelected) {
                    selectedTipIndex = suggestion.index
                }
                if (suggestion.tipCustom && customAmount != null) {
                    suggestion.copy(tipSelected = true, tipAmountInCents = customAmount)
                } else {
                    suggestion.copy(tipSelected = suggestion == tipSuggestionItem)
                }
            }
        // Example: a 250-cent tip and a 300-cent service charge give 2.5 and 3.0, so totalText
        // shows $5.50 and tipAmountText $2.50; the tip is read from the passed item, not from
        // customAmount.
        val tipAmount = tipSuggestionItem.tipAmountInCents / 100.0
        val servicesChargeCents = (AppState.INSTANCE.getOrderTotal()?.serviceChargeCents ?: 0) / 100.0
        // The total is only the service charge plus the tip; when AppState has no order total, the
        // service charge counts as zero.
        val newTotal = servicesChargeCents + tipAmount
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        orderTotals?.total = newTotal
        orderTotals?.tip = tipAmount
        totalText.value = format.format(newTotal)
        tipAmountText.value = format.format(tipAmount)
    }
}
