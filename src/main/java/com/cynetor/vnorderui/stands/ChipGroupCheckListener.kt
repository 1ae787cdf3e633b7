package com.cynetor.vnorderui.stands

import android.widget.HorizontalScrollView
import com.google.android.material.chip.ChipGroup

/**
 * The menu's category chips as a group: the checked chip is scrolled into view in the chip strip
 * (each chip's own [StandCheckListener] scrolls the menu list to its category).
 */
object ChipGroupCheckListener : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip = group.findViewById<android.view.View>(checkedId) ?: return
        (group.parent as? HorizontalScrollView)?.smoothScrollTo(chip.left, 0)
    }
}
