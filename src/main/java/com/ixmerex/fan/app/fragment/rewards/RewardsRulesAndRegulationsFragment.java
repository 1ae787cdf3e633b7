/*
 * Shows the rewards rules from a static layout. The fragment adds no logic beyond inflating
 * fragment_rewards_rules, so the text comes from that layout and its resources.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;

/**
 * The rewards program's rules.
 */
public class RewardsRulesAndRegulationsFragment extends Fragment {

    public static RewardsRulesAndRegulationsFragment newInstance() {
        return new RewardsRulesAndRegulationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rewards_rules, container, false);
    }
}
