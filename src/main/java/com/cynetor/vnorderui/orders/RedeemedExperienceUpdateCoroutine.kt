/*
 * Fetches the redeemed record for a transferred item by its uuid. It then writes the formatted
 * redemption date and time into the dialog's instructions text. The text is left unchanged when
 * the record, its redeemedAt value, or a numeric parse of that value is missing.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorderui.myorders.transfer.ListItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resources.R
import util.DateFormatHelper
import java.util.Date

class RedeemedExperienceUpdateCoroutine(
    private val fragment: TransferredAwardedExperiencesFragment,
    private val transferItem: ListItems.Item,
) {
    suspend fun run() {
        val redeemedExperienceDeferred = fragment.experienceService.fetchRedeemedExperience(transferItem.uuid)

        val redeemedExperience = redeemedExperienceDeferred.await()
        // The text view is changed only on the main dispatcher, whatever dispatcher the await
        // above resumed on.
        withContext(Dispatchers.Main) {
            if (redeemedExperience != null) {
                redeemedExperience.redeemedAt?.let {
                    // The redemption time is stored as epoch milliseconds
                    val millis = it.toLongOrNull()
                    if (millis != null) {
                        val date = Date(millis)
                        // Date and time are formatted separately and fill the resource string's
                        // two format arguments, date first.
                        val dateString = DateFormatHelper.DateFormatter.format(date, "MMMM d, yyyy")
                        val timeString = DateFormatHelper.DateFormatter.format(date, "h:mm a")
                        fragment.dialogBinding.redemptionInstructionsTextview.text = String.format(fragment.resources.getString(R.string.experience_redeemed_at_text), dateString, timeString)
                    }
                }
            }
        }
    }
}
