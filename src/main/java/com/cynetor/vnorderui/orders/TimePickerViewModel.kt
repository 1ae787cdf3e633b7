package com.cynetor.vnorderui.orders

/** The pickup time's view model is StandMenuViewModel (the one PickupTimeBinding binds) under the name its callers use. */
typealias TimePickerViewModel = StandMenuViewModel
