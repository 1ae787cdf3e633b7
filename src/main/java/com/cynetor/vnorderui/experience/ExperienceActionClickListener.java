package com.cynetor.vnorderui.experience;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog button handler that runs the stored action with the fragment's activity.
 */
final class ExperienceActionClickListener implements DialogInterface.OnClickListener {
    final ld.l_2 action;
    final ExperienceDetailFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment has no activity when the button is tapped, the action is skipped.
        if (activity != null) {
            ld.l_2 action = this.action;
            md.k_2.a((Object) activity, "it");
            action.invoke(activity);
        }
    }

    ExperienceActionClickListener(ExperienceDetailFragment experienceDetailFragment, ld.l_2 action) {
        this.fragment = experienceDetailFragment;
        this.action = action;
    }
}
