/*
 * Lists the tapped item's modifiers as checkable rows and keeps no copy of its own: count, item
 * and row are read from the view model on every call, so they follow its current menuItem. A tap
 * flips the choice stored on the modifier itself and redraws every row.
 */
package com.cynetor.vnorderui.stands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import app.menu.model.MenuItem
import java.text.NumberFormat
import java.util.Locale

/**
 * The add-to-cart sheet's modifier rows: every modifier of the tapped item's groups, in group
 * order, with its price when it has one. A tap toggles the modifier's choice.
 */
class ModifiersAdapter(private val menuViewModel: MenuViewModel) : BaseAdapter() {
    /**
     * Built again on each access: a null menuItem or modifierGroups gives no rows, and a group
     * whose modifiers is null adds none.
     */
    private val modifiers: List<MenuItem>
        get() = menuViewModel.menuItem?.modifierGroups?.flatMap { it.modifiers ?: emptyList() } ?: emptyList()

    override fun getCount() = modifiers.size

    override fun getItem(position: Int): MenuItem = modifiers[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is. The cast holds only because the multiple-choice
        // layout's root is a CheckedTextView.
        val row = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) as CheckedTextView
        val modifier = getItem(position)
        val price = modifier.priceInCents ?: 0
        // The price is in cents. For example, 150 shows as "name +$1.50". A null or 0 price shows
        // the name alone.
        row.text = if (price > 0) "${modifier.name} +${NumberFormat.getCurrencyInstance(Locale.US).format(price / 100.0)}" else modifier.name
        row.isChecked = modifier.selected == true
        row.setOnClickListener {
            // A null choice counts as unchosen, so the first tap chooses it.
            modifier.selected = modifier.selected != true
            notifyDataSetChanged()
        }
        return row
    }
}
