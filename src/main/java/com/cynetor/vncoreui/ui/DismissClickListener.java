/*
 * Dismisses the ErrorDialogFragment given at construction on any button click, ignoring both the
 * dialog passed in and which button it was.
 */
package com.cynetor.vncoreui.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.dismiss();
    }

    DismissClickListener(ErrorDialogFragment errorDialogFragment) {
        this.fragment = errorDialogFragment;
    }
}
