/*
 * Runs the stands view model's menu load when invoked from a coroutine.
 */
package com.cynetor.vnorderui.stands

internal class StandsLoadCoroutine(private val handler: StandSelectionHandler, private val position:Int) {
    suspend operator fun invoke() = handler.standsViewModel.loadMenu()
}
