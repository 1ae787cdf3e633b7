/*
 * Shows a message naming the e-mail address held by the rewards activity and offers two ways on:
 * the primary button calls checkValidated, inherited from the base fragment, and the secondary one
 * sends the activity back to its login phase. Both buttons are labeled here because the layout is
 * the shared message layout that other screens also fill with their own texts.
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

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;

/**
 * The e-mail was not validated yet when asked: ask again, or sign in with another address.
 */
public class RewardsLoginPendingRetryFragment extends RewardsBaseFragment {

    public static RewardsLoginPendingRetryFragment newInstance() {
        return new RewardsLoginPendingRetryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.rewards_message))
                .setText(getString(R.string.rewards_pending_retry_message, getRewardsActivity().getEmailAddress()));
        // The primary and secondary buttons of fragment_rewards_message are generic, so each
        // screen that reuses the layout sets their text and click action itself.
        Button validated = view.findViewById(R.id.rewards_primary_button);
        validated.setText(R.string.rewards_validated);
        validated.setOnClickListener(v -> checkValidated());
        Button startOver = view.findViewById(R.id.rewards_secondary_button);
        startOver.setText(R.string.rewards_start_over);
        // Start over passes STATE_LOGIN to gotoNextPhase and does not ask again whether the
        // address is validated.
        startOver.setOnClickListener(v -> getRewardsActivity().gotoNextPhase(RewardsHomeActivity.STATE_LOGIN));
    }
}
