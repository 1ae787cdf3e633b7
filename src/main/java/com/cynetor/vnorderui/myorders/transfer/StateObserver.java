/*
 * LiveData observer that renders each MyTransfersState. It shows the shimmer placeholder only
 * while loading and hands the items to the adapter. When the error flag is set it shows an alert
 * with a single OK button whose listener does nothing.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import resources.Strings;

final class StateObserver<T> implements Observer<MyTransfersState> {
   final MyTransfersAdapter adapter;
   final MyTransfersPageFragment fragment;

   StateObserver(MyTransfersPageFragment fragment, MyTransfersAdapter adapter) {
      this.fragment = fragment;
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(MyTransfersState state) {
      View placeholder = MyTransfersPageFragment.getBindings(this.fragment).shimmerLayout;
      int visibility;
      if (state.isLoading()) {
         // 0 is View.VISIBLE and 8 is View.GONE, so the placeholder takes no space once loading
         // ends.
         visibility = 0;
      } else {
         visibility = 8;
      }

      placeholder.setVisibility(visibility);
      this.adapter.setData(state.getItems());
      // Each emitted state with the error flag set builds and shows its own new dialog.
      if (state.getError()) {
         (new AlertDialog.Builder(this.fragment.requireContext())).setTitle(Strings.something_went_wrong).setMessage(Strings.something_went_wrong_body).setPositiveButton(Strings.ok, NoOpTransferDialogClickListener.instance).show();
      }

   }
}
