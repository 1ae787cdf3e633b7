/*
 * Shows a bottom sheet with the details of a transfer that is passed in through the fragment
 * arguments, and lets the user accept it or close it. newInstance stores a Serializable Data under
 * "data". onCreateView reads it back, fills the labels and wires the close and accept buttons to
 * click listeners that receive this fragment and a MyOrdersViewModel. Companion functions give
 * those outside objects the callback, binding and coroutine scope, and send each outcome to
 * showAcceptSuccess or showAcceptFailed, which hide the progress bar and open an alert. The
 * callback is cleared when the sheet is dismissed.
 */
package com.cynetor.vnorderui.experience.transfer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.databinding.FragmentAcceptMarketplaceTransferBinding
import com.cynetor.vnorderui.myorders.MyOrdersViewModel
import java.io.Serializable

/**
 * Dialog for accepting a Marketplace transfer.
 */
class AcceptMarketplaceTransferDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only at the end of onCreateView after the data check, so reading it before then, or
     * after the early return, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentAcceptMarketplaceTransferBinding

    /**
     * Set through setOnSuccessListener and reset to null in onDismiss, so a callback is held only
     * while the sheet is open.
     */
    internal var listener: ((accepted: Boolean) -> Unit)? = null
    internal val coroutineScope = LifecycleCoroutineScope(this)

    /**
     * Display of the success state
     */
    private fun showAcceptSuccess() {
        // When the fragment has no activity, nothing happens and the progress bar keeps its
        // current visibility.
        activity?.also { act ->
            binding.progressBar.visibility = View.GONE
            val dialog = AlertDialog.Builder(
                act,
                R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
            )
                .setTitle(R.string.accept_success)
                .setIcon(R.drawable.ic_check_circle_green_24dp)
                .setPositiveButton(
                    R.string.transfer_done,
                    AcceptTransferConfirmClickListener(this)
                ).create()
            // Tapping outside no longer closes the alert, which leaves the positive button as the
            // intended way out.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener gets both the fragment and the typed BottomSheetDialog, and it is attached
        // before the dialog is returned so that it runs on the first show.
        dialog.setOnShowListener(AcceptTransferBottomSheetShowListener(this,dialog))
        
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel =
            ViewModelProviders.of(
                this
            )[MyOrdersViewModel::class.java]
        
        val binding = FragmentAcceptMarketplaceTransferBinding.inflate(inflater)

        // The fallback runs when there are no arguments or no "data" entry; a hidden empty view
        // satisfies the non-null return type while the dialog is dismissed.
        val data = arguments?.getSerializable("data") as Data? ?: run {
            Log.e("AcceptTransferDialog", "Cannot accept Marketplace transfer")
            dismissAllowingStateLoss()
            return View(requireActivity()).apply { visibility = View.GONE }
        }

        binding.closeButton.setOnClickListener(AcceptTransferCancelClickListener(this,viewModel))
        binding.fromLabel.text = getString(R.string.transfer_from_label,data.senderEmail)
        binding.itemName.text = data.itemName
        binding.eventName.text = data.eventName
        binding.eventDate.text = data.eventDate
        binding.acceptButton.setOnClickListener(AcceptTransferSubmitClickListener(data,this,viewModel))

        // The local binding shadows the property, so the property is set only here, after every
        // view has been wired.
        this.binding = binding
        return this.binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }


    // display for error state.
    private fun showAcceptFailed(message: String?) {
        activity?.also { act ->
            binding.progressBar.visibility = View.GONE
            val dialog = AlertDialog.Builder(
                act,
                R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
            )

            dialog.setTitle(R.string.accept_failed)
            dialog.setPositiveButton(
                R.string.ok,
                AcceptTransferDismissClickListener(this, message)
            )
            // The button listener and the dismiss listener receive the same message.
            dialog.setOnDismissListener(AcceptTransferDismissListener(this, message))
            // Without a message the alert shows only the title; onAcceptFailed always passes null.
            if (message != null) {
                dialog.setMessage(message)
            }
            dialog.show()
        }
    }

    fun setOnSuccessListener(listener: (accepted: Boolean) -> Unit) {
        this.listener = listener
    }

    companion object {
        /**
         * These give outside objects the fragment's internal state: the success callback, the view
         * binding and the coroutine scope.
         */
        @JvmStatic fun `access$getCallback$p`(f: AcceptMarketplaceTransferDialogFragment) = f.listener
        @JvmStatic fun `access$getBinding$p`(f: AcceptMarketplaceTransferDialogFragment) = f.binding
        @JvmStatic fun `access$getCoroutineScope$p`(f: AcceptMarketplaceTransferDialogFragment) = f.coroutineScope
        fun onAcceptSucceeded(f: AcceptMarketplaceTransferDialogFragment, result: String) = f.showAcceptSuccess()
        fun onAcceptFailed(f: AcceptMarketplaceTransferDialogFragment) = f.showAcceptFailed(null)
        /**
         * Creates a new instance of the dialog
         * @param data Details of the transfer to accept
         */
        fun newInstance(
            data: Data
        ): AcceptMarketplaceTransferDialogFragment {
            // The key "data" must match the one read in onCreateView, or the sheet dismisses
            // itself.
            val args = bundleOf(
                "data" to data
            )

            return AcceptMarketplaceTransferDialogFragment().apply {
                arguments = args
            }
        }
    }


    data class Data(
        val transferId: String,
        val itemName: String,
        val senderEmail: String,
        val eventName: String,
        val eventDate: String
    ) : Serializable
}
