/*
 * Shows the fragment's sending state on the main dispatcher, then passes the region id and phone
 * number to the fragment's submitter along with a success callback and a failure callback.
 */
package com.cynetor.vnorderui.ui.phonecollection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendValidPhoneNumberCoroutine(
    private val fragment: PhoneNumberCollectionFragment,
    private val phoneNumber: String
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.showSendingState()
        }
        // Each callback builds a new handler around the fragment and passes it the result.
        fragment.submitter.submitPhoneNumber(
            fragment.regionId(),
            phoneNumber,
            { NumberHandledSuccessHandler(fragment).invoke(it) },
            { NumberHandledFailureHandler(fragment).invoke(it) }
        )
    }
}
