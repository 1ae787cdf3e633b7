package com.cynetor.vncore

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import com.cynetor.vncore.http.StubsWebSocket
import com.cynetor.vncore.http.WebSocket
import com.cynetor.vncore.model.Environment
import com.cynetor.vncore.model.NotificationMessageRouter
import app.venue.ListenerRegistry as ReInitRouter
import app.venue.UserEntity as User
import com.cynetor.vncore.model.VNConfiguration
import app.venue.Venue
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncore.protocol.ConnectivityInterface
import com.cynetor.vncore.protocol.CoreNavigator
import com.cynetor.vncore.protocol.TicketingInterface
import com.cynetor.vncore.protocol.WalletInterface
import com.cynetor.vncore.service.EnvironmentService
import com.cynetor.vncore.service.UserDeviceService
import com.cynetor.vncore.types.DeepLinkable
import com.cynetor.vncoredata.data.storage.file.FileStorage
import app.json.JsonCodec
import repository.UserRepository
import app.crypto.KeyStoreCipher as KeyStoreHelper
import settings.AppSettings
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonException

object CyneTor: WebSocket.Listener, FileStorage.StorageListener(), DeepLinkable {

    /** The current application context */
    lateinit var application: Application

    /** The Config file settings */
    var config: VNConfiguration? = null

    /** The current environment settings */
    var environment: Environment? = null

    /** The current logged in user */
    var user: User? = null

    val instance: CyneTor get() = this

    /** The current selected venue */
    var currentVenue: Venue? = null

    /** Venues that belong to the environment */
    var venues: List<Venue>? = null

    /** WebSocket connection. */
    var webSocket: WebSocket? = null

    /** Last known connectivity state */
    var wasConnected: Boolean = false

    /**
     * A flag which decides if the main views should display their
     * internal toolbar, or should leave it for the host
     * */
    var showToolbar: Boolean = true

    /** Core navigation handler */
    var coreNavigation: CoreNavigator? = null

    /** Handles interfacing between our SDK and the wallet/ticketing */
    var walletInterface: WalletInterface? = null

    /** Handles interfacing between our SDK and the wallet/ticketing */
    var ticketingInterface: TicketingInterface? = null

    /** Handles interfacing between our SDK and analytics trackers. */
    var analytics: MutableList<AnalyticsInterface>? = ArrayList()

    val notificationMessageRouter: NotificationMessageRouter = NotificationMessageRouter()

    /** Alerted when the SDK re-initializes with a new organization */
    val reInitRouter: ReInitRouter = ReInitRouter()

    /** Internal listener array for order notifications */
    private var orderNotificationListeners = ArrayList<OrderNotificationListener>()

    /** Internal listener array for order change */
    private var orderChangedListeners = ArrayList<OrderChangedListener>()

    /** Internal listener array for notifying DBF of connectivity */
    private var connectivityListeners = ArrayList<ConnectivityInterface>()

    /** Internal list of deepLinkables we can pass the link into */
    private var deepLinkables = mutableSetOf<DeepLinkable>()

    class ConfigurationException(message: String) : Exception(message)

    // region Listeners
    override fun onError(ex: Exception) {
        Log.e("CyneTor", "Unknown socket error.", ex)
    }

    /** Each message of the WebSocket is an order notification, handed to the subscribers on the main thread. */
    override fun onMessage(message: String) {
        Handler(Looper.getMainLooper()).post {
            orderNotificationListeners.forEach { it.onOrderNotification(message) }
        }
    }

    /** Holds the order notifications' socket that the SDK start opens. */
    fun setWebSocket(socket: StubsWebSocket?) {
        webSocket = socket
    }

    /** The current environment settings. */
    fun environment(): Environment? = environment

