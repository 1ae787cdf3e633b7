package com.cynetor.vnorderui.myorders

import app.cart.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The order summary's name for the submitter that puts the phone number on its order. */
typealias MyOrdersPhoneNumberHandler = OrderPhoneNumberHandler

internal val OrderPhoneNumberHandler.orderRepository: OrderRepository
    get() = OrderPhoneNumberHandler.accessOrderRepository(this)

internal val OrderPhoneNumberHandler.orderUUID: String
    get() = OrderPhoneNumberHandler.accessOrderUUID(this)

/** The job OrderPhoneNumberHandler.submitPhoneNumber launches: the order's phone update. */
internal class SubmitPhoneNumberTask(
    private val handler: OrderPhoneNumberHandler,
    private val countryCode: Int,
    private val phoneNumber: String,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        phoneNumberUpdateCoroutine(handler, countryCode, phoneNumber, onSuccess, onFailure)
}
