package com.cynetor.vnorderui.orders.summary

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchasedExperienceBinding

// The receipt's experience cards (PurchasedExperienceViewHolder): their adapter, the listeners the
// holder sets and what the cards ask of the receipt.

/** What a card asks of the receipt. */
interface OrderSummaryActions {
    /** A redeem the fan confirmed on the card. */
    fun showCancelDialog(item: PurchasedExperienceItem)
    fun redeemBackgroundClicked(item: PurchasedExperienceItem)
    fun cancelTransfer(transferId: String)
}

/** The receipt screen (a PurchasedExperienceDelegate) taking the cards' requests. */
internal fun PurchasedExperienceDelegate.cardActions() = object : OrderSummaryActions {
    override fun showCancelDialog(item: PurchasedExperienceItem) = redeemClicked(item)
    override fun redeemBackgroundClicked(item: PurchasedExperienceItem) = this@cardActions.redeemBackgroundClicked(item)
    override fun cancelTransfer(transferId: String) = this@cardActions.cancelTransfer(transferId)
}

class PurchasedExperienceAdapter(private val context: Context, private val actions: OrderSummaryActions) :
    RecyclerView.Adapter<PurchasedExperienceViewHolder>() {
    private var items: List<PurchasedExperienceItem> = emptyList()

    fun setData(items: List<PurchasedExperienceItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PurchasedExperienceViewHolder(PurchasedExperienceBinding.inflate(LayoutInflater.from(context), parent, false), actions)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PurchasedExperienceViewHolder, position: Int) = holder.bind(items[position])
}

/** The card's Redeem button: asks before redeeming. */
class ExperienceItemClickListener(private val holder: PurchasedExperienceViewHolder, private val item: PurchasedExperienceItem) :
    View.OnClickListener {
    override fun onClick(v: View?) = holder.showRedeemConfirmation(item)
}

/** A tap on the card's background. */
class ExperienceItemRedeemClickListener(private val holder: PurchasedExperienceViewHolder, private val item: PurchasedExperienceItem) :
    View.OnClickListener {
    override fun onClick(v: View?) = holder.purchasedExperienceDelegate.redeemBackgroundClicked(item)
}

/** A pending transfer's Cancel transfer button. */
class CancelTransferClickListener(private val holder: PurchasedExperienceViewHolder, private val transferId: String) :
    View.OnClickListener {
    override fun onClick(v: View?) = holder.purchasedExperienceDelegate.cancelTransfer(transferId)
}

/** Yes in the redeem confirmation. */
class RedeemDialogClickListener(private val holder: PurchasedExperienceViewHolder, private val item: PurchasedExperienceItem) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = PurchasedExperienceViewHolder.`access$redeem`(holder, item)
}

/** No in the redeem confirmation: the ordering UI's shared dismiss listener. */
object DismissDialogClickListener {
    @JvmField
    val instance: DialogInterface.OnClickListener = com.cynetor.vnorderui.orders.DismissDialogListener.INSTANCE
}
