package com.cynetor.vncore

import java.util.TimerTask

/** Reconnects the SDK's WebSocket; CyneTor.onDisconnect schedules it 5 s after a drop. */
internal class ConnectionRefreshTask : TimerTask() {
    override fun run() {
        // connect() starts a new connection only when the last one's thread has ended.
        CyneTor.webSocket?.connect()
    }
}
