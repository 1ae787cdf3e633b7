/*
 * Fetches the ticketing account from the view model's repository and passes the result to that
 * view model's setAccount.
 */
package com.cynetor.vnorderui.experience.details

internal class FetchTicketingAccountContinuation(private val viewModel: ExperienceDetailViewModel) :
    suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.ticketingAccountRepository.fetchTicketingAccount().let {
            viewModel.setAccount(it)
        }
    }
}
