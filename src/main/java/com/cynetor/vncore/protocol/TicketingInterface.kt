package com.cynetor.vncore.protocol

/** The host app's side of the SDK, set on [com.cynetor.vncore.CyneTor]. */
interface TicketingInterface {
    /** Opens the ticketing sign-in. */
    fun signIn()

    /** Reloads the fan's ticketing account (its loyalty balance). */
    fun refresh()
}
