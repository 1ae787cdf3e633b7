package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

/**
 * Forwards the shown dialog to a callback, for example to wire up its buttons after display.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final ld.l_2 callback;

    public DialogShowListener(ld.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The callback's return value is discarded.
        md.k_2.a(this.callback.invoke(dialogInterface), "invoke(...)");
    }
}
