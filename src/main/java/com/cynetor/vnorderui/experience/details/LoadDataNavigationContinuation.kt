/*
 * Moves to the main dispatcher, navigates from the deep-link fragment to the experience detail
 * screen, and then tells core navigation, if it is set, that the deep link was handled.
 */
package com.cynetor.vnorderui.experience.details

import androidx.navigation.fragment.findNavController
import com.cynetor.vncore.CyneTor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDataNavigationContinuation(private val continuation: LoadDataContinuation) :
    suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.Main) {
            continuation.fragment.findNavController()
                .navigate(ExperienceDetailDeepLinkFragmentDirections.Companion(null).toExperienceDetailFragment())
            CyneTor.instance.coreNavigation?.onDeepLinkHandled()
        }
    }
}
