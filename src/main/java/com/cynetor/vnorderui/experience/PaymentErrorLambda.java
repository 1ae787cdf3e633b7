/*
 * Failure callback for adding a payment method. It logs the exception under the ExperienceDetail
 * tag and re-enables the view that started the attempt.
 */
package com.cynetor.vnorderui.experience;

import android.util.Log;
import android.view.View;

import kotlin.Unit;

final class PaymentErrorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final View view;

    PaymentErrorLambda(View clickedView) {
        super(1);
        this.view = clickedView;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Exception) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception exc) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exc, "e");
        Log.e("ExperienceDetail", "Error occurred when adding payment method", exc);
        View clickedView = this.view;
        // The view may be null, in which case only the log entry is written.
        if (clickedView != null) {
            clickedView.setEnabled(true);
        }
    }
}
