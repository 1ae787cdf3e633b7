package com.cynetor.vncore.protocol

/** Told by [com.cynetor.vncore.CyneTor.checkIsConnected] whether the device is online. */
interface ConnectivityInterface {
    fun onConnectivityChanged(isConnected: Boolean)
}
