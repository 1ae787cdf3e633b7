/*
 * Saves a phone number on the handler's order, prefixed with the numeric dial code, and reports
 * the outcome through one of two callbacks.
 */
package com.cynetor.vnorderui.myorders

suspend fun phoneNumberUpdateCoroutine(
    handler: MyOrdersPhoneNumberHandler,
    countryCode: Int,
    phoneNumber: String,
    onNumberHandledSuccess: (String) -> Unit,
    onNumberHandledFailure: (Exception) -> Unit
) {
    try {
        // For example, country code 44 and number 7700 give 447700, with no plus sign or
        // separator.
        val dialCodePrefixedPhoneNumber = String.format("%d%s", countryCode, phoneNumber)
        handler.orderRepository.updateOrderPhoneNumberAsync(handler.orderUUID, dialCodePrefixedPhoneNumber).await()
        // The success callback receives the number without the dial code.
        onNumberHandledSuccess(phoneNumber)
    } catch (e: Exception) {
        onNumberHandledFailure(e)
    }
}
