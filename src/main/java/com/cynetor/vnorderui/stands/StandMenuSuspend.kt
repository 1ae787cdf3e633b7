/*
 * Awaits the stands view model's deferred menu load and returns its result.
 */
package com.cynetor.vnorderui.stands

internal suspend fun MenuAdapter.standMenuSuspend() =
    standsViewModel.loadMenu().await()
