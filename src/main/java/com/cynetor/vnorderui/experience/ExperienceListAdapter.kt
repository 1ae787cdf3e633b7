/*
 * Drives a RecyclerView of month headers and event rows and keeps at most one event selected.
 * items holds a mixed list of MonthItem, EventDayItem and Event. getItemViewType maps each entry
 * to a view type, and onCreateViewHolder inflates the matching layout and makes the adapter the
 * click listener for event rows. onBindViewHolder binds each row and tags event rows with their
 * position. A click reads that tag, and toggleItem flips the isSelected flags, updates
 * selectedPosition and reports the chosen Event, or null, to the delegate before redrawing the
 * whole list. selectedPosition must point at the event whose flag is set, because each switch
 * clears the old flag found through it.
 */
package com.cynetor.vnorderui.experience

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.Event
import app.resources.LayoutIds
import com.cynetor.vncore.CyneTor
import com.cynetor.vncoreui.ui.BaseViewHolder
import analytics.AnalyticsInterface

class ExperienceListAdapter(
    private val context: Context,
    private val delegate: EventSelectionListener
) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {

    /**
     * A month header at position 0 gets its own type so it can use a distinct first-section
     * layout.
     */
    private val viewTypeUnknown: Int = -1
    private val viewTypeSectionFirst: Int = 0
    private val viewTypeSection: Int = 1
    private val viewTypeInitialEvent: Int = 2
    private val viewTypeEvent: Int = 3
    /**
     * -1 means nothing is selected; otherwise it is the adapter position of the one row whose
     * event is selected.
     */
    var selectedPosition: Int = -1

    private val source: List<AnalyticsInterface> = CyneTor.instance.analytics.orEmpty()
    /**
     * Assigning a list redraws every row; selectedPosition and clickedPositions keep their values.
     */
    @SuppressLint("NotifyDataSetChanged")
    var items: List<Any>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * For example, the list [MonthItem, EventDayItem, Event, MonthItem] gives the types 0, 2, 3,
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        items?.get(position)?.let {
            return when (it) {
                is MonthItem -> {
                    if (position != 0) viewTypeSection else viewTypeSectionFirst
                }
                is EventDayItem -> {
                    viewTypeInitialEvent
                }
                is Event -> {
                    viewTypeEvent
                }
                else -> viewTypeUnknown
            }
        }
        // Reached when items is null.
        return viewTypeUnknown
    }

    /**
     * The tag is the position set in onBindViewHolder. A click is acted on only if that position
     * was bound as an event row, so untagged views are ignored.
     */
    override fun onClick(view: View?) {
        val position = view?.tag
        if (clickedPositions.contains(position))
            toggleItem(position as Int)
    }

    /**
     * For example, with selectedPosition 2 and a click on 5, the event at 2 is cleared and the
     * event at 5 is set; selectedPosition becomes 5 and the delegate gets that event. A second
     * click on 5 clears it, sets selectedPosition to -1 and reports null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleItem(position: Int){
        items?.let {
            // An empty list has no row to toggle.
            if (it.isEmpty()) return
            val item = it[position]
            // The selected flag lives on the Event itself, reached through EventDayItem.event for
            // day-first rows, so one flag drives both row styles.
            if (getItemViewType(position) == viewTypeInitialEvent) {
                // Clicking the selected row flips its flag; once the flag is off, the selection is
                // dropped and the delegate is told that nothing is chosen.
                if (position == selectedPosition){ //INITIAL ... MATCH...TOGGLE
                    (item as? EventDayItem)?.event?.apply {
                        isSelected = !isSelected
                        if (!isSelected) {
                            selectedPosition = -1
                            delegate.onEventSelected(null)
                        }
                    }
                    notifyDataSetChanged()
                    return
                }
                //NO ITEMS SELECTED ... DO SELECTION
                if (selectedPosition == -1) {
                    (item as? EventDayItem)?.event?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }
                }
                else if (getItemViewType(selectedPosition) == viewTypeInitialEvent) {//INITIAL... NON-MATCH... SWITCH
                    (it[selectedPosition] as? EventDayItem)?.event?.isSelected = false
                    (item as EventDayItem?)?.event?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }
                }
                else if (getItemViewType(selectedPosition) == viewTypeEvent) {//NON-INITIAL... NON-MATCH... SWITCH
                    (it[selectedPosition] as? Event)?.isSelected = false
                    (item as? EventDayItem)?.event?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }

                }
                // Both the old row and the new row change, so the whole list is redrawn.
                notifyDataSetChanged()
            }
            else if (getItemViewType(position) == viewTypeEvent) { // NON-INITIAL
                // Same toggle as for day-first rows, applied directly to the Event.
                if (position == selectedPosition) {//NON-INITIAL... MATCH... TOGGLE
                    (item as? Event)?.apply {
                        isSelected = !isSelected
                        if (!isSelected) {
                            selectedPosition = -1
                            delegate.onEventSelected(null)
                        }
                    }
                    notifyDataSetChanged()
                    return
                }
                //NO ITEMS SELECTED ... DO SELECTION
                if (selectedPosition == -1) {
                    (item as? Event)?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }
                }
                else if (getItemViewType(selectedPosition) == viewTypeInitialEvent) {//INITIAL... NON-MATCH... SWITCH
                    (it[selectedPosition] as? EventDayItem)?.event?.isSelected = false
                    (item as? Event)?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }
                }
                else if (getItemViewType(selectedPosition) == viewTypeEvent) {//NON-INITIAL... NON-MATCH... SWITCH
                    (it[selectedPosition] as? Event)?.isSelected = false
                    (item as? Event)?.apply {
                        isSelected = true
                        selectedPosition = position
                        delegate.onEventSelected(this)
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both event layouts use ExperienceEventViewHolder, and only event rows get the click
     * listener.
     */
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): BaseViewHolder {

        // Any other type, including -1 for an unrecognized entry, throws, so items may hold only
        // month, day-first and event entries.
        return when (viewType) {

            viewTypeSectionFirst -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_experience_event_section_first, parent, false)
                ExperienceSectionViewHolder(
                    layout
                )
            }
            viewTypeSection -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_experience_event_section, parent, false)
                ExperienceSectionViewHolder(
                    layout
                )
            }
            viewTypeEvent -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_experience_event, parent, false)
                val item = ExperienceEventViewHolder(
                    layout
                )
                item.itemView.setOnClickListener(this)
                item
            }
            viewTypeInitialEvent -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_experience_event_initial, parent, false)
                val item = ExperienceEventViewHolder(layout)
                item.itemView.setOnClickListener(this)
                item
            }
            else -> throw NullPointerException()
        }
    }
    /**
     * Positions that have been bound as event rows. The list only grows, so onClick accepts a
     * position once it has been shown.
     */
    private val clickedPositions = arrayListOf<Int>()

    /**
     * No model or listener is passed to the holders, because clicks are wired on itemView in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        items?.let {
            val model: ViewModel? = null
            val listener: View.OnClickListener? = null

            if (holder.itemViewType == viewTypeSection || holder.itemViewType == viewTypeSectionFirst) {
                val sectionHolder = holder as ExperienceSectionViewHolder
                sectionHolder.bind( holder, position, it, model, listener, sectionHolder.rootView.context )
            } else if (holder.itemViewType == viewTypeEvent) {
                val eventHolder = holder as ExperienceEventViewHolder
                eventHolder.bind(holder, position, it, model, listener, eventHolder.rootView.context)
                // The tag is rewritten on every bind because a recycled view can move to a new
                // position.
                holder.itemView.tag = position
                // The check keeps each position in the list only once.
                if (!clickedPositions.contains(position))
                    clickedPositions.add(position)

            } else if(holder.itemViewType == viewTypeInitialEvent) {
                val eventHolder = holder as ExperienceEventViewHolder
                eventHolder.bind(holder, position, it, model, listener, eventHolder.rootView.context)
                holder.itemView.tag = position
                if (!clickedPositions.contains(position))
                    clickedPositions.add(position)

            }
        }
    }

}
