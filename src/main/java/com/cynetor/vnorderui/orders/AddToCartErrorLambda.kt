package com.cynetor.vnorderui.orders

import com.cynetor.vncoreui.ui.ErrorDialogFragment
import app.menu.model.Stand
import resources.R

fun AddToCartFragment.addToCartError(standItem: Stand?) {
    val dialogFragment = ErrorDialogFragment()
    dialogFragment.setTitle(getString(R.string.app_name))
    // A null stand gives a null message.
    dialogFragment.setMessage(standItem?.message)
    // The dialog is only shown while a fragment manager is available.
    fragmentManager?.let { fm ->
        dialogFragment.show(fm, dialogFragment.tag)

    }
}
