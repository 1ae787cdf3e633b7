package com.cynetor.vncore.types

import android.net.Uri
import android.view.View

/** Something a deep link can be routed into. */
interface DeepLinkable {
    fun canHandleDeepLink(uri: Uri): Boolean

    fun handleDeepLink(view: View, uri: Uri)
}
