package com.cynetor.vncore

/** Told when an order changes. */
interface OrderChangedListener
