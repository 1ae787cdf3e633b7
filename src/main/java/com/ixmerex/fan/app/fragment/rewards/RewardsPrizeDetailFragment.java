/*
 * Looks up one prize by the item_id argument through the data service and fills in its name,
 * description and point cost. Redeem is enabled only when the stored account can afford the prize
 * and stock remains. A tap hands the prize object to the host, which must be a
 * RewardsPrizeDetailActivity because getActivity() is cast to it. When no prize is found, the
 * layout keeps its defaults and Redeem gets no listener.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsPrizeDetailActivity;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.model.rewards.RewardsInventory;

/**
 * One prize (argument "item_id"); Redeem, enabled when the fan has the points, opens the
 * redemption.
 */
public class RewardsPrizeDetailFragment extends Fragment {

    public static RewardsPrizeDetailFragment newInstance() {
        return new RewardsPrizeDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_prize_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an arguments bundle the id passed to fetchPrize is null, and the bundle is never
        // read.
        final RewardsInventory prize = App.dataService().fetchPrize(getArguments() == null ? null : getArguments().getString("item_id"));
        // Returning here leaves every text unset and the Redeem button without a listener.
        if (prize == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.rewards_prize_name)).setText(prize.getName());
        ((TextView) view.findViewById(R.id.rewards_prize_description)).setText(prize.getDescription());
        ((TextView) view.findViewById(R.id.rewards_prize_points)).setText(getString(R.string.rewards_points_format, prize.getPoints()));
        MobileUser user = App.dataService().fetchAccountData();
        View redeem = view.findViewById(R.id.rewards_redeem);
        // All four conditions must hold: an account exists, its points total is known, it is at
        // least the prize's cost, and the quantity is above zero. For example, 500 points against
        // a 450-point prize with quantity 3 enables the button, while 400 points or quantity 0
        // disables it.
        redeem.setEnabled(user != null && user.getPoints() != null && user.getPoints() >= prize.getPoints() && prize.getQuantity() > 0);
        // The listener is attached even when the button is disabled; a disabled view does not
        // deliver clicks.
        redeem.setOnClickListener(v -> ((RewardsPrizeDetailActivity) getActivity()).startRedeemActivity(prize));
    }
}
