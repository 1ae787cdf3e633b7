/*
 * Cancel handler for a dialog on the awarded experiences screen: it navigates up from the
 * fragment's view, then reports the cancel to the core navigator.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ViewKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.protocol.CoreNavigator;

final class TransferredCancelListener implements DialogInterface.OnCancelListener {
    final TransferredAwardedExperiencesFragment fragment;

    TransferredCancelListener(TransferredAwardedExperiencesFragment transferredAwardedExperiencesFragment) {
        this.fragment = transferredAwardedExperiencesFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        NavController navController;
        View view = fragment.getView();
        // Navigation is skipped when the fragment has no view, such as once that view is
        // destroyed.
        if (!(view == null || (navController = ViewKt.findNavController(view)) == null)) {
            navController.navigateUp();
        }
        // Tracking runs even when navigation was skipped; a null core navigator means nothing is
        // reported.
        CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
        if (coreNavigation != null) {
            coreNavigation.trackCancel();
        }
    }
}
