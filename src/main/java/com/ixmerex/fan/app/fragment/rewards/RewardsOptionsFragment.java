/*
 * Inflates the options list and wires its two entries to the rewards activity. Editing the profile
 * moves the activity to the EDIT_PROFILE phase, and the rules entry asks it to show the rules. The
 * fragment keeps no state of its own.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;

/**
 * The rewards options: edit the profile, read the rules.
 */
public class RewardsOptionsFragment extends RewardsBaseFragment {

    public static RewardsOptionsFragment newInstance() {
        return new RewardsOptionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The phase value is RewardsOptionsActivity.EDIT_PROFILE, the options flow's own constant,
        // and it is handed to gotoNextPhase.
        view.findViewById(R.id.rewards_option_edit_profile)
                .setOnClickListener(v -> getRewardsActivity().gotoNextPhase(RewardsOptionsActivity.EDIT_PROFILE));
        view.findViewById(R.id.rewards_option_rules).setOnClickListener(v -> getRewardsActivity().gotoRules());
    }
}
