/*
 * Handles the dialog click: when the fragment has selected rows, it applies them to the fragment
 * and dismisses the dialog, and with no selection the click does nothing.
 */
package com.cynetor.vnorderui.orders

import android.content.DialogInterface

internal class DeliveryMetadataDialogClickListener(val fragment: DeliveryMetadataFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {

        if(fragment.selectedRows != null){

            fragment.applyRows(fragment.selectedRows as ArrayList<String>)
            if ((fragment.selectedRows as ArrayList<String>).isEmpty()) {
                di.dismiss()
            } else {
                di.dismiss()
            }
        }
    }
}
