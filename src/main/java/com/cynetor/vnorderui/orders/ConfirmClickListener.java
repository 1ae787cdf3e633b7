/*
 * Handles confirmation of a section picked in a dialog on the delivery-metadata fragment. The
 * index in the shared IntRef picks both the section name and the Section object, so the fragment's
 * name list and section list must line up by index. Confirming stores the name, shows it in the
 * section field, clears that field's error and drops the loaded seats. A suite section then fills
 * fields 1 and 2 with a fixed suite text, while any other section starts a background load of rows
 * and empties both fields.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

import app.resources.StringResources;
import seats.model.Section;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DeliveryMetadataFragment fragment;
    /**
     * Mutable index holder whose element is read at click time, not at construction, so index
     * changes made before the click are seen.
     */
    final Ref.IntRef selection;
    final TextInputEditText textField;
    final TextInputLayout layoutField;
    final TextInputEditText textField1;
    final TextInputEditText textField2;
    final TextInputLayout layoutField1;
    final TextInputLayout layoutField2;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList sectionNames = DeliveryMetadataFragment.getSectionNames(this.fragment);
        // A null name list skips storing a name but the rest still runs, so the field shows
        // whatever section name the fragment held before.
        if (sectionNames != null) {
            // An empty name list returns before any field or fragment state is touched.
            if (sectionNames.isEmpty()) {
                return;
            }

            // The index must lie within the list; ArrayList.get throws IndexOutOfBoundsException
            // otherwise.
            DeliveryMetadataFragment.setSectionName(this.fragment, (String) sectionNames.get(this.selection.element));
        }

        EditText textField = this.textField;
        if (textField != null) {
            textField.setText(DeliveryMetadataFragment.getSectionName(this.fragment));
        }

        TextInputLayout layoutField = this.layoutField;
        if (layoutField != null) {
            layoutField.setError(null);
        }

        // Clearing the seat list here means seats from an earlier section cannot be picked after
        // the section changes.
        DeliveryMetadataFragment.setSeats(this.fragment, (List) null);
        ArrayList sections = DeliveryMetadataFragment.getSections(this.fragment);
        Section section;
        Boolean isSuite;
        // The same index is read from the sections list; a null list or a null entry leaves
        // isSuite null.
        if (sections != null && (section = (Section) sections.get(this.selection.element)) != null) {
            isSuite = section.isSuite();
        } else {
            isSuite = null;
        }

        // A missing suite flag throws a NullPointerException through Intrinsics, so sections must
        // be loaded before this button is pressed.
        if (isSuite == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // For a suite section, fields 1 and 2 show the delivery_suite_fill string and their errors
        // are cleared, while the stored row and seat names are still reset to null.
        if (isSuite) {
            String suiteFill = this.fragment.getString(StringResources.delivery_suite_fill);
            Intrinsics.checkExpressionValueIsNotNull(suiteFill, "getString(R.string.delivery_suite_fill)");
            EditText textField1 = this.textField1;
            if (textField1 != null) {
                textField1.setText(suiteFill);
            }

            EditText textField2 = this.textField2;
            if (textField2 != null) {
                textField2.setText(suiteFill);
            }

            TextInputLayout layoutField1 = this.layoutField1;
            if (layoutField1 != null) {
                layoutField1.setError(null);
            }

            TextInputLayout layoutField2 = this.layoutField2;
            if (layoutField2 != null) {
                layoutField2.setError(null);
            }

            DeliveryMetadataFragment.setRowName(this.fragment, (String) null);
            DeliveryMetadataFragment.setSeatName(this.fragment, (String) null);
        } else {
            // Rows for the new section load on the IO dispatcher in DeliveryMetadataRowsLoader,
            // which is built with this listener; launch returns at once, so the names and fields
            // below are cleared before any rows arrive.
            kotlinx.coroutines.BuildersKt.launch(DeliveryMetadataFragment.getCoroutineScope(this.fragment),
                    kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeliveryMetadataRowsLoader(this, null));
            DeliveryMetadataFragment.setRowName(this.fragment, (String) null);
            DeliveryMetadataFragment.setSeatName(this.fragment, (String) null);
            AppCompatEditText editText = this.textField1;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
            }

            editText = this.textField2;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
            }

            dialog.dismiss();
        }

    }

    /**
     * All arguments are kept by reference; the IntRef in particular is shared with whoever writes
     * the chosen index.
     */
    ConfirmClickListener(DeliveryMetadataFragment fragment, Ref.IntRef selection, TextInputEditText textField,
            TextInputLayout layoutField, TextInputEditText textField1, TextInputEditText textField2,
            TextInputLayout layoutField1, TextInputLayout layoutField2) {
        this.fragment = fragment;
        this.selection = selection;
        this.textField = textField;
        this.layoutField = layoutField;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.layoutField1 = layoutField1;
        this.layoutField2 = layoutField2;
    }
}
