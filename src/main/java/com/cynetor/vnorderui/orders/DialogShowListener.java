/*
 * Adapter that forwards a dialog's show event to a Kotlin one-argument function, passing the
 * dialog that was shown.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final kotlin.jvm.functions.Function1 callback;

    public DialogShowListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The function must return a non-null value; a null result throws from the Kotlin null
        // check.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(dialogInterface), "invoke(...)");
    }
}
