package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.service.aws.AwsCallManager;

/**
 * A state of the rewards home screen (RewardsHomeActivity shows one per state).
 */
public abstract class RewardsBaseFragment extends Fragment {

    protected RewardsHomeActivity getRewardsActivity() {
        return (RewardsHomeActivity) getActivity();
    }

    protected void showLoading(boolean on) {
        ProgressBar progressBar = getRewardsActivity().getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks for the account data, which the backend gives once the e-mail is validated: the
     * profile then, else the pending-retry state.
     */
    protected void checkValidated() {
        showLoading(true);
        AwsCallManager manager = new AwsCallManager(getActivity());
        manager.addCall("account data");
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onFailure(String message) {
                if (isAdded()) {
                    showLoading(false);
                    getRewardsActivity().gotoNextPhase(RewardsHomeActivity.STATE_PENDING_RETRY);
                }
            }

            @Override
            public void onUpdate(String message) {
            }

            @Override
            public void onSuccess() {
                if (isAdded()) {
                    showLoading(false);
                    getRewardsActivity().gotoNextPhase(RewardsHomeActivity.STATE_PROFILE);
                }
            }
        });
    }
}
