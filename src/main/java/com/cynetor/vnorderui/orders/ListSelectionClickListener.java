/*
 * Confirms a row picked from a list dialog: the shared selection index picks the row name from
 * items and stores it on the fragment, then seats are loaded in the background. The text field
 * shows the stored row, its error is cleared and the dialog is dismissed.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Ref;

import java.util.List;

final class ListSelectionClickListener implements DialogInterface.OnClickListener {
    final List items;
    final DeliveryMetadataFragment fragment;
    final AlertDialog.Builder builder;
    /**
     * Index holder read at click time, so it reflects the latest value written before the button
     * is pressed.
     */
    final Ref.IntRef selection;
    final TextInputEditText textField;
    final TextInputLayout layoutField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No row at the chosen index (an empty list) cancels the dialog, as the seat picker does.
        if (this.selection.element < 0 || this.selection.element >= this.items.size()) {
            dialog.cancel();
            return;
        }
        DeliveryMetadataFragment.setRowName(this.fragment, (String) this.items.get(this.selection.element));
        // launch on Dispatchers.IO returns immediately and DeliveryMetadataSeatsLoader is built
        // with this listener; the field update and dismiss below run without waiting for the
        // seats.
        kotlinx.coroutines.BuildersKt.launch(DeliveryMetadataFragment.getCoroutineScope(this.fragment), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, new DeliveryMetadataSeatsLoader(this, null));
        EditText textField = this.textField;
        if (textField != null) {
            textField.setText(DeliveryMetadataFragment.getRowName(this.fragment));
        }

        TextInputLayout layoutField = this.layoutField;
        if (layoutField != null) {
            layoutField.setError(null);
        }

        dialog.dismiss();
    }

    /** The fragment whose row was picked (for its seats loader). */
    DeliveryMetadataFragment getMFragment() {
        return this.fragment;
    }

    ListSelectionClickListener(List items, DeliveryMetadataFragment fragment, AlertDialog.Builder builder,
            Ref.IntRef selection, TextInputEditText textField, TextInputLayout layoutField) {
        this.items = items;
        this.fragment = fragment;
        this.builder = builder;
        this.selection = selection;
        this.textField = textField;
        this.layoutField = layoutField;
    }
}
