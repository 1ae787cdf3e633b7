package helpers

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows an indefinite snackbar whose action (in the given colour) dismisses it. */
object SnackbarHelper {
    fun show(view: View, message: String, action: String, actionColor: Int): Snackbar {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(action) { snackbar.dismiss() }
        snackbar.setActionTextColor(actionColor)
        snackbar.show()
        return snackbar
    }
}
