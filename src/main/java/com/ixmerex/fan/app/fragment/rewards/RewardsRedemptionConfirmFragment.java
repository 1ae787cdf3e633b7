/*
 * Asks the fan to confirm redeeming one prize, named by the REWARDS_PRIZE_ID argument, on the
 * shared message layout. Redeem sends a "rewards redeem" call with the prize id through
 * AwsCallManager. On success the host moves to its finish step; on failure the button is
 * re-enabled and a toast shown. Cancel tells the host the redemption was canceled. The host must
 * be a RewardsRedemptionActivity, since getActivity() is cast to it in these handlers.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsRedemptionActivity;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.service.aws.AwsCallManager;

/**
 * Asks before redeeming the prize (argument "rewards_prize_id"); the backend takes its points.
 */
public class RewardsRedemptionConfirmFragment extends Fragment {

    public static RewardsRedemptionConfirmFragment newInstance() {
        return new RewardsRedemptionConfirmFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is read without a null check, so the fragment must be created with an
        // arguments bundle.
        final String prizeId = getArguments().getString(RewardsRedemptionActivity.REWARDS_PRIZE_ID);
        RewardsInventory prize = App.dataService().fetchPrize(prizeId);
        // When the prize is not stored, the message keeps the layout's own text, but Redeem still
        // sends the id.
        if (prize != null) {
            ((TextView) view.findViewById(R.id.rewards_message))
                    .setText(getString(R.string.rewards_redeem_confirm_message, prize.getName(), prize.getPoints()));
        }
        final Button redeem = view.findViewById(R.id.rewards_primary_button);
        redeem.setText(R.string.rewards_redeem);
        redeem.setOnClickListener(v -> {
            // Disabling the button before the call keeps a second tap from sending a second
            // redemption while the first is pending.
            redeem.setEnabled(false);
            AwsCallManager manager = new AwsCallManager(getActivity());
            manager.addCall("rewards redeem", prizeId);
            manager.doCalls(new AwsCallManager.CallManagerCallback() {
                @Override
                public void onFailure(String message) {
                    // isAdded skips the UI work when the result arrives after the fragment has
                    // left its activity, when getActivity() would be null.
                    if (isAdded()) {
                        redeem.setEnabled(true);
                        Toast.makeText(getActivity(), R.string.rewards_redeem_failed, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onUpdate(String message) {
                }

                @Override
                public void onSuccess() {
                    if (isAdded()) {
                        ((RewardsRedemptionActivity) getActivity()).gotoFinish();
                    }
                }
            });
        });
        Button cancel = view.findViewById(R.id.rewards_secondary_button);
        cancel.setText(R.string.rewards_redeem_cancel);
        cancel.setOnClickListener(v -> ((RewardsRedemptionActivity) getActivity()).canceled());
    }
}
