package com.cynetor.vnticket.protocol

import app.ticketing.TicketingAccount

/** Told of each ticketing sign-in's result: the account stored, or null when there is none. */
interface LoginResultListener {
    fun onLoginResult(account: TicketingAccount?) {}
}
