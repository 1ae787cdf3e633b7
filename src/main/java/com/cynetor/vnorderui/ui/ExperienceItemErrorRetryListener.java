/*
 * When the retry button is tapped, runs the dialog's retry action and then closes the dialog.
 */
package com.cynetor.vnorderui.ui;

import android.view.View;

final class ExperienceItemErrorRetryListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Retry runs before dismiss, so if the callback throws, the dialog stays open.
        ExperienceItemErrorBottomSheetDialog.access$getOnRetry$p(this.dialog).invoke();
        this.dialog.dismiss();
    }

    ExperienceItemErrorRetryListener(ExperienceItemErrorBottomSheetDialog experienceItemErrorBottomSheetDialog) {
        this.dialog = experienceItemErrorBottomSheetDialog;
    }

    final ExperienceItemErrorBottomSheetDialog dialog;
}
