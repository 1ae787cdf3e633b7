package com.cynetor.vncore.model

/** Routes the SDK's notification messages; [com.cynetor.vncore.CyneTor] holds the one instance. */
class NotificationMessageRouter
