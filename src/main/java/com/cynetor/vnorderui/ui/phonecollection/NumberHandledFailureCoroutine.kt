/*
 * Hides the fragment's loading indicator, then shows the given message as an error.
 */
package com.cynetor.vnorderui.ui.phonecollection

internal class NumberHandledFailureCoroutine(
    private val fragment: PhoneNumberCollectionFragment,
    private val message: String
) {
    fun run() {
        fragment.hideLoading()
        fragment.showError(message)
    }
}
