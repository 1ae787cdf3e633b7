/*
 * View click handler that asks its fragment, through the static retry helper, to try loading
 * again.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final MyTransfersPageFragment fragment;

   RetryClickListener(MyTransfersPageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MyTransfersPageFragment.retry(this.fragment);
   }
}
