/*
 * Click handler for a back control on the experience menu that either leaves the screen or asks to
 * cancel an order. With no cart in AppState, it picks one of three exit routes from the fragment's
 * launch source and FragmentHolder. With a cart, it only shows OrderCancelDialogFragment, and
 * passes the launch source along when it is the navigation controller.
 */
package com.cynetor.vnorderui.experience;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.OrderCancelDialogFragment;

import navigation.NavigationCallback;
import app.resources.FragmentHolder;

final class BackButtonListener implements View.OnClickListener {
    final ExperienceMenuFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppState.INSTANCE.getCart() == null) {
            // A null launch source is treated like any value other than VN_NAVIGATION_CONTROLLER,
            // so it takes the Navigation-component route.
            if (ExperienceMenuFragment.launchSourceOf(fragment) == null ||
                !kotlin.jvm.internal.Intrinsics.areEqual((Object) ExperienceMenuFragment.launchSourceOf(fragment),
                        (Object) "VN_NAVIGATION_CONTROLLER")) {
                FragmentKt.findNavController(fragment).navigateUp();

                // The core navigation callback is notified after navigateUp whether or not
                // anything was popped; if no callback is registered, nothing further happens.
                NavigationCallback coreNavigation = CyneTor.Companion.getCoreNavigation();
                if (coreNavigation != null) {
                    coreNavigation.onNavigatedBack();
                    return;
                }
                return;
            } else if (FragmentHolder.INSTANCE.getFragment() != null) {
                Fragment fragment2 = FragmentHolder.INSTANCE.getFragment();
                if (fragment2 != null) {
                    ComponentActivity activity = fragment2.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }

                    return;
                }

                return;
            } else {
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }

                return;
            }
        } else {
            OrderCancelDialogFragment
                    orderCancelDialogFragment = new OrderCancelDialogFragment();
            // LAUNCH_SOURCE is set only in the controller case; otherwise the dialog gets no
            // arguments.
            if (ExperienceMenuFragment.launchSourceOf(fragment) != null &&
                kotlin.jvm.internal.Intrinsics.areEqual((Object) ExperienceMenuFragment.launchSourceOf(fragment),
                (Object) "VN_NAVIGATION_CONTROLLER")) {
                orderCancelDialogFragment.setArguments(
                        BundleKt.bundleOf(kotlin.TuplesKt.to("LAUNCH_SOURCE",
                                        "VN_NAVIGATION_CONTROLLER")));
            }

            // If the fragment has no manager, the dialog is not shown and the click does nothing.
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                orderCancelDialogFragment.show(fragmentManager, orderCancelDialogFragment.getTag());
                return;
            }

            return;
        }
    }

    BackButtonListener(ExperienceMenuFragment experienceMenuFragment) {
        fragment = experienceMenuFragment;
    }
}
