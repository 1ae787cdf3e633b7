package com.cynetor.vnorderui.stands

import android.content.Context
import com.cynetor.vnticket.service.StubService
import kotlin.jvm.internal.Ref
import prefs.IvPreferenceStore

/**
 * Coroutine helper that fetches the current season-ticket-holder
 * status from the stubs API, persists the result, and pushes it
 * into the shared view model.
 *
 * Any API error is printed to standard output and does not
 * propagate; the current value of [userIsSTH] is persisted and
 * pushed whether or not the fetch succeeded.
 */
internal class SeasonTicketHolderStatusFetch(
    private val viewModel: StandsViewModel,
    private val stubsService: StubService,
    private val userIsSTH: Ref.BooleanRef,
    private val context: Context,
) {
    /** Runs the fetch. */
    suspend operator fun invoke() {
        try {
            val response = stubsService.fetchAccount().await()
            // A missing response or missing data counts as not a season ticket holder, so this
            // writes false rather than keeping the earlier value.
            userIsSTH.element = response?.data?.isSth ?: false
        } catch (e: Exception) {
            println("VNERROR: Stubs call returned error:\n " + e.message)
        } finally {
            // After an error, the value held before the call is saved and pushed unchanged.
            IvPreferenceStore.seasonTicketHolderStatus.save(context, userIsSTH.element)
            viewModel.setPendingChanges(userIsSTH.element)
        }
    }
}
