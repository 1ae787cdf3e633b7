/*
 * Hides the fragment's loading indicator, then moves the fragment on to its next screen.
 */
package com.cynetor.vnorderui.ui.phonecollection

internal class NumberHandledSuccessCoroutine(
    private val fragment: PhoneNumberCollectionFragment
) {
    fun run() {
        fragment.hideLoading()
        fragment.navigateToNextScreen()
    }
}
