package com.cynetor.vnticket.model

/** The ticketing service's ("stubs") records. */
class Stub {
    /** The user's ticketing account as `api/v3/ticketing_accounts` gives it. */
    class TicketingAccount(
        val externalId: String,
        val email: String,
        val name: String?,
        val isSth: Boolean,
        val displayAccountId: String?,
        val currentDisplayAccountId: String?
    )
}
