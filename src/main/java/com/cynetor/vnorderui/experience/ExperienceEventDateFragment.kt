/*
 * Shows a bottom sheet listing the events from the activity's MenuViewModel and reports the chosen
 * event and its list index to an ExperienceEventDateDelegate. Rows may be EventDayItem wrappers or
 * bare Event objects. onCreateView builds the list and marks the row matching the view model's
 * current event, and ExperienceDateAdapter keeps the selected position. Tapping Done reports the
 * choice and sets reportedOnDone so that onDismiss does not report it again. Every other dismissal
 * reports the adapter's selection from onDismiss.
 */
package com.cynetor.vnorderui.experience

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.ui.StopScrollOnFlingListener
import com.cynetor.vnorder.stands.model.Event
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.experience.MenuViewModel

/**
 * The delegate is passed in the constructor, not in the arguments, so a fragment rebuilt by the
 * system has none; onCreate closes the sheet in that case.
 */
class ExperienceEventDateFragment(private val clickListener: ExperienceEventDateDelegate? = null) : BottomSheetDialogFragment(), View.OnClickListener, ExperienceEventPickerDelegate {

    private val menuViewModel by activityViewModels<MenuViewModel>()
    private var eventListRecyclerView: RecyclerView? = null
    /**
     * Holds the list from buildEventList. Entries are EventDayItem or Event, and every lookup
     * below checks for both; an entry of any other type is never marked or reported.
     */
    private var eventList: List<Any>? = null
    private var hasInitiallyPickerBeenShown = false
    /**
     * Set from the preselected row in onCreateView and by the adapter through onMenuItemSelected.
     */
    private var selectedEvent: Event? = null
    private var reportedOnDone = false
    /**
     * Read once when the fragment object is built; if it is null, no screen is tracked.
     */
    private var analytics: List<AnalyticsInterface>? = CyneTor.instance.analytics

    companion object {
        private var ARG_IS_FILTER_ACTIVE = "com.venuenxt.vnorderui.experience.ARG_FILTER_STATE"
        private var ARG_EXPERIENCE_POSITION = "com.venuenxt.vnorderui.experience.ARG_SELECTED_EXPERIENCE"

        /**
         * A null isFilterActive or an experiencePosition of -1 leaves that key out of the Bundle,
         * so newInstance(null, -1, d) gives an empty Bundle and later readers see "not given"
         * instead of a value.
         */
        fun newInstance(
            isFilterActive: Boolean?,
            experiencePosition: Int,
            clickListener: ExperienceEventDateDelegate?
        ): ExperienceEventDateFragment =
            ExperienceEventDateFragment(clickListener).apply {
                val args = Bundle().apply {
                    isFilterActive?.let {
                        putBoolean(ARG_IS_FILTER_ACTIVE, it)
                    }
                    if (experiencePosition != -1) {
                        putInt(ARG_EXPERIENCE_POSITION, experiencePosition)
                    }
                }
                arguments = args
            }
    }

