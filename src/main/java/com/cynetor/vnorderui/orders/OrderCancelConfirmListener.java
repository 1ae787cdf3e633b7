/*
 * Confirms an order cancellation. It drops the shared cart and clears the notes, then leaves the
 * screen in one of two ways depending on the origin string it was built with.
 */
package com.cynetor.vnorderui.orders;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;

import com.cynetor.vncore.protocol.CoreNavigator;

final class OrderCancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderCancelDialogFragment fragment;
    final String origin;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppState.INSTANCE.setCart(null);
        OrderCancelDialogFragment.access(fragment).setNotes(null);
        // Only the exact origin "VN_NAVIGATION_CONTROLLER" finishes the whole activity. A null or
        // any other origin navigates up from the parent fragment's view and reports trackCancel to
        // the core navigator when one is set, whether or not a parent fragment exists.
        if (origin == null || !kotlin.jvm.internal.Intrinsics.areEqual((Object) origin, (Object) "VN_NAVIGATION_CONTROLLER")) {
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null) {
                Navigation.findNavController(parentFragment.requireView()).navigateUp();
            }
            CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
            if (coreNavigation != null) {
                coreNavigation.trackCancel();
            }
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    OrderCancelConfirmListener(OrderCancelDialogFragment orderCancelDialogFragment, String str) {
        this.fragment = orderCancelDialogFragment;
        this.origin = str;
    }
}
