/*
 * Carries a fragment, an optional menu item and a view into a TransferDismissListener, which run()
 * starts on the main dispatcher.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menu.model.MenuItem

class DismissDialogListener(
    val fragment: AddToCartFragment,
    val item: MenuItem?,
    val view: View
) {

    suspend fun run() {
        // The listener touches views, so it must run on the main thread.
        withContext(Dispatchers.Main) {
            TransferDismissListener(this@DismissDialogListener).run()
        }
    }

}
