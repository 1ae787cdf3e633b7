/*
 * Binds one menu Item into a list row, showing its name in upper case, an optional short
 * description, a low-stock badge, a price and an image. The row's Option comes from
 * MenuViewModel.findMatchingOption. That Option supplies both the remaining count for the badge
 * and the input to PriceHelper.itemPrice, which is priced with this holder's tax and fee flags.
 * Views are looked up once at construction and reused on each bind.
 */
package com.cynetor.vnorderui.experience

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorder.stands.model.Item
import com.cynetor.vnorder.stands.model.Option
import com.cynetor.vnorderui.stands.MenuViewModel
import java.util.Locale
import price.PriceHelper
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import app.resources.ColorIds
import app.resources.ResourceIds
import app.resources.StringResources

/**
 * Every row bound by one holder prices with the same includeTax and includeFee values, because
 * they are fixed when the holder is made.
 */
class ExperienceViewHolder(view: View, private val includeTax: Boolean, private val includeFee: Boolean) : BaseViewHolder(
    view
) {
    private val itemNameTextView: TextView = view.findViewById(ResourceIds.experience_item_name_textview)
    private val imageView: ImageView = view.findViewById(ResourceIds.experience_item_imageview)
    private val itemShortDescriptionTextView: TextView =
        view.findViewById(ResourceIds.experience_item_short_description_textview)
    private val priceTextView: TextView = view.findViewById(ResourceIds.experience_item_price_textview)
    private val remainingTextView: TextView = view.findViewById(ResourceIds.experience_item_remaining_textview)

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        recyclerViewItems: List<Any?>,
        viewModel: ViewModel?,
        clickListener: View.OnClickListener?,
        context: Context
    ) {
        // The casts require this holder type, an Item at position and a non-null MenuViewModel;
        // any other input throws ClassCastException or NullPointerException.
        holder as ExperienceViewHolder
        val item: Item = recyclerViewItems[position] as Item
        val menuViewModel: MenuViewModel = viewModel as MenuViewModel
        // A null variant leaves remaining null, which hides the badge, and the same null is passed
        // on to the price calculation.
        val variant: Option? = menuViewModel.findMatchingOption(item)
        val remaining: Int? = variant?.remaining
        holder.itemNameTextView.text = item.name?.uppercase(Locale.getDefault())
        if (!item.shortDescription.isNullOrBlank()) {
            holder.itemShortDescriptionTextView.text = item.shortDescription
            holder.itemShortDescriptionTextView.visibility = View.VISIBLE
        } else {
            holder.itemShortDescriptionTextView.visibility = View.GONE
        }
        // -1 means there is no limit on the remaining count
        if (remaining != null && remaining != -1 && remaining <= 5) {
            holder.remainingTextView.text = context.getString(StringResources.experience_remaining_text, remaining)
            holder.remainingTextView.visibility = View.VISIBLE
            val background: Drawable = holder.remainingTextView.background
            // The tint is applied only while the background has no color filter, so later binds of
            // the same view skip it.
            if (background.colorFilter == null) {
                holder.remainingTextView.background.setColorFilter(
                    ContextCompat.getColor(context, ColorIds.vnOrderColorPrimary), PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            holder.remainingTextView.visibility = View.GONE
        }
        holder.priceTextView.text = formatPrice(PriceHelper.itemPrice(variant, includeTax, includeFee), context)
        val itemImage = item.image
        // When the item has no image, no Glide request is made and the ImageView is left as it
        // was.
        itemImage?.let {
            // CenterCrop runs before RoundedCorners(30), so the 30-pixel corners are cut from the
            // already-cropped bitmap.
            Glide.with(holder.itemView).load(itemImage.detail).transform(CenterCrop(), RoundedCorners(30)).into(
                holder.imageView
            )
        }
    }
}
