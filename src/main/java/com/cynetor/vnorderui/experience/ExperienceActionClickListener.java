/*
 * Dialog button handler for the experience detail screen that runs a stored one-argument action on
 * the fragment's current activity.
 */
package com.cynetor.vnorderui.experience;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

final class ExperienceActionClickListener implements DialogInterface.OnClickListener {
    final kotlin.jvm.functions.Function1 action;
    final ExperienceDetailFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getActivity returns null once the fragment is detached, so a click arriving then does
        // nothing instead of handing null to the action.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            kotlin.jvm.functions.Function1 action = this.action;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            action.invoke(activity);
        }
    }

    ExperienceActionClickListener(ExperienceDetailFragment experienceDetailFragment, kotlin.jvm.functions.Function1 action) {
        this.fragment = experienceDetailFragment;
        this.action = action;
    }
}
