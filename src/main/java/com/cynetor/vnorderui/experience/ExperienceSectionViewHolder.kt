/*
 * Binds a month header row, writing the localized "events in" text and then the month name in
 * upper case. Position 0 uses the first-section layout's text view and any other position uses the
 * regular one, matching the adapter's two section view types. The item must be a MonthItem, or the
 * cast throws.
 */
package com.cynetor.vnorderui.experience

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.resources.ResourceIds
import app.resources.StringResources
import com.cynetor.vncoreui.ui.BaseViewHolder
import java.util.Locale

class ExperienceSectionViewHolder(view: View ) : BaseViewHolder(view) {

    val rootView : View = view

    override fun bind( holder: BaseViewHolder, i: Int, recyclerViewItems: List<Any>, model: ViewModel?, listener: View.OnClickListener?, context: Context ) {

        if (i == 0) {
            val view: TextView =
                rootView.findViewById(ResourceIds.item_experience_section_first_month_textview)
            val section = recyclerViewItems[i] as MonthItem
            setMonthTitle(context, section, view)

        } else {
            val view: TextView =
                rootView.findViewById(ResourceIds.item_experience_section_month_textview)
            val section = (recyclerViewItems[i] as MonthItem)
            setMonthTitle(context, section, view)
        }
    }

    private fun setMonthTitle(context: Context, month: MonthItem, view: TextView) {
        // The month name is uppercased with the device's default locale, unlike event titles.
        view.text = "${context.getString(StringResources.events_in)} ${month.month.uppercase(Locale.getDefault())}"
    }

}
