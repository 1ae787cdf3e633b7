package com.cynetor.vnorder.orders.model

import com.cynetor.vncore.protocol.AnalyticsInterface

/** Tells the analytics trackers of an order's purchase. */
class PurchaseAnalyticsOrderChangedListener(private val analytics: List<AnalyticsInterface>?)
