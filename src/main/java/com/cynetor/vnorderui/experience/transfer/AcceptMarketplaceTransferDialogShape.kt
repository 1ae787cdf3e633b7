package com.cynetor.vnorderui.experience.transfer

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * TEMPORARY (wt31): the members MyOrdersFragment calls on the accept-transfer sheet, while
 * AcceptMarketplaceTransferDialogFragment.kt (brought in on another branch) is still left out here.
 * Delete this file when that one comes in: it declares the same class.
 */
class AcceptMarketplaceTransferDialogFragment : BottomSheetDialogFragment() {
    private var listener: ((accepted: Boolean) -> Unit)? = null

    fun setOnSuccessListener(listener: (accepted: Boolean) -> Unit) {
        this.listener = listener
    }

    companion object {
        fun newInstance(data: Data) = AcceptMarketplaceTransferDialogFragment().apply {
            arguments = bundleOf("data" to data)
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
