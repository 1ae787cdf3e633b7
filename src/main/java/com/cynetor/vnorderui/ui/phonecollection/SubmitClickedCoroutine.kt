/*
 * Shows loading on the main dispatcher, reads the typed number, and checks it against the
 * fragment's region; a valid number goes on to be sent, otherwise an invalid-number error is shown
 * on Main.
 */
package com.cynetor.vnorderui.ui.phonecollection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubmitClickedCoroutine(
    private val fragment: PhoneNumberCollectionFragment
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.showLoading()
        }
        val regionId = fragment.regionId()
        // Null editor text becomes an empty string, which still goes through validation.
        val phoneNumber = fragment.binding.numberInputEditText.text?.toString() ?: ""
        if (fragment.viewModel.isValidPhoneNumber(regionId, phoneNumber)) {
            fragment.sendValidPhoneNumber(phoneNumber)
        } else {
            withContext(Dispatchers.Main) {
                fragment.showInvalidNumberError()
            }
        }
    }
}
