/*
 * Handles the back button on the experience detail screen, deciding on two inputs: whether
 * AppState holds a cart, and whether the fragment's launch source equals VN_NAVIGATION_CONTROLLER.
 * With no cart it leaves the screen, either through an activity's back handling or finish, or by
 * navigating up in the nav graph and telling the core navigator. With a cart it shows
 * OrderCancelDialogFragment instead, forwarding the launch source in the dialog's arguments.
 */
package com.cynetor.vnorderui.experience;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.OrderCancelDialogFragment;

import com.cynetor.vncore.protocol.CoreNavigator;
import app.resources.FragmentHolder;

final class ExperienceBackClickListener implements View.OnClickListener {
    final ExperienceDetailFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppState.INSTANCE.getCart() == null) {
            // Launched with the VN_NAVIGATION_CONTROLLER source: back is handed to the activity of
            // the fragment held in FragmentHolder when one is held, otherwise this fragment's own
            // activity is finished.
            if (ExperienceDetailFragment.access$getLaunchSource$p(this.fragment) != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) ExperienceDetailFragment.access$getLaunchSource$p(this.fragment), (Object) "VN_NAVIGATION_CONTROLLER")) {
                if (FragmentHolder.INSTANCE.getFragment() != null) {
                    Fragment fragment = FragmentHolder.INSTANCE.getFragment();
                    if (fragment != null) {
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                } else {
                    Activity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
            } else {
                // Any other or absent launch source: findNavController throws if this fragment has
                // no NavController, and the core navigator, when one is set, is told only after
                // navigateUp.
                NavController findNavController = FragmentKt.findNavController(this.fragment);
                findNavController.navigateUp();
                CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
                if (coreNavigation != null) {
                    coreNavigation.onNavigatedBack();
                }
            }
        } else {
            OrderCancelDialogFragment orderCancelDialogFragment = new OrderCancelDialogFragment();
            // Only the VN_NAVIGATION_CONTROLLER source is forwarded; for any other source the
            // dialog gets no arguments at all.
            if (ExperienceDetailFragment.access$getLaunchSource$p(this.fragment) != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) ExperienceDetailFragment.access$getLaunchSource$p(this.fragment), (Object) "VN_NAVIGATION_CONTROLLER")) {
                Bundle bundle = new Bundle();
                bundle.putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER");
                orderCancelDialogFragment.setArguments(bundle);
            }
            // getFragmentManager returns null when the fragment is not attached, in which case the
            // dialog is never shown.
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            if (fragmentManager != null) {
                orderCancelDialogFragment.show(fragmentManager, orderCancelDialogFragment.getTag());
            }
        }
    }

    ExperienceBackClickListener(ExperienceDetailFragment experienceDetailFragment) {
        this.fragment = experienceDetailFragment;
    }
}
