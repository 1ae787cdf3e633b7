/*
 * Shows pickup-time choices in a bottom sheet bound to the activity-shared TimePickerViewModel and
 * reports a choice when the close button is pressed. onCreateView inflates the data-bound layout
 * and wires the close button. onViewCreated starts loading on the IO dispatcher through a lazily
 * made scope, and the dialog's show listener acts when it appears. The close handler reads
 * selectedTimeIndex, which other classes in the package can set. A caller receives the text only
 * if setDelegate ran before close.
 */
package com.cynetor.vnorderui.orders

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.PickupTimeBinding
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.stands.StandsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet with a dial of today's pickup slots of the selected stand. Closing it keeps the
 * slot on the dial as the order-ahead pickup time and tells the delegate.
 */
class TimePickerFragment : BottomSheetDialogFragment() {
    /**
     * activityViewModels shares these objects with the host activity and its other fragments, so a
     * time kept here is visible there.
     */
    internal val timePickerViewModel: TimePickerViewModel by activityViewModels()
    internal val standsViewModel: StandsViewModel by activityViewModels()
    internal var selectedTimeIndex = 0
    private var delegate: TimePickerDelegate? = null
    private var binding: PickupTimeBinding? = null
    private val scope by lazy(TimePickerScopeProvider(this))

    fun setDelegate(delegate: TimePickerDelegate) {
        this.delegate = delegate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(TimePickerShowListener(this@TimePickerFragment)) }

    // Its buttons are Material ones, whatever the host activity's theme.
    override fun getTheme() = com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PickupTimeBinding>(inflater, R.layout.fragment_timepicker, container, false)
        binding.setOrder(timePickerViewModel)
        binding.closeButton.setOnClickListener { handleTimeResponse(selectedTimeIndex) }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope.launch(Dispatchers.IO) { onViewCreatedCoroutine() }
    }

    internal fun showNoTimes() = showNoPickupTimes()

    @Suppress("FunctionName")
    internal fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * If filterTags holds three times and the index is 5, getOrNull gives null, so nothing is kept
     * and the sheet just closes. The same happens when the picker is not visible. The sheet is
     * dismissed in every case.
     */
    private fun handleTimeResponse(index: Int) {
        val time = timePickerViewModel.filterTags?.getOrNull(index)
        if (binding?.numberPicker?.visibility == View.VISIBLE && time != null) {
            timePickerViewModel.selectedTime = time
            delegate?.setPickupTimeText(time)
        }
        dismiss()
    }
}
