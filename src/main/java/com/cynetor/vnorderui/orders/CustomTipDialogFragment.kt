package com.cynetor.vnorderui.orders

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cynetor.vnorderui.R
import app.binding.FragmentCustomTipDialogBinding
import com.cynetor.vnorderui.model.TipSuggestionItem
import java.lang.ref.WeakReference

class CustomTipDialogFragment(
	private val tipSuggestionItem: TipSuggestionItem? = null,
	onActionListener: (Int?) -> Unit = {},
) : DialogFragment() {
	private lateinit var binding: FragmentCustomTipDialogBinding
	/** Strong reference that keeps the caller's callback alive while the dialog exists. */
	private val actionListener: (Int?) -> Unit = onActionListener
	/**
	 * Weak handle to the callback; [actionListener] keeps it reachable while the dialog exists.
	 */
	private val listener: WeakReference<(Int?) -> Unit> = WeakReference(actionListener)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Made again by the system, the dialog has lost its tip and its caller's callback, so it
		// closes rather than take a tip that would go nowhere.
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = FragmentCustomTipDialogBinding.inflate(LayoutInflater.from(requireContext()))
		val builder = AlertDialog.Builder(requireContext())
		binding.tipEditText.setText(tipSuggestionItem?.getFormattedAmount(), TextView.BufferType.EDITABLE)
		binding.root.run {
			// Buttons get null handlers here; handleButtonPress replaces their click listeners
			// once shown.
			builder.setView(this)
				.setTitle(R.string.custom_tip_dialog_title)
				.setPositiveButton(R.string.ok, null)
				.setNegativeButton(R.string.cancel, null)
		}

		return builder.create().apply {
			// Buttons exist only after the dialog is shown, so listeners are attached then.
			setOnShowListener(::handleButtonPress)
		}
	}

	private fun isInputValid(input: String?): Boolean {
		return input?.let { it.toDoubleOrNull() } != null
	}

	private fun handleButtonPress(dialogInterface: DialogInterface) {
		(dialog as AlertDialog).run {
			getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(CustomTipSubmitListener(this@CustomTipDialogFragment))
			getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(CustomTipDefaultClickListener(this@CustomTipDialogFragment))
		}
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)

		// Back press or outside touch reports null to the caller.
		listener.get()?.invoke(null)
	}

	companion object {
		@JvmStatic fun checkInputValid(fragment: CustomTipDialogFragment, input: String?) = fragment.isInputValid(input)
		@JvmStatic fun getBinding(fragment: CustomTipDialogFragment) = fragment.binding
		@JvmStatic fun getListener(fragment: CustomTipDialogFragment) = fragment.listener
	}
}
