/*
 * Records which list row was tapped in a dialog by writing the click's which index into the shared
 * IntRef, where other listeners holding the same IntRef can read it later.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Ref;

final class SelectionClickListener implements DialogInterface.OnClickListener {
    final DeliveryMetadataFragment fragment;
    final AlertDialog.Builder builder;
    final Ref.IntRef selection;
    final TextInputEditText textField;
    final TextInputLayout layoutField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each tap overwrites the previous value, so only the last tapped index remains; nothing
        // is stored on the fragment and the dialog is not closed here.
        this.selection.element = which;
    }

    SelectionClickListener(DeliveryMetadataFragment fragment, AlertDialog.Builder builder, Ref.IntRef selection,
            TextInputEditText textField, TextInputLayout layoutField) {
        this.fragment = fragment;
        this.builder = builder;
        this.selection = selection;
        this.textField = textField;
        this.layoutField = layoutField;
    }
}
