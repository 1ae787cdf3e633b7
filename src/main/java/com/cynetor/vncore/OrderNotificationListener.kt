package com.cynetor.vncore

/** Told of order notifications; subscribed through [CyneTor.subscribeOrderNotification]. */
interface OrderNotificationListener