    /**
     * Called back by ExperienceDateAdapter, which receives this fragment as its delegate in
     * onCreateView.
     */
    override fun onMenuItemSelected(event: Event?) {
        selectedEvent = event
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.experience_event_date_close_imageview -> {
                dismiss()
            }
            R.id.experience_event_date_done_button -> {
                // Done reports the choice itself, so the dismissal that follows reports nothing more.
                reportedOnDone = true
                val recyclerView = this.view?.findViewById<RecyclerView>(R.id.experience_event_date_recyclerview)
                // The adapter is set in onCreateView, which also wires this button, so it is
                // present whenever Done can be tapped.
                val adapter = recyclerView?.adapter as ExperienceDateAdapter
                // A position of -1 means no row is selected, so the listener receives (null, -1)
                // as a cleared choice.
                if (adapter.getSelectedPosition() == -1) {
                    clickListener?.onEventClick(null, -1)
                    dismiss()
                } else {
                    // An EventDayItem is unwrapped so the listener always receives an Event. If
                    // the item is neither type, nothing is reported and the sheet stays open.
                    val selectedViewModel = adapter.getItems()?.get(adapter.getSelectedPosition())
                    if (selectedViewModel is EventDayItem) {
                        clickListener?.onEventClick(selectedViewModel.getEvent(), adapter.getSelectedPosition())
                        dismiss()
                    } else if (selectedViewModel is Event) {
                        clickListener?.onEventClick(selectedViewModel, adapter.getSelectedPosition())
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, the sheet has lost its listener, so it closes rather than take
        // a choice that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(EventDateBottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        // The view is not attached here because the dialog fragment adds the returned view itself.
        val shouldAttachToRoot = false
        view = LayoutInflater.from(context).inflate(
            R.layout.fragment_experience_event_date,
            container,
            shouldAttachToRoot
        )

        val doneButton = view.findViewById<MaterialButton>(R.id.experience_event_date_done_button)
        val closeImageView = view.findViewById<ImageView>(R.id.experience_event_date_close_imageview)

        doneButton.setOnClickListener(this)
        closeImageView.setOnClickListener(this)

        eventList = menuViewModel.buildEventList()

        eventListRecyclerView = view.findViewById<RecyclerView>(R.id.experience_event_date_recyclerview)
        // activity!! throws if the fragment is detached, but onCreateView only runs while it is
        // attached.
        eventListRecyclerView?.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        eventListRecyclerView?.adapter = ExperienceDateAdapter(activity!!, this)

        val adapter = eventListRecyclerView?.adapter as ExperienceDateAdapter
        // Matches rows by id. For example, if the current event's id is 7 and row 3 holds an event
        // with id 7, row 3 is flagged and becomes the selected position. If several rows match,
        // each one is flagged and the last match sets the position.
        if (menuViewModel.getEvent() != null) {
            eventList?.forEachIndexed { index, viewModel ->
                if (viewModel is EventDayItem) {
                    if (viewModel.getEvent().getId() == menuViewModel.getEvent()?.getId()) {
                        viewModel.getEvent().setSelected(true)
                        selectedEvent = viewModel.getEvent()
                        adapter.setSelectedPosition(index)
                    }
                } else if (viewModel is Event) {
                    if (viewModel.getId() == menuViewModel.getEvent()?.getId()) {
                        viewModel.setSelected(true)
                        selectedEvent = viewModel
                        adapter.setSelectedPosition(index)
                    }
                }
            }
        } else {
            // With no current event, the selected flag on every event is cleared and the adapter's
            // position is not set here.
            eventList?.forEach {
                if (it is EventDayItem) {
                    it.getEvent().setSelected(false)
                } else if (it is Event) {
                    it.setSelected(false)
                }
            }
        }
        // The items are handed over only after the flags and the selected position are set, so the
        // first bind already shows the mark.
        adapter.setItems(eventList)
        eventListRecyclerView?.onFlingListener =
            StopScrollOnFlingListener(eventListRecyclerView!!)

        // Makes the sheet only as tall as its content. If the sheet view is not found, the height
        // is left unchanged.
        dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every other dismissal, including the close button, reports the current selection. If the
        // view is gone, the adapter is null. The check below then passes, but selectedItem is null
        // and nothing is reported.
        val adapter = view?.findViewById<RecyclerView>(R.id.experience_event_date_recyclerview)?.adapter as ExperienceDateAdapter?
        if (adapter?.getSelectedPosition() != -1 && !reportedOnDone) {
            // Position -1 is excluded above, so a non-null adapter gives a real index here.
            val selectedItem = adapter?.getItems()?.get(adapter!!.getSelectedPosition())
            if (selectedItem is EventDayItem) {
                clickListener?.onEventClick(selectedItem.getEvent(), adapter!!.getSelectedPosition())
            } else if (selectedItem is Event) {
                clickListener?.onEventClick(selectedItem, adapter!!.getSelectedPosition())
            }
        }

        // Reports go out before the base class finishes the dismissal, while the view and the
        // adapter can still be read.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasInitiallyPickerBeenShown) {
            val arguments = arguments
            if (arguments?.containsKey(ARG_EXPERIENCE_POSITION) == true) {
                val layoutManager = eventListRecyclerView?.layoutManager
                val position = arguments.getInt(ARG_EXPERIENCE_POSITION, -1)
                if (position != -1 && layoutManager != null) {
                    layoutManager.scrollToPosition(position)
                }
            }
        }

        // Each analytics reporter records the screen every time the view is created.
        analytics?.forEach {
            it.trackScreen(activity as Activity, "Event Date Picker")
        }
    }
}
