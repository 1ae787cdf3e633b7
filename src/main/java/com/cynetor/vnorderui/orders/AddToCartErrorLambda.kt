package com.cynetor.vnorderui.orders

import com.cynetor.vncoreui.ui.ErrorDialogFragment
import app.menu.model.Stand
import com.cynetor.vnorderui.R

fun AddToCartFragment.addToCartError(standItem: Stand?) {
    val dialogFragment = ErrorDialogFragment()
    dialogFragment.setTitle(getString(R.string.app_name))
    // The stand's alcohol limit message; a null stand gives a null message.
    dialogFragment.setMessage(standItem?.alcoholLimitMessage)
    // The dialog is only shown while a fragment manager is available.
    fragmentManager?.let { fm ->
        dialogFragment.show(fm, dialogFragment.tag)

    }
}
