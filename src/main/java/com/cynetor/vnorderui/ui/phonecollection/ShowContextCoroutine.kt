/*
 * Asks the fragment's view model to load a phone number using the supplied context.
 */
package com.cynetor.vnorderui.ui.phonecollection

import android.content.Context

internal class ShowContextCoroutine(
    private val context: Context,
    private val fragment: PhoneNumberCollectionFragment
) {
    fun run() {
        fragment.viewModel.loadPhoneNumber(context)
    }
}
