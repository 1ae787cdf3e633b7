/*
 * Backs an experience item's detail screen. It holds the chosen variant and event, publishes a
 * ViewState and separate location and permission states through LiveData, and acts as the
 * PaymentHandler for the payment library. setState stores the variant, takes the sale's target
 * location and radius, then calls setStateFromVariant on the main thread. Ticketing-account
 * changes and payment-method refreshes both come back through setState. initialize must be called
 * with a lifecycle owner before the account and payment-method feeds arrive. Location checks need
 * a target location from setState, and handleLocationExclusivity creates the LocationHelper that
 * the later location calls rely on.
 */
package com.cynetor.vnorderui.experience.details

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.cynetor.vncore.CyneTor
import repository.UserRepository
import com.cynetor.vnorder.experience.types.Restriction
import app.cart.OrderRepository
import app.menu.model.Variant
import com.cynetor.vnorder.stands.model.VariantSale
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import com.cynetor.vnpayment.BasePaymentListener
import com.cynetor.vnpayment.PaymentHandler
import com.cynetor.vnpayment.data.PaymentMethod
import com.cynetor.vnpayment.data.PaymentMethodRepository
import com.cynetor.vnpayment.navigation.PaymentMethodNavigator
import com.cynetor.vnpayment.protocol.PaymentResult
import app.ticketing.TicketingAccount
import app.ticketing.TicketingAccountRepository
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pricing.VariantRules

/**
 * Passed as the handler argument of BasePaymentListener in addPaymentMethodClicked.
 */
