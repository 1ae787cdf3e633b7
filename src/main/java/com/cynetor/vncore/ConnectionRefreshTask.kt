package com.cynetor.vncore

import java.util.TimerTask

/** Connects the SDK's WebSocket again after a drop. */
class ConnectionRefreshTask : TimerTask() {
    override fun run() {
        CyneTor.webSocket?.connect()
    }
}
