package com.cynetor.vncore.protocol

/** The host app's side of the SDK, set on [com.cynetor.vncore.CyneTor]. */
interface CoreNavigator {
    /** An ordering screen opened another one. */
    fun onNavigated() {}

    /** An experience's detail was opened from the experience menu. */
    fun onExperienceOpened() {}

    /** A link's experience detail was opened. */
    fun onDeepLinkHandled() {}

    /** The user left an ordering screen by its back button. */
    fun trackBackClick() {}

    /** An ordering screen closed itself and went back to the one before. */
    fun onNavigatedBack() {}

    /** The user cancelled an order being built. */
    fun trackCancel() {}
}
