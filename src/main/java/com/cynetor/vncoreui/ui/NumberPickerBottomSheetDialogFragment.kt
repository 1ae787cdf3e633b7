/*
 * Builds a bottom sheet from an Options value. newInstance stores the Options in the arguments
 * bundle under one key, and onCreateView reads it back to fill the title, message, action label
 * and the picker's bounds, so the options survive recreation. The listener is a plain field and
 * does not survive, so the host must set it again. The confirm and cancel buttons get listener
 * objects built from the fragment and its binding, and getNumberPickedListener lets Java code read
 * the private listener.
 */
package com.cynetor.vncoreui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.NumberPickerBinding
import java.io.Serializable

/** Bottom sheet asking for a number between the options' bounds; its action reports the number to the listener. */
class NumberPickerBottomSheetDialogFragment : BottomSheetDialogFragment() {
    data class Options(val title: String, val message: String, val action: String, val min: Int, val max: Int) : Serializable

    private var numberPickedListener: ((Int) -> Unit)? = null

    fun setListener(listener: (Int) -> Unit) {
        numberPickedListener = listener
    }

    // Its buttons are Material ones, whatever the host activity's theme.
    override fun getTheme() = com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the fragment was not made by newInstance, the arguments are missing and this cast
        // throws.
        val options = arguments?.getSerializable(OPTIONS) as Options
        val binding = NumberPickerBinding.inflate(inflater, container, false)
        binding.title.text = options.title
        binding.message.text = options.message
        binding.actionButton.text = options.action
        binding.numberPicker.minValue = options.min
        binding.numberPicker.maxValue = options.max
        // With wrapping off, the wheel stops at min and max instead of cycling. For example, with
        // a range of 1 to 10, scrolling past 10 does not come back to 1.
        binding.numberPicker.wrapSelectorWheel = false
        binding.actionButton.setOnClickListener(NumberPickerConfirmListener(this, binding))
        binding.cancelButton.setOnClickListener(NumberPickerDismissListener(this, binding))
        return binding.root
    }

    companion object {
        private const val OPTIONS = "options"

        @JvmStatic
        fun newInstance(options: Options) =
            NumberPickerBottomSheetDialogFragment().apply { arguments = Bundle().apply { putSerializable(OPTIONS, options) } }

        @JvmStatic
        fun getNumberPickedListener(fragment: NumberPickerBottomSheetDialogFragment) = fragment.numberPickedListener
    }
}
