/*
 * Inflates the error bottom sheet's view binding with the dialog's own layout inflater, so the
 * inflated views take the dialog's context and theme.
 */
package com.cynetor.vnorderui.ui;

import binding.ExperienceItemErrorBottomSheetBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExperienceItemBindingProvider extends Lambda<ExperienceItemErrorBottomSheetBinding> implements Function0<ExperienceItemErrorBottomSheetBinding> {
    @Override
    public final ExperienceItemErrorBottomSheetBinding invoke() {
        // Each call inflates a fresh binding and nothing is cached here, so a caller that needs
        // one instance must keep the result.
        return ExperienceItemErrorBottomSheetBinding.inflate(this.dialog.getLayoutInflater());
    }

    ExperienceItemBindingProvider(ExperienceItemErrorBottomSheetDialog experienceItemErrorBottomSheetDialog) {
        super(0);
        this.dialog = experienceItemErrorBottomSheetDialog;
    }

    final ExperienceItemErrorBottomSheetDialog dialog;
}
