package com.cynetor.vnorderui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.Cart
import app.cart.model.CartEntry
import com.cynetor.vnorderui.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Checkout's cart lines: each entry's quantity, name and price (unit price times quantity), and a
 * remove button that asks the delegate to confirm. Experience entries (one a ticket) can't be
 * removed one by one.
 */
class CartEntryAdapter(
    private val delegate: CheckoutDelegate,
    private val isExperienceCart: Boolean,
    private val menuUuid: String?,
    private val venueUuid: String?,
    private val standUuid: String?
) : RecyclerView.Adapter<CartEntryAdapter.ViewHolder>() {
    private var entries: List<CartEntry> = emptyList()

    /** The remove button's listener (CartEntryClickListener): the checkout's confirm dialog. */
    val itemClickListener = object : ItemClickListener {
        override fun onRemoveClicked(cartEntry: CartEntry) = delegate.removeCartEntryDialog(cartEntry)
    }

    interface ItemClickListener {
        fun onRemoveClicked(cartEntry: CartEntry)
    }

    /** The cart's own lines: a line taken out of the cart leaves the list once it is told of the change. */
    fun setEntries(cart: Cart?) {
        entries = cart?.entries ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_entry, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entries[position]
        val quantity = entry.quantity ?: 0
        holder.quantity.text = quantity.toString()
        holder.name.text = entry.menuItem?.name ?: ""
        // An experience line has its variant's price for the fan (its pricing, dollars); other lines the item's.
        val unitCents = entry.price?.let { Math.round(it.toDouble() * 100).toInt() } ?: entry.menuItem?.priceInCents ?: 0
        val cents = unitCents * quantity
        holder.price.text = NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100.0)
        holder.remove.visibility = if (isExperienceCart) View.GONE else View.VISIBLE
        holder.remove.setOnClickListener(CartEntryClickListener(CartItemBinder(this, entry)))
    }

    override fun getItemCount() = entries.size

    companion object {
        @JvmStatic fun `access$getItemClickListener$p`(adapter: CartEntryAdapter) = adapter.itemClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val quantity: TextView = view.findViewById(R.id.cartEntryQuantityTextView)
        val name: TextView = view.findViewById(R.id.cartEntryNameTextView)
        val price: TextView = view.findViewById(R.id.cartEntryPriceTextView)
        val remove: View = view.findViewById(R.id.cartEntryRemoveButton)
    }
}
