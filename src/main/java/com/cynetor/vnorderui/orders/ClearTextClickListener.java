/*
 * Dialog button handler that clears the seat choice: it nulls the fragment's seat name, empties
 * the given text field when there is one, then dismisses the dialog.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

final class ClearTextClickListener implements DialogInterface.OnClickListener {
    final DeliveryMetadataFragment fragment;
    final TextInputEditText textField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeliveryMetadataFragment.setSeatName(this.fragment, (String) null);
        AppCompatEditText textField = this.textField;
        // The field may be null; the stored seat name is cleared and the dialog closed either way.
        if (textField != null) {
            Editable text = textField.getText();
            if (text != null) {
                text.clear();
            }
        }

        dialog.dismiss();
    }

    ClearTextClickListener(DeliveryMetadataFragment fragment, TextInputEditText textField) {
        this.fragment = fragment;
        this.textField = textField;
    }
}
