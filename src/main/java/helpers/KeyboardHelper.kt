/*
 * Maps the screen's densityDpi to a bucket name by checking ascending limits, so the first limit
 * it does not exceed wins. For example, 200 dpi is above DENSITY_MEDIUM (160) but within
 * DENSITY_HIGH (240), so it gives "HDPI".
 */
package helpers

import android.content.Context
import android.util.DisplayMetrics

/** Screen helpers of the ordering screens. */
object KeyboardHelper {
    /** The screen's density bucket ("LDPI" ... "XXXHDPI"). */
    fun getDensityName(context: Context): String {
        val dpi = context.resources.displayMetrics.densityDpi
        return when {
            dpi <= DisplayMetrics.DENSITY_LOW -> "LDPI"
            dpi <= DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
            dpi <= DisplayMetrics.DENSITY_HIGH -> "HDPI"
            dpi <= DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            dpi <= DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            else -> "XXXHDPI"
        }
    }
}
