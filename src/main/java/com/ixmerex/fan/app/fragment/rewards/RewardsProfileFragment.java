/*
 * Shows the signed-in fan's name, e-mail, points and prize list, all read from the local data
 * service by showProfile. showProfile runs once when the view is created, using what is already
 * stored. It runs again after each resume's backend refresh of account data and rewards inventory,
 * whether that refresh succeeds or fails. Each prize row opens RewardsPrizeDetailActivity with the
 * prize id as the item_id extra. The options icon registers the current activity as the options
 * screen's parent and then opens RewardsOptionsActivity.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsPrizeDetailActivity;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.service.aws.AwsCallManager;

/**
 * The signed-in fan: name, points and the prizes offered. Refreshed from the backend on each
 * resume; a prize opens its detail, the toolbar's options icon the options screen.
 */
public class RewardsProfileFragment extends RewardsBaseFragment {

    public static RewardsProfileFragment newInstance() {
        return new RewardsProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.rewards_rules_link).setOnClickListener(v -> getRewardsActivity().gotoRules());
        getRewardsActivity().showOptionsIcon(true);
        getRewardsActivity().setOptionsOnClickListener(v -> {
            // An Intent cannot carry a reference to a live activity, so the current rewards
            // activity is handed over through a static setter before the launch.
            RewardsOptionsActivity.setParentActivity(getRewardsActivity());
            startActivity(new Intent(getActivity(), RewardsOptionsActivity.class));
        });
        // Drawing from stored data right away fills the screen before the refresh started in
        // onResume reports back.
        showProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new call manager is built on every resume, so each return to this screen queues both
        // calls again.
        AwsCallManager manager = new AwsCallManager(getActivity());
        manager.addCall("account data");
        manager.addCall("rewards inventory");
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onFailure(String message) {
                // On failure the stored data is drawn anyway, so the screen shows what was last
                // saved.
                showProfile();
            }

            @Override
            public void onUpdate(String message) {
            }

            @Override
            public void onSuccess() {
                showProfile();
            }
        });
    }

    /**
     * Reads the view and the account on each call. It returns without drawing when the view is
     * gone, as when a callback arrives after the view was destroyed, or when no account is stored.
     */
    private void showProfile() {
        View view = getView();
        MobileUser user = App.dataService().fetchAccountData();
        if (view == null || user == null) {
            return;
        }
        // A missing name part becomes an empty string, and trim drops the spare space. First name
        // "Sam" with no last name gives "Sam"; both missing gives "".
        String name = (user.getFirstName() == null ? "" : user.getFirstName()) + " " + (user.getLastName() == null ? "" : user.getLastName());
        ((TextView) view.findViewById(R.id.rewards_name)).setText(name.trim());
        ((TextView) view.findViewById(R.id.rewards_email_text)).setText(user.getEmail());
        // A null points total is shown as 0.
        int points = user.getPoints() == null ? 0 : user.getPoints();
        ((TextView) view.findViewById(R.id.rewards_points)).setText(getString(R.string.rewards_points_format, points));
        LinearLayout prizes = view.findViewById(R.id.rewards_prizes);
        // This method runs once from onViewCreated and again after each refresh; clearing first
        // keeps those calls from stacking duplicate rows.
        prizes.removeAllViews();
        for (final RewardsInventory prize : App.dataService().fetchPrizes()) {
            TextView row = new TextView(getActivity());
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(R.string.rewards_prize_row, prize.getName(), prize.getPoints()));
            // Each row's lambda captures its own prize, so every row opens its own id.
            row.setOnClickListener(v -> startActivity(new Intent(getActivity(), RewardsPrizeDetailActivity.class).putExtra("item_id", prize.getId())));
            prizes.addView(row);
        }
    }
}
