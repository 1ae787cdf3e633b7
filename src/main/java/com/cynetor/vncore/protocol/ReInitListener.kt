package com.cynetor.vncore.protocol

/** Told when the SDK initializes again with another organization. */
interface ReInitListener {
    fun onReInit()
}
