package app.ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * Shows the ordering screens' toolbar when the integrator wants one, with an up button of the given
 * icon and tint that calls onClick.
 */
fun setUpToolbar(
    toolbar: Toolbar?,
    showToolbar: Boolean,
    shouldShowUpButton: Boolean,
    @DrawableRes upButtonDrawableRes: Int,
    @ColorRes iconTintColorRes: Int,
    onClick: View.OnClickListener
) {
    toolbar ?: return
    toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
    if (shouldShowUpButton) {
        toolbar.setNavigationIcon(upButtonDrawableRes)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(toolbar.context, iconTintColorRes))
        toolbar.setNavigationOnClickListener(onClick)
    }
}
