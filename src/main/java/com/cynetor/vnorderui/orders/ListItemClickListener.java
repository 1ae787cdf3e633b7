/*
 * Confirms a seat picked in a list dialog of the delivery-metadata fragment. The shared selection
 * index chooses both the seat name from items and the Seat object from the fragment's seat list;
 * then the text field shows the name, its error clears and the dialog closes.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

import seats.model.Seat;

final class ListItemClickListener implements DialogInterface.OnClickListener {
    final DeliveryMetadataFragment fragment;
    final ArrayList items;
    final Ref.IntRef selection;
    final TextInputEditText textField;
    final TextInputLayout layoutField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // items and the fragment's seats must be index-aligned; an index past the end of either
        // list throws IndexOutOfBoundsException.
        DeliveryMetadataFragment.setSeatName(this.fragment, (String) this.items.get(this.selection.element));
        DeliveryMetadataFragment fragment = this.fragment;
        List seats = DeliveryMetadataFragment.getSeats(fragment);
        // A null seat list throws NullPointerException through Intrinsics, and by then the seat
        // name has already been stored, so seats must be loaded before this dialog is confirmed.
        if (seats == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        DeliveryMetadataFragment.setSelectedSeat(fragment, (Seat) seats.get(this.selection.element));

        EditText textField = this.textField;
        if (textField != null) {
            textField.setText(DeliveryMetadataFragment.getSeatName(this.fragment));
        }

        // The error is cleared only when a layout was supplied; a null layout is skipped without
        // failing.
        TextInputLayout layoutField = this.layoutField;
        if (layoutField != null) {
            layoutField.setError(null);
        }

        dialog.dismiss();
    }

    ListItemClickListener(DeliveryMetadataFragment fragment, ArrayList items, Ref.IntRef selection,
            TextInputEditText textField, TextInputLayout layoutField) {
        this.fragment = fragment;
        this.items = items;
        this.selection = selection;
        this.textField = textField;
        this.layoutField = layoutField;
    }
}
