/*
 * Handles a back click on the stands screen. It first moves the navigation controller up one
 * level, then reports the back click to the core navigator.
 */
package com.cynetor.vnorderui.stands;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;

import com.cynetor.vncore.protocol.CoreNavigator;

final class StandsBackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
        // The navigator may be absent. In that case navigation still happens, but nothing is
        // tracked.
        CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
        if (coreNavigation != null) {
            coreNavigation.trackBackClick();
        }
    }

    StandsBackClickListener(StandsFragment standsFragment) {
        this.fragment = standsFragment;
    }

    final StandsFragment fragment;
}
