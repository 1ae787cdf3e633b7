package com.cynetor.vncore.protocol

/** The host's navigation hook (CyneTor.coreNavigation) under the name the My Orders page uses. */
typealias VNNavigationHook = CoreNavigator
