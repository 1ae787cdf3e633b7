/*
 * Binds one row of the orders list: two title texts, a quantity-and-date line, an optional
 * pickup-time label and two buttons tagged with the order's id and type. The order type decides
 * the titles. An empty title blanks the texts but still binds the buttons. Because holders are
 * reused, each bind resets the pickup label and the layout constraints before setting them again.
 */
package com.cynetor.vnorderui.myorders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModel
import com.google.android.material.button.MaterialButton
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorderui.R
import dateutil.DateFormatHelper
import display.unifiedId
import app.cart.model.Order
import ordertype.OrderType
import java.util.Locale

class MyOrderItemViewHolder(view: View) : BaseViewHolder(view) {
    private val pickupTimeLabelTextView: TextView = view.findViewById(R.id.pickupTimeLabelTextView)
    private val standNameTextView: TextView = view.findViewById(R.id.my_orders_item_stand_name_text_view)
    private val descriptionTextView: TextView = view.findViewById(R.id.my_orders_item_description_text_view)
    private val orderStateTextView: TextView = view.findViewById(R.id.my_orders_item_order_state_text_view)
    private val receiptButton: MaterialButton = view.findViewById(R.id.my_orders_item_receipt_button)
    private val orderAgainButton: MaterialButton = view.findViewById(R.id.my_orders_item_order_again_button)
    private val centerVerticalGuideline: Guideline = view.findViewById(R.id.my_orders_item_center_vertical_guideline)
    private val constraintLayout: ConstraintLayout = view.findViewById(R.id.my_orders_constraint_layout)
    /**
     * Snapshot of the constraints as inflated, taken before any bind changes them; reapplying it
     * undoes the stand-name layout change when the holder is reused.
     */
    private val defaultConstraintSet: ConstraintSet = ConstraintSet().apply { clone(constraintLayout) }

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        recyclerViewItems: List<Any?>,
        model: ViewModel?,
        listener: View.OnClickListener?,
        context: Context
    ) {
        model as MyOrdersViewModel
        val orderItem = recyclerViewItems[position] as OrderItem
        val order = orderItem.order
        // With an empty title the texts are cleared; only the buttons below are bound.
        if (order.title.isNotEmpty()) {
            // Food and merchandise show item name then stand name; experiences show the first
            // stand id then the experience title; any other type, including null, throws.
            val (text1, text2) = when (order.orderType) {
                OrderType.FOOD.value -> Pair(formatTitle(order.itemName), formatTitle(order.standName))
                OrderType.EXPERIENCE.value -> Pair(formatTitle(order.standIds?.get(0)), formatTitle(order.experienceTitle))
                OrderType.MERCHANDISE.value -> Pair(formatTitle(order.itemName), formatTitle(order.standName))
                else -> throw IllegalStateException()
            }
            standNameTextView.text = text1
            descriptionTextView.text = formatQuantityAndDate(context, order)
            orderStateTextView.text = text2
            receiptButton.setOnClickListener(listener)
            orderAgainButton.setOnClickListener(listener)
            // A stand name containing a space makes the order state text start at the centre
            // guideline; otherwise the saved default constraints are restored.
            if (order.standName?.contains(" ") == true) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.connect(orderStateTextView.id, ConstraintSet.START, centerVerticalGuideline.id, ConstraintSet.END)
                constraintSet.applyTo(constraintLayout)
            } else {
                defaultConstraintSet.applyTo(constraintLayout)
            }

            // Hidden first so a reused row does not keep an earlier label; it is shown only for
            // open-orders items that have a pickup time.
            pickupTimeLabelTextView.visibility = View.GONE
            if (orderItem.itemSection.contentEquals(context.getString(R.string.openOrders))) {
                if (!order.pickupTime.isNullOrEmpty()) {
                    pickupTimeLabelTextView.text = String.format("%s %s", context.getString(R.string.pickupTime), order.pickupTime)
                    pickupTimeLabelTextView.visibility = View.VISIBLE
                } else {
                    // Throws when the order type is missing
                    order.orderType?.contentEquals(OrderType.EXPERIENCE.value)!!
                }
            }
        } else {
            standNameTextView.text = ""
            descriptionTextView.text = ""
            orderStateTextView.text = ""
            pickupTimeLabelTextView.visibility = View.GONE
        }
        receiptButton.setOnClickListener(listener)
        // The tag pairs the order's unifiedId with its order type, so a click handler can read
        // which order the button belongs to.
        receiptButton.tag = Pair(orderItem.order.unifiedId, orderItem.order.orderType)
        // Experience orders hide the order-again button; others show it with the same listener and
        // tag as the receipt button.
        if (orderItem.order.orderType?.contentEquals(OrderType.EXPERIENCE.value)!!) {
            orderAgainButton.visibility = View.GONE
        } else {
            orderAgainButton.visibility = View.VISIBLE
            orderAgainButton.setOnClickListener(listener)
            orderAgainButton.tag = Pair(orderItem.order.unifiedId, orderItem.order.orderType)
        }
    }

    /**
     * Drops a trailing Z and reformats the purchase date from yyyy-MM-dd'T'HH:mm:ss to MMMM d,
     * h:mm a; no date gives an empty string.
     */
    private fun formatQuantityAndDate(context: Context, order: Order): String {
        val purchaseDate = order.purchaseDate?.removeSuffix("Z")?.let {
            DateFormatHelper.DateFormatter.format(
                it,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMMM d, h:mm a"
            )
        } ?: ""
        // Quantity wins unless zero or null: quantity 3 gives 3, while quantity 0 or null falls
        // back to count.
        val count = if (order.quantity != 0) order.quantity ?: order.count else order.count
        // A null quantity yields an empty string even when count is set; a null count picks the
        // plural form for zero.
        return order.quantity?.let {
            context.resources.getQuantityString(
                R.plurals.experienceQuantityAndDate,
                count ?: 0,
                count,
                purchaseDate
            )
        } ?: ""
    }

    /**
     * Turns underscores into spaces and uppercases in the US locale, so hot_dogs becomes HOT DOGS;
     * null gives an empty string.
     */
    private fun formatTitle(title: String?): String {
        return title?.replace('_', ' ')?.uppercase(Locale.US)
            ?: ""
    }
}
