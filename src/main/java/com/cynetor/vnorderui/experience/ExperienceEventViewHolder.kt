/*
 * Binds one event row of the experience list: it fills the title and time text and colors the row
 * by the event's selection flag. The adapter calls bind with the whole item list and a position,
 * and the item at that position decides which layout ids are looked up. Both row kinds share two
 * styling helpers. Those helpers mutate the background drawable before tinting it, so the tint
 * stays on this row's drawable and is not shared through the resource with other rows.
 */
package com.cynetor.vnorderui.experience

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.resources.ColorIds
import app.resources.ResourceIds
import app.menu.model.Event
import com.cynetor.vncoreui.ui.BaseViewHolder
import java.util.Locale

class ExperienceEventViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Kept so the view lookups have a root, and so the adapter can read this row's context when it
     * binds.
     */
    val rootView : View = view

    override fun bind(holder: BaseViewHolder, i: Int, recyclerViewItems: List<Any>, model: ViewModel?, listener: View.OnClickListener?, context: Context ) {

        // EventDayItem rows read the initial layout ids, and Event rows read the plain ones. Any
        // other item leaves the views untouched.
        when (val item = recyclerViewItems[i]) {
            is EventDayItem -> {
                val title =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_initial_title_textview)
                val venue =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_initial_time_textview)
                val day =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_initial_number_textview)
                val dow =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_item_initial_dow_textview)

                // Day number and day of week appear only on day-first rows, the rows that open a
                // new day.
                day.text = item.dayAsNumber
                dow.text = item.dayOfWeek

                // Titles are uppercased with Locale.US so the casing does not change with the
                // device language; a null title leaves the view with no text.
                title.text = item.event.title?.uppercase(Locale.US)
                venue.text = item.event.time

                // The flag is read from the wrapped event, which is the object the adapter toggles
                // when this row is clicked.
                if (item.event.isSelected) {
                    val id: ConstraintLayout =
                        rootView.findViewById(ResourceIds.item_experience_initial_info_layout)
                    applySelectedStyle(context, id, title, venue)
                } else {
                    val id: ConstraintLayout =
                        rootView.findViewById(ResourceIds.item_experience_initial_info_layout)
                    applyDefaultStyle(context, id, title, venue)
                }
            }
            is Event -> {

                val title =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_title_textview)
                val venue =
                    rootView.findViewById<TextView>(ResourceIds.item_experience_time_textview)

                title.text = item.title?.uppercase(Locale.US)
                venue.text = item.time

                if (item.isSelected) {
                    val id: ConstraintLayout =
                        rootView.findViewById(ResourceIds.item_experience_info_layout)
                    applySelectedStyle(context, id, title, venue)
                } else {
                    val id: ConstraintLayout =
                        rootView.findViewById(ResourceIds.item_experience_info_layout)
                    applyDefaultStyle(context, id, title, venue)
                }
            }
        }
    }

    /**
     * Selected rows get an accent background with on-accent text. SRC_IN keeps the background's
     * shape and replaces its color.
     */
    private fun applySelectedStyle (context: Context, layout: ConstraintLayout, title: TextView, venue: TextView) {
        layout.background.mutate().setColorFilter(
            ContextCompat.getColor(context, ColorIds.vnOrderColorAccent),
            PorterDuff.Mode.SRC_IN)
        val color = ContextCompat.getColor(context, ColorIds.vnOrderColorOnAccent)
        title.setTextColor(color)
        venue.setTextColor(color)
    }

    /**
     * Unselected rows get a very light gray background, an accent title and surface-variant time
     * text. Both helpers set all three colors, so a recycled view never keeps the look of the row
     * it showed before.
     */
    private fun applyDefaultStyle (context: Context, layout: ConstraintLayout, title: TextView, venue: TextView) {
        layout.background.mutate().setColorFilter(
            ContextCompat.getColor(context, ColorIds.vn_color_very_light_gray),
            PorterDuff.Mode.SRC_IN)
        title.setTextColor(
            ContextCompat.getColor(context, ColorIds.vnOrderColorAccent))

        venue.setTextColor(
            ContextCompat.getColor(context, ColorIds.vnOrderColorOnSurfaceVariant))
    }
}
