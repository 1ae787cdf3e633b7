package com.cynetor.vnorder.orders.service

import android.content.Context
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import app.json.JsonCodec
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule
import app.cart.model.Cart
import model.Instruction
import app.cart.model.Order
import serializers.InstructionSerializer
import java.nio.charset.StandardCharsets
import com.cynetor.vnorder.orders.service.placeOrder as PlaceOrderRequest
import com.cynetor.vnorder.orders.service.getOrder as OrderFetch
import com.cynetor.vnorder.orders.service.getOrders as OrdersFetch
import com.cynetor.vnorder.orders.service.getOrderTotal as OrderTotalFetch
import com.cynetor.vnorder.orders.service.placeExperienceOrder as PlaceExperienceOrderRequest
import com.cynetor.vnorder.orders.service.getExperienceOrderTotal as ExperienceOrderTotalFetch
import com.cynetor.vnorder.orders.service.getExperienceOrders as ExperienceOrdersFetch

class OrderService(context: Context) : HttpClient(context) {

    /**
     * Read once when the service is built, so a later change to CyneTor.environment is not
     * picked up; if it is null here, every property below is null too.
     */
    private val environment = CyneTor.environment
    val authProvider = environment?.oAuth
    private val serviceBaseUrls = environment?.serviceBaseUrls
    val baseUrl = serviceBaseUrls?.baseUrl

    /**
     * Place an order asynchronously using a Cart object.
     *
     * @param cart Cart object to place order with.
     * @return Deferred<Order> containing the placed order.
     */
    fun placeOrder(cart: Cart): Deferred<Order> {
        // GlobalScope ties the work to no lifecycle; any exception thrown inside is kept in the
        // Deferred and rethrown by await().
        return GlobalScope.async {
            PlaceOrderRequest(cart)!!
        }
    }

    /**
     * Update an order's phone number asynchronously.
     *
     * @param orderUUID Identifier for order being updated.
     * @param phoneNumber Phone number to update order with.
     * @return Deferred<Order> containing the updated order.
     */
    fun updateOrderPhoneNumberAsync(orderUUID: String, phoneNumber: String): Deferred<Order> {
        return GlobalScope.async {
            UpdateOrderPhoneNumberCoroutine(this@OrderService, orderUUID, phoneNumber).execute()!!
        }
    }

    /**
     * Fetch an order asynchronously.
     *
     * @param orderUUID Identifier for order being fetched.
     * @return Deferred<Order> containing the fetched order.
     */
    fun getOrder(orderUUID: String): Deferred<Order> {
        return GlobalScope.async {
            OrderFetch(orderUUID)!!
        }
    }

    /**
     * Fetch orders asynchronously.
     *
     * @return Deferred<List<Order>> containing the fetched orders.
     */
    fun getOrders(): Deferred<List<Order>> {
        return GlobalScope.async {
            OrdersFetch()!!
        }
    }

    /**
     * Fetch an order total asynchronously.
     *
     * @param cart Cart object containing order total data.
     * @return Deferred<Order> with order total containing the fee.
     */
    fun getOrderTotal(cart: Cart): Deferred<Order> {
        return GlobalScope.async {
            OrderTotalFetch(cart)!!
        }
    }

    /**
     * Place an experience order asynchronously using a Cart object.
     *
     * @param cart Cart object to place order with.
     * @return Deferred<Order> containing the placed order.
     */
    fun placeExperienceOrder(cart: Cart): Deferred<Order> {
        return GlobalScope.async {
            PlaceExperienceOrderRequest(cart)!!
        }
    }

    /**
     * Fetch an experience order total asynchronously.
     *
     * @param cart Cart object containing order total data.
     * @return Deferred<Order> with order total containing the fee.
     */
    fun getExperienceOrderTotal(cart: Cart): Deferred<Order> {
        return GlobalScope.async {
            ExperienceOrderTotalFetch(cart)!!
        }
    }

    /**
     * Fetch experience orders asynchronously.
     *
     * @return Deferred<List<Order>> containing the fetched experience orders.
     */
    fun getExperienceOrders(): Deferred<List<Order>> {
        return GlobalScope.async {
            ExperienceOrdersFetch()
        }
    }

    /**
     * Fetch an experience order asynchronously.
     *
     * @param orderUUID Identifier for order being fetched.
     * @return Deferred<Order> containing the fetched order.
     */
    fun getExperienceOrder(orderUUID: String): Deferred<Order?> {
        return GlobalScope.async {
            val relativePath = "%smobile_web/%s/orders/%s?product_type=Experience"
            // Path segments fill in order: base URL, API version "v2", order id. The path itself
            // pins the product type to Experience.
            val url = String.format(relativePath, baseUrl, "v2", orderUUID)

            // authProvider is unwrapped with !!, so a missing environment fails here, and the
            // failure only surfaces on await().
            val request = HttpRequest(
                context,
                url,
                HttpMethod.GET,
                "application/json",
                authProvider!!, null
            )

            val response = execute(request, Order.serializer())

            // Any status of 400 or more becomes an OrdersException. Its message and HttpError are
            // unwrapped with !!, so the response must carry both.
            if (response.responseCode >= 400) {
                throw OrdersException(response.error!!.errorMessage!!, response.error!!)
            }

            // Instructions are decoded in a second pass over the raw body. A null result skips
            // this pass and reaches the caller as null.
            if (response.result != null) {
                response.result!!.instructions = deserializeInstructions(response.jsonString!!)
            }

            return@async response.result
        }
    }

    /**
     * Place a reorder asynchronously.
     *
     * @param orderUUID Identifier for order being reordered.
     * @return Deferred<Any> containing the reorder result.
     */
    fun placeReorder(orderUUID: String): Deferred<Any> {
        return GlobalScope.async {
            PlaceReorderCoroutine(this@OrderService, orderUUID).execute()!!
        }
    }

    /**
     * Only SerializationException is absorbed, turning into null instructions rather than a failed
     * order fetch. Other exceptions propagate.
     */
    private fun deserializeInstructions(jsonString: String): MutableList<Instruction>? {
        try {
            val json = jsonString
            return JsonCodec.decodeFromString<MutableList<Instruction>>(json, InstructionSerializer.list)!!
        } catch (e: SerializationException) {
            e.printStackTrace()
        }

        return null
    }

    internal fun <T> stringifyToBytes(entity: T, serializer: KSerializer<T>): ByteArray {
        // The polymorphic module is rebuilt on every call, so each encode picks up whatever
        // OrdersPolymorphicConfigurator registers.
        val polymorphicModule = SerializersModule {
            OrdersPolymorphicConfigurator.configure(this)
        }
        // encodeDefaults = false leaves out fields still at their default values, which keeps them
        // out of the request body.
        val format = Json(JsonConfiguration(encodeDefaults = false, strictMode = false), polymorphicModule)

        val jsonString = format.stringify<T>(serializer, entity)
        // Bodies are sent as UTF-8 bytes.
        return jsonString.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Keeps the HttpError so callers can inspect the failed response beyond the message.
     */
    class OrdersException(
        message: String,
        val error: HttpError
    ) :
        Exception(message)
}
