/*
 * CountDownTimer that drives the redeem dialog's countdown. Each tick writes the remaining whole
 * seconds, formatted by the fragment, into the countdown text. On finish it shows the main layout,
 * hides the active-redeem layout and hands the item and RedeemedExperience to the fragment's
 * onCountdownFinished.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import experience.model.RedeemedExperience;

public final class RedeemCountdownTimer extends CountDownTimer {
   final MyTransfersPageFragment fragment;
   final MyTransfersListItems.Item item;
   final RedeemedExperience dialog;
   final long expiresInMillis;

   RedeemCountdownTimer(MyTransfersPageFragment fragment, MyTransfersListItems.Item item, RedeemedExperience dialog, long expiresInMillis, long millisInFuture, long countDownInterval) {
      // millisInFuture sets the total run and countDownInterval sets the tick spacing, both in
      // milliseconds.
      super(millisInFuture, countDownInterval);
      this.fragment = fragment;
      this.item = item;
      this.dialog = dialog;
      this.expiresInMillis = expiresInMillis;
   }

   @Override
   public void onFinish() {
      // The dialog binding is fetched from the fragment on each call rather than cached here.
      ViewGroup layout = MyTransfersPageFragment.getDialogBinding(this.fragment).mainLayout;
      layout.setVisibility(View.VISIBLE);
      layout = MyTransfersPageFragment.getDialogBinding(this.fragment).redeemActiveLayout;
      layout.setVisibility(View.INVISIBLE);
      MyTransfersPageFragment.onCountdownFinished(this.fragment, this.item, this.dialog);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 4999 ms left shows as 4 seconds.
      int seconds = (int)(millisUntilFinished / (long)1000);
      TextView countdownText = MyTransfersPageFragment.getDialogBinding(this.fragment).redeemActiveCountdownTextview;
      countdownText.setText(this.fragment.formatSeconds(seconds));
   }
}
