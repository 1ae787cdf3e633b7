/*
 * Called back by the accept-transfer dialog with whether the transfer was accepted. On true, it
 * resets the fragment's pager and selects the second tab, the received transfers page; on false,
 * it does nothing.
 */
package com.cynetor.vnorderui.myorders;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rebuilds the tabs and selects the received tab once a transfer was accepted.
 */
final class TransferAcceptedHandler extends Lambda implements Function1 {
  final MyOrdersFragment fragment;

  TransferAcceptedHandler(MyOrdersFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object accepted) {
    // Unboxes the argument as a Boolean before delegating, so a null or non-Boolean value throws.
    invoke(((Boolean) accepted).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean accepted) {
    if (accepted) {
      MyOrdersFragment.accessSetupTabLayout(fragment);
      TabLayout.Tab tab = MyOrdersFragment.accessBindings(fragment).tabLayout.getTabAt(1);
      if (tab != null) {
        tab.select();
      }
    }
  }
}
