package com.cynetor.vnorderui.stands

import android.content.Context
import com.cynetor.vnticket.service.StubService
import kotlin.jvm.internal.Ref
import prefs.IvPreferenceStore

/**
 * Coroutine helper that refreshes the current season-ticket-holder
 * status from the stubs API. Errors are printed to standard output;
 * the current value of [userIsSTH] is then persisted and pushed into
 * the shared view model in every case.
 */
internal class SeasonTicketHolderStatusRefresh(
    private val viewModel: StandsViewModel,
    private val stubsService: StubService,
    private val userIsSTH: Ref.BooleanRef,
    private val context: Context,
) {
    /** Runs the refresh. */
    suspend operator fun invoke() {
        try {
            val response = stubsService.fetchAccount().await()
            // A null response or null data resolves to false, not to the previous value.
            userIsSTH.element = response?.data?.isSth ?: false
        } catch (e: Exception) {
            println("VNERROR: Stubs call returned error:\n " + e.message)
        } finally {
            // This runs even after an exception, so preferences and view model always receive the
            // same value.
            IvPreferenceStore.seasonTicketHolderStatus.save(context, userIsSTH.element)
            viewModel.setPendingChanges(userIsSTH.element)
        }
    }
}
