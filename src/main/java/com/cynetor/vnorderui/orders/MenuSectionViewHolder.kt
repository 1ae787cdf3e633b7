/*
 * Binds a menu section header row by showing the category's name in capitals.
 */
package com.cynetor.vnorderui.orders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.resources.ResourceIds
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorderui.stands.ItemCategory as MenuSection

class MenuSectionViewHolder(view: View) : BaseViewHolder(view) {
    private val sectionLabel: TextView = view.findViewById(ResourceIds.sectionTextView)

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        recyclerViewItems: List<Any>,
        model: ViewModel?,
        listener: View.OnClickListener?,
        context: Context
    ) {
        // The entry at position must be an ItemCategory, or the cast throws.
        val tipSection = recyclerViewItems[position] as MenuSection
        // Unlike the item holder, this writes to its own label rather than the passed holder.
        sectionLabel.text = tipSection.name.toUpperCase()
    }
}