internal class ExperienceDetailViewModel(application: Application) : AndroidViewModel(application),
    PaymentHandler {

    /**
     * Set by handleTicketingAccount to true for any non-null account, even a non-season one, and
     * read through isLoggedIn.
     */
    internal var hasTicketingAccount = false
    /**
     * True only when the account's isSth is true, so a null account or a null flag gives false; it
     * feeds the sale price and setState.
     */
    var isSeasonTicketHolder = false
    /**
     * Passed with isSeasonTicketHolder to VariantRules.getSalePrice, so changing it changes the
     * next salePriceString.
     */
    var isPreferredCardHolder = false
    /**
     * Starts at 2 and is set to 0 by clearMaxItemLimit.
     */
    var maxItemLimit = 2
    /**
     * onLocationInBounds copies the current value, so before any state has been posted the copy is
     * null and null is posted.
     */
    internal val _stateLiveData = MutableLiveData<ViewState>()
    internal val context: Context
        get() = getApplication<Application>()
    private val userRepository = UserRepository(application)
    private val paymentMethodRepository = PaymentMethodRepository(application)
    /**
     * Reuses the shared repository instance. If there is none, it builds one and registers it with
     * setInstance, so later instances share the same repository.
     */
    private val ticketingAccountRepository = TicketingAccountRepository.getInstance() ?: TicketingAccountRepository(application, null).also(TicketingAccountRepository::setInstance)
    internal val orderRepository = OrderRepository(application)
    /**
     * Reset to false by updatePurchaseLimitAsync before the purchase-limit work starts;
     * purchaseLimitUpdated reads and writes this field.
     */
    internal var hasFetchedOrders = false

    /**
     * Created only in handleLocationExclusivity. stopLocationUpdates checks that it is
     * initialized, but findLocationInBounds, requestLocationPermission and requestLocationEnable
     * do not, so they must run after it exists.
     */
    private lateinit var locationHelper: LocationHelper
    /**
     * Assigned by setState when the variant's sale has a location, or by setTargetLocation;
     * handleLocationExclusivity stops if it is still unset.
     */
    private lateinit var targetLocation: Location
    /**
     * setState only overwrites this and targetLocation when the new variant has a location, so a
     * variant without one keeps the previous values.
     */
    private var locationRadiusInMeters: Double = 0.0
    private val _locationStateLiveData: MutableLiveData<LocationState> = MutableLiveData()
    private val _permissionStateLiveData: MutableLiveData<LocationPermissionState> =
        MutableLiveData()

    /**
     * Throws IllegalArgumentException when no user is signed in, so getPaymentMethod and
     * refreshPaymentMethods fail before reaching the repository.
     */
    private val userId: String
        get() {
            return CyneTor.user?.userUUID
                ?: throw IllegalArgumentException("No user found")
        }

    val locationStateLiveData: LiveData<LocationState>
        get() = _locationStateLiveData

    val viewStateLiveData: LiveData<ViewState>
        get() = _stateLiveData

    val permissionStateLiveData: LiveData<LocationPermissionState>
        get() = _permissionStateLiveData

    private val format = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Each Triple is (title, error, action text) resource ids. A restriction that is not in this
     * map gives null from all three getters below.
     */
    private val restrictionTextMappings = mapOf(
        Restriction.SEASON_TICKET_HOLDER to Triple(
            R.string.season_ticket_holder_title,
            R.string.season_ticket_holder_exclusivity_error,
            R.string.sth_action_text
        ),
        Restriction.LOCATION_BOUND to Triple(
            R.string.location_exclusive_title,
            R.string.location_exclusivity_error,
            null // No action text for location-bound items
        ),
        Restriction.PREFERRED_CARD_HOLDER to Triple(
            R.string.preferred_card_holder_title,
            R.string.preferred_card_holder_exclusivity_error,
            R.string.pch_action_text
        )
    )


    internal lateinit var variant: Variant

    private lateinit var eventId: String

    /**
     * Reads and writes the lateinit variant, so reading before setState or an assignment throws
     * UninitializedPropertyAccessException.
     */
    internal var _currentVariant: Variant
        get() = variant
        set(value) { variant = value }

    /**
     * Same aliasing for eventId: reading it before any assignment throws.
     */
    internal var _eventId: String
        get() = eventId
        set(value) { eventId = value }

    /** Signed in to ticketing (a signed-out fan is offered the sign-in). */
    internal val isLoggedIn: Boolean
        get() = hasTicketingAccount

    /** The purchase limit counted for the current variant (UpdatePurchaseLimitContinuation). */
    internal var purchaseLimitUpdated: Boolean
        get() = hasFetchedOrders
        set(value) { hasFetchedOrders = value }

    /** A fan signed out of ticketing may order none of a season-ticket item. */
    internal fun clearMaxItemLimit() {
        maxItemLimit = 0
    }

    /**
     * Result callback handed to the helper. On false, it posts a copy of the view state with
     * purchaseLimitAvailable null and showErrorMessage true. postValue is applied later while the
     * location state is set at once, so observers may see OutOfBounds before the view-state
     * change.
     */
    private fun onLocationInBounds(inBounds: Boolean) {
        if (!inBounds) {
            _stateLiveData.postValue(
                _stateLiveData.value?.copy(purchaseLimitAvailable = null, showErrorMessage = true)
            )
        }
        _locationStateLiveData.value = when {
            inBounds -> LocationState.LocationInBounds
            else -> LocationState.LocationOutOfBounds
        }
    }

    /**
     * Given to LocationHelper at construction as its callback for switched-off GPS.
     */
    private fun onGpsDisabled() {
        _locationStateLiveData.value = LocationState.LocationRequestFailed
    }

    /**
     * Publishes RequestingLocation before starting so the UI can show progress. The target and
     * radius come from the last setState, and viewModelScope is passed to the helper.
     */
    fun findLocationInBounds() {
        _locationStateLiveData.value = LocationState.RequestingLocation
        locationHelper.findLocationInBounds(
            2,
            ::onLocationInBounds,
            targetLocation,
            locationRadiusInMeters,
            viewModelScope
        )
    }

    fun stopLocationUpdates() {
        // The guard lets this be called when no location handling has run yet.
        if (::locationHelper.isInitialized) {
            locationHelper.stopLocationUpdates()
        }
    }

    /**
     * Gives null when no ticketing interface is set, otherwise the result of signIn.
     */
    fun signInToTicketing() = CyneTor.ticketingInterface?.signIn()

    /**
     * The order of checks matters: a missing target location reports LocationRequestFailed
     * whatever the exclusivity, while a state that is null or not LocationExclusive returns
     * silently.
     */
    fun handleLocationExclusivity(context: Context) {
        if (!::targetLocation.isInitialized) {
            Log.i("ExperienceDetailVM", "Target location is missing, cannot proceed with handling location")
            _locationStateLiveData.value = LocationState.LocationRequestFailed
            return
        }
        if (_stateLiveData.value?.exclusivityState != ExclusivityState.LocationExclusive) {
            return
        }
        if (!::locationHelper.isInitialized) {
            val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationHelper = LocationHelper(locationManager, ::onGpsDisabled)
        }
        val hasPermission = locationHelper.isLocationPermissionGranted(context)
        // With permission and GPS on, the search starts. With permission but GPS off, the state
        // becomes GpsDisabled. Without permission, the helper's result is mapped to a permission
        // state.
        when {
            hasPermission && locationHelper.isGpsEnabled() -> {
                findLocationInBounds()
            }

            hasPermission -> {
                _locationStateLiveData.value = LocationState.GpsDisabled
            }

            else -> {
                val permissionRequestResult = locationHelper.getLocationPermissionResult(context)
                // -2 means the permission is disabled, -1 that it was denied
                _permissionStateLiveData.value = when (permissionRequestResult) {
                    -2 -> LocationPermissionState.Disabled
                    -1 -> LocationPermissionState.Denied
                    else -> LocationPermissionState.Granted
                }
            }
        }
    }

    /**
     * Any granted entry counts as a grant. An empty grantResults array, which Android gives when a
     * request is interrupted, goes to the denial branch.
     */
    fun handleRequestPermission(
        activity: FragmentActivity,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Request code of the location permission request
        if (requestCode != 34787) return
        when {
            grantResults.contains(PackageManager.PERMISSION_GRANTED) -> {
                _permissionStateLiveData.value = LocationPermissionState.Granted
            }

            else -> {
                Log.i(
                    "ExperienceDetailVM",
                    "User has denied the location permission request"
                )
                // After a denial, Android returns true here while the app may still ask again,
                // which maps to Denied. It returns false once further prompts are blocked, which
                // maps to Disabled.
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                _permissionStateLiveData.value = if (shouldShowRequestPermissionRationale) {
                    LocationPermissionState.Denied
                } else {
                    LocationPermissionState.Disabled
                }
            }
        }
    }

    fun requestLocationPermission(activity: FragmentActivity) {
        locationHelper.requestLocationPermission(activity)
    }

    fun requestLocationEnable(activity: FragmentActivity) {
        locationHelper.requestLocationEnable(activity)
    }

    /**
     * Both observers are tied to the owner's lifecycle. A payment-method change is handled in a
     * Main coroutine on viewModelScope, while an account change goes straight to
     * handleTicketingAccount and so to setState.
     */
    fun initialize(owner: LifecycleOwner) {
        paymentMethodRepository.getPaymentMethodLiveData()
                .observe(owner, Observer { viewModelScope.launch(Dispatchers.Main) { onPaymentMethodChanged(it) } })

        ticketingAccountRepository.ticketingAccountLiveData
                .observe(owner, Observer { onTicketingAccountChanged(it) })
    }

    /**
     * Wraps the navigator, this handler and the failure callback in a BasePaymentListener for the
     * add-payment flow.
     */
    fun addPaymentMethodClicked(
        paymentNavigator: PaymentMethodNavigator,
        onPaymentMethodRemovalFailed: (Exception) -> Unit
    ) {
        paymentNavigator.addPaymentMethod(
                BasePaymentListener(
                        paymentNavigator,
                        this,
                        onPaymentMethodRemovalFailed
                )
        )
    }

    /**
     * Computes the price with the current holder flags at each read, then formats it with the
     * application context.
     */
    private val Variant.salePriceString: String
        get() = formatPrice(
            VariantRules.getSalePrice(this, isSeasonTicketHolder, isPreferredCardHolder),
            context
        )

    internal fun getSalePriceString(variant: Variant): String = variant.salePriceString

    sealed class LocationState {
        object GpsDisabled : LocationState()
        object RequestingLocation : LocationState()
        object LocationRequestFailed : LocationState()
        object LocationInBounds : LocationState()
        object LocationOutOfBounds : LocationState()
    }

    sealed class LocationPermissionState {
        object Granted : LocationPermissionState()
        object Denied : LocationPermissionState()
        object Disabled : LocationPermissionState()
    }

    /**
     * canOrder is true for the four granted states and false for the three restricted states and
     * Unknown.
     */
    sealed class ExclusivityState(val canOrder: Boolean) {
        object SeasonTicketHolder : ExclusivityState(true)
        object LocationExclusive : ExclusivityState(true)
        object PreferredCardHolder : ExclusivityState(true)
        object Unrestricted : ExclusivityState(true)
        object SeasonTicketHolderRestricted : ExclusivityState(false)
        object LoggedOutSeasonTicketHolderRestricted : ExclusivityState(false)
        object PreferredCardHolderRestricted : ExclusivityState(false)
        object Unknown : ExclusivityState(false)
    }

    /**
     * purchaseLimitAvailable defaults to false and becomes null when onLocationInBounds reports
     * out of bounds. showErrorMessage can only be set through the primary constructor or copy.
     */
    data class ViewState(
        val exclusivityState: ExclusivityState,
        val formattedSalePrice: String,
        val isFreeItem: Boolean,
        val exclusivityTitle: String?,
        val errorMessage: String?,
        val exclusivityActionText: String?,
        val preferredCardHolderChanged: Boolean = false,
        val purchaseLimitAvailable: Boolean? = false,
        val showErrorMessage:Boolean = false
    ) {
        /** The state as setStateFromVariant gives it: a free item shows its quantity controls. */
        constructor(
            status: ExclusivityState,
            salePrice: String,
            showQuantityControls: Boolean,
            title: String?,
            actionText: String?,
            errorMessage: String?,
            preferredCardHolderChanged: Boolean,
            purchaseLimitUpdated: Boolean
        ) : this(
            exclusivityState = status,
            formattedSalePrice = salePrice,
            isFreeItem = showQuantityControls,
            exclusivityTitle = title,
            errorMessage = errorMessage,
            exclusivityActionText = actionText,
            preferredCardHolderChanged = preferredCardHolderChanged,
            purchaseLimitAvailable = purchaseLimitUpdated
        )
    }

    /**
     * Runs on Main and returns the Job, which callers here do not await. The variant is stored
     * before setStateFromVariant so later callbacks reuse it.
     */
    fun setState(
        variant: Variant,
        isSeasonTicketHolder: Boolean,
        isPreferredCardHolder: Boolean,
        preferredCardHolderChanged: Boolean = false,
        shouldUpdatePurchaseLimit: Boolean? = null
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        this@ExperienceDetailViewModel.variant = variant
        variant.sale?.location?.let {
            targetLocation = it.toLocation()
            locationRadiusInMeters = it.radiusInMeters
        }
        setStateFromVariant(
            variant,
            isSeasonTicketHolder,
            isPreferredCardHolder,
            shouldUpdatePurchaseLimit,
            preferredCardHolderChanged
        )
    }

    /**
     * These lookups return null for any restriction missing from restrictionTextMappings.
     */
    private val Restriction.actionTextResId: Int?
        get() = restrictionTextMappings[this]?.third

    private val Restriction.errorResId: Int?
        get() = restrictionTextMappings[this]?.second

    private val Restriction.titleResId: Int?
        get() = restrictionTextMappings[this]?.first

    /**
     * A null restriction gives null without a map lookup, as do the two functions below.
     */
    internal fun getTitleResId(restriction: Restriction?): Int? = restriction?.titleResId

    internal fun getErrorResId(restriction: Restriction?): Int? = restriction?.errorResId

    internal fun getActionTextResId(restriction: Restriction?): Int? = restriction?.actionTextResId

    /** A location-bound variant's state while its location check runs. */
    internal fun toLocationState(location: VariantSale.Location): LocationState = LocationState.RequestingLocation

    internal fun setLocationState(state: LocationState) {
        _locationStateLiveData.value = state
    }

    internal fun setTargetLocation(target: Location) {
        targetLocation = target
    }

    internal val VariantSale.Location.target: Location
        get() = toLocation()

    /**
     * Copies only latitude and longitude under the "gps" provider name. The radius is kept
     * separately by setState.
     */
    private fun VariantSale.Location.toLocation(): Location {
        val location = Location("gps")
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    suspend fun getPaymentMethod(forceRefresh: Boolean): PaymentMethod? {
        return paymentMethodRepository.getPaymentMethod(userId, forceRefresh)
    }

    /**
     * Returns Unit at once, so the caller's continuation is never suspended. The state is
     * recomputed with the card-holder flag passed as false and preferredCardHolderChanged true,
     * but the field itself is unchanged. Since setState only launches a coroutine, the stored
     * payment method may be removed before the new state is built. variant must already be set.
     */
    override fun refreshPaymentMethods(continuation: Continuation<in Unit>): Any? {
        setState(variant, isSeasonTicketHolder, false, true)
        paymentMethodRepository.removePaymentMethod(userId)
        return Unit
    }

    /**
     * Builds a suspend block that posts the result on the IO dispatcher and starts it on the given
     * continuation. The call returns either the suspension marker or Unit.
     */
    override fun handlePaymentResult(payment: PaymentResult, continuation: Continuation<in Unit>): Any? = suspend {
        withContext(Dispatchers.IO) {
            paymentMethodRepository.postPaymentResult(payment)
        }; Unit }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The fetch and handleTicketingAccount run on IO; setState then moves the state work onto
     * Main.
     */
    private fun fetchTicketingAccountAsync(): Job = viewModelScope.launch(Dispatchers.IO) {
        handleTicketingAccount(ticketingAccountRepository.fetchTicketingAccount())
    }

    private fun onTicketingAccountChanged(account: TicketingAccount?) {
        handleTicketingAccount(account)
    }

    /**
     * Example: an account with isSth null gives hasTicketingAccount true and isSeasonTicketHolder
     * false, and then setState is called with shouldUpdatePurchaseLimit true.
     */
    private fun handleTicketingAccount(account: TicketingAccount?) {
        hasTicketingAccount = account != null
        isSeasonTicketHolder = account?.isSth == true
        Log.d(
            "ExperienceDetailVM",
            "Ticketing account result: STH=$isSeasonTicketHolder"
        )
        // A signed-out fan's limit was cleared (setStateFromVariant), so it is counted again
        setState(variant, isSeasonTicketHolder, isPreferredCardHolder, false, true)
    }

    /**
     * The flag is cleared first, so purchaseLimitUpdated reads false while the limit is worked out
     * again on IO.
     */
    internal fun updatePurchaseLimitAsync() {
        hasFetchedOrders = false
        viewModelScope.launch(Dispatchers.IO) {
            UpdatePurchaseLimitContinuation(this@ExperienceDetailViewModel).invoke()
        }
    }

}
