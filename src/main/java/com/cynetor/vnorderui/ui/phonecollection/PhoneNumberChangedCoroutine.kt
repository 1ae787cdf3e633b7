/*
 * Asks the fragment to refresh its send button, with no other effect.
 */
package com.cynetor.vnorderui.ui.phonecollection

internal class PhoneNumberChangedCoroutine(
    private val fragment: PhoneNumberCollectionFragment
) {
    fun run() {
        fragment.updateSendButton()
    }
}