    override fun onDisconnect(code: Int, reason: String) {
        Log.d("CyneTor", "disconnected, reconnecting...")
        if (webSocket != null) {
            // Reconnection is scheduled 5000 ms later on a new Timer, only while a socket is still
            // held.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        ConnectionRefreshTask().run()
                    } finally {
                        timer.cancel()
                    }
                }
            }, 5000)
        }
    }

    /**
     * Add a listener for order notifications
     * @param [listener] Something that implements the OrderNotificationListener interface.
     */
    fun subscribeOrderNotification(listener: OrderNotificationListener) {
        // Duplicate subscriptions are ignored, so each listener is notified once.
        if(!orderNotificationListeners.contains(listener)) {
            orderNotificationListeners.add(listener)
        }
    }

    /**
     * Remove a listener for order notifications
     * @param [listener] Something that implements the OrderNotificationListener interface.
     */
    fun unsubscribeOrderNotification(listener: OrderNotificationListener) {
        orderNotificationListeners.remove(listener)
    }
    // endregion

    // region DeepLinking
    /**
     * Pass in a set of deep linkable objects so we can route them.
     * @param vararg list: Other conformers to DeepLinkable.
     *
     */
    fun registerDeepLinkable(vararg list: DeepLinkable) : Boolean {
        // Registering a handler twice has no effect; this returns true only if at least one new
        // handler was added.
        return deepLinkables.addAll(list)
    }

    /**
     * A link that can be passed into our app.
     */
    override fun canHandleDeepLink(uri: Uri): Boolean {
        return deepLinkables.any { it.canHandleDeepLink(uri) }
    }

    /**
     * Attempts to route the DeepLink throughout the SDK.
     */
    override fun handleDeepLink(view: View, uri: Uri) {
        // Only the first matching handler receives the link, since the return leaves
        // handleDeepLink. Handlers are tried in registration order because mutableSetOf keeps
        // insertion order.
        deepLinkables.forEach {
            if(it.canHandleDeepLink(uri)) {
                it.handleDeepLink(view, uri)
                return
            }
        }
    }
    // endregion

    // region Connectivity
    fun checkIsConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A missing active network counts as disconnected. Listeners are notified on every call,
        // even when the state has not changed since wasConnected was last set.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        for(listener in connectivityListeners) {
            listener.onConnectivityChanged(isConnected)
        }
        wasConnected = isConnected

        return isConnected
    }

    /**
     * Add this activity to listen for onConnectivityChanged statuses
     * @param [listener] Something that implements the ConnectivityInterface interface.
     */
    fun subscribeConnectivityChanged(context: Context, listener: ConnectivityInterface) {
        // Connectivity listeners are not de-duplicated, so a listener added twice is notified
        // twice. Every listener, including the new one, is notified right away with the current
        // state.
        connectivityListeners.add(listener)
        checkIsConnected(context)
    }

    /**
     * Remove a listener for onConnectivityChanged statuses
     * @param [listener] Something that implements the ConnectivityInterface interface.
     */
    fun unsubscribeConnectivityChanged(listener: ConnectivityInterface) {
        connectivityListeners.remove(listener)
    }
    // endregion

    // region Initializing
    // Primary starting point of the entire SDK
    fun initialize(
        sdkKey: String,
        sdkSecret: String,
        context: Context,
        jwt: String? = null,
        configJsonString: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.i("CyneTor", "Initializing CyneTor SDK")

        // Set the application context
        CyneTor.application = context.applicationContext as Application

        // Extract the Config
        Log.i("CyneTor", "Parsing Config File Text")
        try {
            // If parsing fails, the previous config is kept, and initialization stops before any
            // network work.
            config = JsonCodec.decodeFromString(configJsonString, VNConfiguration.serializer())
        }  catch(ex: Exception){
            if(ex is SerializationException){
                Log.e("CyneTor",  context.getString(R.string.config_serialize_error))
            } else if(ex is JsonException) {
                Log.e("CyneTor",context.getString(R.string.config_json_error))
            } else {
                Log.e("CyneTor",context.getString(R.string.config_generic_error, ex.message))
            }

            onError(ex)
            return
        }

        // The environment must be assigned before the user step, because that step writes the
        // user's token and secret into environment.oAuth.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Environment, WebSocket, user and (with a JWT) the Stubs login; each step's
                // failure is reported to onError on the main thread
                InitializeCoroutine(context, sdkKey, sdkSecret, onError, jwt, onSuccess).run()
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    // Alerts the re-init listeners when the new key differs from the current one.
    private fun notifyReInitRouterIfNecessary(consumerKey: String) {
        val currentId = environment?.organization?.id

        // No dispatch happens when there was no previous organization id, so the first
        // initialization never alerts re-init listeners.
        if(currentId != null && consumerKey != currentId) {
            Log.i( "CyneTor", "Re-initializing with new Org - Alerting ReInitListeners")
            reInitRouter.dispatch()
        }
    }

    internal suspend fun fetchAndAssignEnvironmentAsync(context: Context, sdkKey: String, sdkSecret: String): Boolean {
        // Grab the current environment settings
        val environment = EnvironmentService(context).fetchEnvironmentAsync(sdkKey, sdkSecret).await() ?: throw Exception("Unable to fetch Environment from network!")

        // Loads in the remaining environment fields from the local config
        val resolvedEnvironment = config?.resolve(environment, context)

        // Compare against the previous environment before replacing it
        notifyReInitRouterIfNecessary(resolvedEnvironment?.organization?.id ?: "")
        // This must come after notifyReInitRouterIfNecessary, which reads the previous
        // environment's organization id.
        CyneTor.environment = resolvedEnvironment

        venues = resolvedEnvironment?.venues
        // first() throws NoSuchElementException on an empty venue list. That exception reaches
        // initialize's catch and becomes onError. A null list leaves currentVenue null.
        currentVenue = resolvedEnvironment?.venues?.first()
        return true
    }

    internal suspend fun fetchAndAssignUserInfoAsync(context: Context, userJWT: String?): Boolean {
        val service = UserDeviceService(context)
        val user: User?

        if(userJWT != null) {
            // fetch the user form JWT
            Log.d("CyneTor", "Getting user with JSON Web Token...")
            user = service.refreshJwt(userJWT).await()
        } else {
            // Fallback to attempt persisted user, or get a new one
            user = if (AppSettings.hasUserId(context) && CyneTor.user == null){
                Log.d("CyneTor", "Getting local user...")
                getLocalUser(context)
            } else {
                Log.d("CyneTor", "Creating new user...")
                service.fetchDevice().await()
            }
        }

        if(user != null) {
            // The user is saved and its id stored before it becomes current, so a later initialize
            // without a JWT can reload it through getLocalUser.
            UserRepository(context).saveUserAsync(user).await()
            AppSettings.setUserId(context, user.userUUID)
            CyneTor.user = user

            // Pass the user's auth information on to the environment's OAuth settings
            environment?.oAuth?.token = CyneTor.user?.authToken
            environment?.oAuth?.tokenSecret = CyneTor.user?.authSecret

            return true
        } else {
            throw Exception("Unable to fetch User from network!")
        }
    }

    /**
     * A persisted user requires some steps to retrieve.
     */
    private suspend fun getLocalUser(context: Context): User {
        // hasUserId is checked before this call, so the stored id is expected to be non-null here;
        // if it is null, this throws.
        val user = UserRepository(context).getUserAsync(AppSettings.getUserId(context)!!).await()

        // Encrypt the credentials when the keystore has no key for them yet
        if(!KeyStoreHelper.containsAlias("authToken")) {
            user.authToken = Base64.encodeToString(
                KeyStoreHelper.encrypt(
                    context,
                    "authToken",
                    user.authToken!!
                ), Base64.DEFAULT
            )
        }

        if(!KeyStoreHelper.containsAlias("authSecret")) {
            user.authSecret = Base64.encodeToString(
                KeyStoreHelper.encrypt(
                    context,
                    "authSecret",
                    user.authSecret!!
                ), Base64.DEFAULT
            )
        }

        return user
    }

    /** Add a user to the stubs using their jwt. */
    internal suspend fun logUserIntoStubsWithJwtAsync(jwt: String, context: Context): Boolean {
        UserDeviceService(context).verifyJwt(jwt).await()
        return true
    }
    // endregion
}
