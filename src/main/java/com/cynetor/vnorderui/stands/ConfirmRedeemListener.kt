/*
 * Reacts to a modifier chip being checked or unchecked by recording the selection on its option
 * and then refreshing every chip in the enclosing ChipGroup. It first recomputes how many
 * modifiers are selected and the total of their quantities. It then updates the toggled chip's
 * close icon, and finally walks all chips to set whether each is clickable and, when a selection
 * limit applies, its name-and-price label. The priceTotal and priceText holders are shared with
 * the code that creates the listener and are rewritten while walking the chips, so after the loop
 * they hold values from the last chips processed. The ChipGroup is looked up through groupHolder
 * on each change, so that view must be set before the first toggle.
 */
package com.cynetor.vnorderui.stands

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.menu.model.ItemGroup
import app.menu.model.Modifier
import app.menu.model.ModifierGroup
import app.resources.ResourceIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.cynetor.vncoreui.ui.ChipIcons
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

internal class ConfirmRedeemListener(
    private val option: Modifier,
    private val chip: Chip,
    private val priceTotal:Ref.DoubleRef,
    private val priceText:Ref.ObjectRef<String?>,
    private val chipHolder: ModifierChipHolder,
    private val modifierGroup: ItemGroup,
    private val canModify:Boolean,
    private val hasLimit:Boolean,
    private val maxCount:Int?,
    private val priceFormat:NumberFormat,
    private val normalColor:ColorStateList,
    private val chipLayoutParams:LinearLayout.LayoutParams,
    private val disabledColor:ColorStateList,
    private val groupHolder: Ref.ObjectRef<View?>,
    private val modifierList: ModifierGroup,
    private val selectionLimit:Int?,
    private val unlimited:Boolean
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean)
    {
        // Must run before the counts below so that they already include this change.
        option.selected = isChecked
        val group = groupHolder.element?.findViewById<ChipGroup>(ResourceIds.modifierChipGroup)
        // count is the number of selected modifiers and is compared with maxCount for unselected
        // chips, while sum adds their quantities and is compared with selectionLimit; for example,
        // two selected options with quantities 1 and 2 give count 2 and sum 3.
        val count = modifierList.modifiers!!.count{ it.selected == true }
        val sum = modifierList.modifiers!!.filter{ it.selected == true }.sumOf { it.quantity!! }
        // selectionLimit must be non-null whenever hasLimit is true; with a limit of 3 and the sum
        // above, selectionExceeded is true.
        val selectionExceeded = if(hasLimit) sum >=  selectionLimit!! else false
        if (isChecked)
        {
            if (canModify)
            {
                // The icon changes only when maxCount equals the holder's maxCount, and maxCount
                // must be non-null whenever canModify is true.
                when(maxCount!!)
                {
                    chipHolder.maxCount -> {
                        chip.closeIcon =
                            ChipIcons.ChipIconFactory().create(chipHolder.context, option.quantity.toString(), Color.GRAY, 10)
                    }
                }
            }
        }
        else
        {
            if (canModify) {
                when (maxCount!!) {
                    chipHolder.maxCount -> {
                        // Unchecking swaps the quantity badge back to a plus icon.
                        chip.closeIcon = ChipIcons.ChipIconFactory().create(chipHolder.context, "+", Color.GRAY, 10)
                    }
                }
            }
        }
        // Every child of the group is cast to Chip and matched by its tag against modifier and
        // item uuids; a chip with no matching modifier throws at the selected check below.
        for (z in 0 until group!!.childCount)
        {
            val box = group.getChildAt(z) as Chip
            val item = modifierGroup.items?.filter{ it.uuid == box.tag }?.firstOrNull()
            val modifier = modifierList.modifiers?.filter{ it.uuid  == box.tag }?.firstOrNull()
            // Reset for each chip so that a price computed for one chip never carries over to the
            // next.
            priceTotal.element = 0.0
            if (modifier?.selected!!) {
                box.isClickable = true
                // Selected chips are relabelled with a price of 0 only while the limit is not yet
                // reached; once it is reached, their text is left as it was.
                if (!selectionExceeded && canModify && hasLimit) {
                    when (maxCount) {
                        chipHolder.maxCount -> {
                            if (sum < selectionLimit!!) {
                                priceTotal.element = 0.0
                            }
                            priceText.element = " ${priceFormat.format(priceTotal.element)}"
                            val s = String.format("%s%s", item?.name, priceText.element)
                            box.text = s
                        }
                    }
                }
            }
            else
            {
                // For unselected chips: always clickable when unlimited; otherwise, with
                // canModify, clickable only while fewer than maxCount modifiers are selected;
                // without canModify, always clickable.
                when(unlimited)
                {
                    true->{
                        box.isClickable = true
                    }
                    else ->
                    {
                        run {
                            if (canModify) {
                                if (count < maxCount!!) {
                                    box.isClickable = true
                                    return@run
                                }
                            }
                            if (canModify) {
                                box.isClickable = false
                            } else {
                                box.isClickable = true
                            }
                        }
                    }
                }
                if (canModify && hasLimit) {
                    when (maxCount) {
                        chipHolder.maxCount -> {
                            // Once the quantity sum reaches the limit, unselected chips show their
                            // first variant's price divided by 100, e.g. 150 becomes 1.5 before
                            // formatting; below the limit they show 0. A missing variant or price
                            // throws.
                            if (sum >= selectionLimit!!) {
                                val variant = item?.variants?.firstOrNull()
                                priceTotal.element = variant?.price!! / 100.0
                            }
                            priceText.element = " ${priceFormat.format(priceTotal.element)}"
                            val s = String.format("%s%s", item?.name, priceText.element)
                            box.text = s
                        }
                    }
                }
            }
        }
    }
}
