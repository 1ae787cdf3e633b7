/*
 * Reports that the prize named by the REWARDS_PRIZE_ID argument was redeemed, reusing the shared
 * message layout with a single button. Done calls redeemed() on the host, which must be a
 * RewardsRedemptionActivity because getActivity() is cast to it. If the prize is not in local
 * data, the layout's own message text stays.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsRedemptionActivity;
import com.ixmerex.fan.model.rewards.RewardsInventory;

/**
 * The prize (argument "rewards_prize_id") is redeemed; Done ends the redemption.
 */
public class RewardsRedemptionSuccessFragment extends Fragment {

    public static RewardsRedemptionSuccessFragment newInstance() {
        return new RewardsRedemptionSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // As on the confirm screen, the arguments bundle must be set; getArguments() is not
        // checked for null.
        RewardsInventory prize = App.dataService().fetchPrize(getArguments().getString(RewardsRedemptionActivity.REWARDS_PRIZE_ID));
        if (prize != null) {
            ((TextView) view.findViewById(R.id.rewards_message)).setText(getString(R.string.rewards_redeem_success_message, prize.getName()));
        }
        Button done = view.findViewById(R.id.rewards_primary_button);
        done.setText(R.string.rewards_done);
        done.setOnClickListener(v -> ((RewardsRedemptionActivity) getActivity()).redeemed());
        // GONE rather than a blank label, so the unused secondary button takes no space in the
        // layout.
        view.findViewById(R.id.rewards_secondary_button).setVisibility(View.GONE);
    }
}
