/*
 * Runs ExperienceMenuPickUpCoroutine's view updates on the main dispatcher, so callers can suspend
 * on it from any thread.
 */
package com.cynetor.vnorderui.experience

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExperienceMenuCreateViewCoroutine(private val fragment: ExperienceMenuFragment) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            ExperienceMenuPickUpCoroutine(fragment).invokeSuspend()
        }
    }
}
