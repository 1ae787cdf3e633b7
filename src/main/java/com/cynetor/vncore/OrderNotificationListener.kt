package com.cynetor.vncore

/** Told of order notifications; subscribed through [CyneTor.subscribeOrderNotification]. */
interface OrderNotificationListener {
    /** [message] is the JSON of the changed order, as the server sent it. */
    fun onOrderNotification(message: String)
}
