/*
 * Extends Order with an analytics Bundle builder, a check on whether the first line item was
 * created before now, and display text for the order state. Missing order fields are replaced with
 * defaults.
 */
package app.cart.model

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import app.order.display.unifiedId
import tracking.AnalyticsKey
import app.util.DateFormatHelper
import com.cynetor.vncoreui.StringIds
import java.util.Calendar
import java.util.Locale

fun Order.analyticsFormat(res: Resources, currency: String, checkoutStep: Int): Bundle {
    // A null lineItems list gives an empty item list, and a line item with no itemId uses its uuid
    // instead.
    val itemMaps = lineItems?.map { lineItem ->
        mapOf(
            AnalyticsKey.ITEM_ID.toString() to (lineItem.itemId ?: lineItem.uuid),
            AnalyticsKey.ITEM_NAME.toString() to (lineItem.name ?: ""),
            AnalyticsKey.ITEM_CATEGORY.toString() to (lineItem.category ?: ""),
            AnalyticsKey.ITEM_PRICE.toString() to (lineItem.price ?: 0.0),
            AnalyticsKey.CURRENCY.toString() to currency,
            AnalyticsKey.QUANTITY.toString() to (lineItem.quantity ?: 0)
        )
    } ?: arrayListOf()

    return bundleOf(
        AnalyticsKey.ITEMS.toString() to itemMaps,
        AnalyticsKey.TRANSACTION_ID.toString() to unifiedId(this),
        AnalyticsKey.VALUE.toString() to (total ?: 0),
        AnalyticsKey.TAX.toString() to (taxAmount ?: 0),
        AnalyticsKey.CURRENCY.toString() to currency,
        AnalyticsKey.CHECKOUT_PROGRESS.toString() to checkoutStep,
        AnalyticsKey.AFFILIATION.toString() to "${rvcName ?: res.getString(StringIds.unknown_rvc)} - ${locationName ?: res.getString(StringIds.unknown)}"
    )
}

@JvmOverloads
fun Order.isFirstItemExpired(inboundPattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"): Boolean {
    val formatter = DateFormatHelper.DateFormatter
    // Dropping a trailing "Z" lets the string match the default pattern, which has no zone field;
    // with no first item this value is null.
    val firstItemTime = lineItems?.firstOrNull()?.createdAt?.removeSuffix("Z")
    val createDate = formatter.parse(firstItemTime, inboundPattern)
    val today = Calendar.getInstance().time
    // False when no date was parsed; otherwise true for any creation time before now.
    return (createDate != null && createDate.before(today))
}

/**
 * For example, state "in_progress" becomes "IN PROGRESS"; a null state gives an empty string.
 */
fun Order.getOrderStateDisplayText(): String = state?.replace("_", " ")?.toUpperCase(Locale.getDefault()) ?: ""
