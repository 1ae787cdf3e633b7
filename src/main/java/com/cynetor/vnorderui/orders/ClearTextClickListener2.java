/*
 * Dialog button handler that clears the row choice: the fragment's row name becomes null, the text
 * field, if given, is emptied, and the dialog is dismissed.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

final class ClearTextClickListener2 implements DialogInterface.OnClickListener {
    final DeliveryMetadataFragment fragment;
    final TextInputEditText textField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeliveryMetadataFragment.setRowName(this.fragment, (String) null);
        AppCompatEditText textField = this.textField;
        // With a null field only the stored row name is reset before the dialog closes.
        if (textField != null) {
            Editable text = textField.getText();
            if (text != null) {
                text.clear();
            }
        }

        dialog.dismiss();
    }

    ClearTextClickListener2(DeliveryMetadataFragment fragment, TextInputEditText textField) {
        this.fragment = fragment;
        this.textField = textField;
    }
}
