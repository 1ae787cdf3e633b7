package ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * Sets up an ordering screen's toolbar: shown or hidden as the SDK says, with a tinted back icon
 * calling [onBack] when the screen shows a back button.
 */
fun Toolbar.setDefaultToolbar(show: Boolean, showBack: Boolean, iconRes: Int, colorRes: Int, onBack: View.OnClickListener) {
    visibility = if (show) View.VISIBLE else View.GONE
    if (showBack) {
        navigationIcon = ContextCompat.getDrawable(context, iconRes)?.mutate()?.also {
            it.setTint(ContextCompat.getColor(context, colorRes))
        }
        setNavigationOnClickListener(onBack)
    } else {
        navigationIcon = null
    }
}
