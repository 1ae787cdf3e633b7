/*
 * Writes the redemption day and time into the dialog's instructions text, but only when the
 * redeemed experience has a numeric redeemedAt.
 */
package com.cynetor.vnorderui.myorders.transfer

import com.cynetor.vnorderui.R
import experience.model.RedeemedExperience
import app.util.DateFormatHelper
import java.util.Date

internal fun updateRedeemedText(
	fragment: MyTransfersPageFragment,
	redeemedExp: RedeemedExperience?,
) {
	// redeemedAt is read as epoch milliseconds; a null experience, a null timestamp or a
	// non-numeric string leaves the text unchanged.
	redeemedExp?.redeemedAt?.let { tsString ->
		tsString.toLongOrNull()?.let {
			val date = Date(it)
			val day = DateFormatHelper.DateFormatter.format(date, "MMMM d, yyyy")
			val time = DateFormatHelper.DateFormatter.format(date, "h:mm a")

			val redemptionText = fragment.resources.getString(R.string.experience_redeemed_at_text)
			fragment.dialogBinding.redemptionInstructionsTextview.text =
				String.format(redemptionText, day, time)
		}
	}
}
