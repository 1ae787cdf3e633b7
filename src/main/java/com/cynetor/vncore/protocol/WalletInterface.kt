package com.cynetor.vncore.protocol

/** The host app's side of the SDK, set on [com.cynetor.vncore.CyneTor]. */
interface WalletInterface {
    /** The virtual currency's name. */
    val name: String?
}
