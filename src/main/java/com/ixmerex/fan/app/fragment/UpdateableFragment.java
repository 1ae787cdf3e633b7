package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A fragment that listens, while resumed, to the broadcasts its intent filter names.
 */
public abstract class UpdateableFragment extends BaseFragment {
  protected BroadcastReceiver updateReceiver;

  public abstract BroadcastReceiver getUpdateReceiver();

  /** By default the store's updates: the broadcast sent once fetched data is stored. */
  public IntentFilter getIntentFilter() {
    return new IntentFilter("DATALOAD_UPDATE");
  }

  @Override
  public void onResume() {
    super.onResume();
    getActivity().registerReceiver(getUpdateReceiver(), getIntentFilter());
  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(getUpdateReceiver());
  }
}
