/*
 * Handles a tap on the My Orders toolbar's back button by moving the fragment's navigation
 * controller up one destination and then notifying the core navigator.
 */
package com.cynetor.vnorderui.myorders;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;

import com.cynetor.vncore.protocol.CoreNavigator;

/**
 * Navigates up when the toolbar's back button is tapped.
 */
final class BackNavigationClickListener implements View.OnClickListener {
  final MyOrdersFragment fragment;

  BackNavigationClickListener(MyOrdersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    FragmentKt.findNavController(fragment).navigateUp();

    CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
    // The core navigator may be unset, so the back notification is skipped when it is null.
    if (coreNavigation != null) {
      coreNavigation.onNavigatedBack();
    }
  }
}
