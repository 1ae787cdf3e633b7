/*
 * Click handler that reports no custom tip by calling the fragment's listener with null, then
 * closes the dialog.
 */
package com.cynetor.vnorderui.orders;

import android.view.View;

final class CustomTipDefaultClickListener implements View.OnClickListener {
    final CustomTipDialogFragment fragment;

    CustomTipDefaultClickListener(CustomTipDialogFragment customTipDialogFragment) {
        this.fragment = customTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read through a reference whose get can return null; then no one is
        // notified, but the dialog still closes.
        kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) CustomTipDialogFragment.getListener(fragment).get();
        if (listener != null) {
            listener.invoke(null);
        }
        fragment.dismiss();
    }
}
