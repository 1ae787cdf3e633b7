/*
 * Hides the fragment's progress bar, when its binding has one, and then shows the fragment's error
 * state.
 */
package com.cynetor.vnorderui.experience.details

import android.view.View

internal class HandleBaseExceptionContinuation(private val fragment: ExperienceDetailDeepLinkFragment) :
    suspend () -> Unit {

    override suspend fun invoke() {
        fragment.binding.progressBar?.visibility = View.GONE
        fragment.showErrorState()
    }
}
