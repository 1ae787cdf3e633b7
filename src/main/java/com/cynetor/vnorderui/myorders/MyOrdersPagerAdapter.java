/*
 * Supplies the two pages of the My Orders tabs. Position 0 is the purchases page, built with the
 * launch source, and any other position is the received transfers page; the page titles follow the
 * same split.
 */
package com.cynetor.vnorderui.myorders;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynetor.vnorderui.R;
import com.cynetor.vnorderui.myorders.transfer.MyTransfersPageFragment;

public final class MyOrdersPagerAdapter extends FragmentPagerAdapter {
  /**
   * Forwarded to each purchases page this adapter creates.
   */
  private final String launchSource;
  private final Resources resources;

  public MyOrdersPagerAdapter(
    String launchSource,
    FragmentManager fragmentManager,
    Resources resources
  ) {
    super(fragmentManager);
    this.launchSource = launchSource;
    this.resources = resources;
  }

  @Override
  public int getCount() {
    // Fixed at two, which matches the two branches of getItem and getPageTitle.
    return 2;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 0) {
      return MyOrdersPageFragment.Companion.newInstance(launchSource);
    } else {
      return new MyTransfersPageFragment();
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return resources.getString(R.string.purchases);
    } else {
      return resources.getString(R.string.received);
    }
  }
}
