/*
 * Handles a category chip's checked change: it collapses the app bar and smooth-scrolls the menu
 * list so the section whose title matches the chip's label snaps to the top. The shared
 * suppressChange flag and the fragment's isUpdatingSection flag each let one change go by without
 * scrolling.
 */
package com.cynetor.vnorderui.stands

import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cynetor.vnorder.stands.model.Item
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref

/**
 * Listener for chip clicks.
 * This will smooth scroll to the appropriate location.
 */
class StandCheckListener(private val chip: Chip,
                        private val menuFragment: MenuFragment,
                        private val stands: List<Item>?,
                        private val selectedColors: ColorStateList,
                        private val params: LinearLayout.LayoutParams,
                        private val tintColors: ColorStateList,
                        private val suppressChange: Ref.BooleanRef,
                        private val recyclerView: RecyclerView,
                        private val scrolling: Ref.BooleanRef): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // suppressChange is a shared Ref, so a caller can set it just before changing the chip in
        // code; that change then skips the collapse and scroll and only makes the chip
        // unclickable.
        if (!suppressChange.element) {
            (menuFragment.binding.appBarLayout)
                .setExpanded(false)
            if (checked) {
                // If the fragment is already updating the section itself, this checked event only
                // clears the flag, so it does not start a second scroll.
                if (!menuFragment.isUpdatingSection) {
                    val adapter = recyclerView.adapter as MenuAdapter
                    val positionMap = adapter.positionMap
                    if (positionMap != null) {
                        if (positionMap.isNotEmpty()) {
                            // positionMap is keyed by section title, so the chip's label gives the
                            // adapter position to scroll to.
                            val itemPosition = positionMap[button?.text]
                            val scroller = SnapToTopScroller(this, menuFragment.context)
                            if (itemPosition != null) {
                                scroller.targetPosition = itemPosition
                                menuFragment.updateToolbarScrolling(true)
                                recyclerView.layoutManager?.startSmoothScroll(scroller)
                            } else {
                                throw NullPointerException()
                            }
                        }
                    }
                } else {
                    menuFragment.isUpdatingSection = false
                }
            }
        } else {
            chip.isClickable = false
        }
        // This is cleared on every call, so each suppression covers only one change.
        suppressChange.element = false
    }

}
