/*
 * Stores the tapped item index in a shared IntRef, overwriting any earlier value, so code holding
 * that IntRef sees the latest choice.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

final class SelectionIndexListener implements DialogInterface.OnClickListener {
    final Ref.IntRef selection;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.selection.element = which;
    }

    SelectionIndexListener(Ref.IntRef selection) {
        this.selection = selection;
    }
}
