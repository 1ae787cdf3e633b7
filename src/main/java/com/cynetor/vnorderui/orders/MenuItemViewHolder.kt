/*
 * Binds one menu item row with an upper-cased name, a description, a price converted from cents,
 * and an image loaded through Glide, which is center-cropped and rounded, or cleared when the item
 * has no images.
 */
package com.cynetor.vnorderui.orders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import java.util.Locale

class MenuItemViewHolder(view: View) : BaseViewHolder(view) {
    private val menuItemNameTextView: TextView = view.findViewById(ResourceIds.menuItemNameTextView)
    private val menuItemImageView: ImageView = view.findViewById(ResourceIds.menuItemImageView)
    private val descriptionTextView: TextView = view.findViewById(ResourceIds.descriptionTextView)
    private val priceTextView: TextView = view.findViewById(ResourceIds.priceTextView)

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        recyclerViewItems: List<Any>,
        model: ViewModel?,
        listener: View.OnClickListener?,
        context: Context
    ) {
        // The cast assumes the adapter passes this holder type, so every view set below belongs to
        // the passed holder.
        holder as MenuItemViewHolder
        // The entry at position must be a MenuItemWrapper, or the cast throws; its wrapped item
        // supplies every displayed value.
        val tipItem = recyclerViewItems[position] as MenuItemWrapper
        val menuItem = tipItem.item

        // A null name leaves the text empty, and upper-casing follows the device's default locale.
        holder.menuItemNameTextView.text = menuItem.name?.toUpperCase(Locale.getDefault())
        holder.descriptionTextView.text = menuItem.description
        // Price is stored in cents
        holder.priceTextView.text = formatPrice((menuItem.priceInCents ?: 0) / 100.0, context)
        // Without an image no load starts, so the image view is cleared.
        menuItem.images?.let {
            // The detail image is cropped first and its corners are then rounded with a 30-pixel
            // radius.
            Glide.with(holder.itemView)
                .load(it.detail)
                .transform(CropTransformation(), CornerTransformation(30))
                .into(holder.menuItemImageView)
        } ?: run {
            // Clearing cancels any pending load on this recycled view, so an earlier row's image
            // cannot appear here later.
            Glide.with(holder.itemView).clear(holder.menuItemImageView)
            holder.menuItemImageView.setImageDrawable(null)
        }
    }
}
