/*
 * Countdown timer for a redemption in progress: each tick writes the remaining whole seconds,
 * formatted by the fragment, into the countdown text; on finish it shows the main layout, hides
 * the active redemption layout, and asks the fragment to redeem the captured item with the
 * captured callback.
 */
package com.cynetor.vnorderui.orders;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynetor.vnorderui.myorders.transfer.ListItems;

public final class RedeemCountdownTimer extends CountDownTimer {
    final redemption.RedeemedExperience callback;
    final TransferredAwardedExperiencesFragment fragment;
    final long startTime;
    final ListItems.Item transfer;

    /**
     * j2 and j3 go to CountDownTimer as the total duration and the tick interval, both in
     * milliseconds; j is kept as startTime.
     */
    RedeemCountdownTimer(TransferredAwardedExperiencesFragment transferredAwardedExperiencesFragment, ListItems.Item item, redemption.RedeemedExperience redeemedExperience, long j, long j2, long j3) {
        super(j2, j3);
        this.fragment = transferredAwardedExperiencesFragment;
        this.transfer = item;
        this.callback = redeemedExperience;
        this.startTime = j;
    }

    @Override
    public void onFinish() {
        ViewGroup viewGroup = TransferredAwardedExperiencesFragment.getBinding(fragment).mainLayout;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewGroup, "dialogBinding.mainLayout");
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup = TransferredAwardedExperiencesFragment.getBinding(fragment).redeemActiveLayout;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewGroup, "dialogBinding.redeemActiveLayout");
        // INVISIBLE rather than GONE, so the active layout still holds its space.
        viewGroup.setVisibility(View.INVISIBLE);
        TransferredAwardedExperiencesFragment.redeemExperience(fragment, transfer, callback);
    }

    @Override
    public void onTick(long j) {
        // Integer division truncates, so 4999 ms left shows as 4 seconds.
        int i = (int) (j / 1000);
        TextView textView = TransferredAwardedExperiencesFragment.getBinding(fragment).redeemActiveCountdownTextview;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "dialogBinding.redeemActiveCountdownTextview");
        textView.setText(fragment.formatCountdown(i));
    }
}
