/*
 * Writes each tapped index into the shared IntRef, replacing the prior value, so later readers get
 * the most recent pick.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

final class SelectionIndexListener2 implements DialogInterface.OnClickListener {
    final Ref.IntRef selection;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.selection.element = which;
    }

    SelectionIndexListener2(Ref.IntRef selection) {
        this.selection = selection;
    }
}
