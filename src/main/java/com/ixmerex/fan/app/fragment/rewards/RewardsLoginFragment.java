/*
 * Sign-in state of the rewards screen. It prefills the e-mail from the activity and checks it
 * against Android's e-mail pattern. A matching address is saved, and AccountManager is asked to
 * authenticate it. Success moves the activity to the pending state; failure shows a toast.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;

/**
 * Sign-in by e-mail: the backend sends a validation link to the address, and the screen goes on to
 * the pending state.
 */
public class RewardsLoginFragment extends RewardsBaseFragment {

    public static RewardsLoginFragment newInstance() {
        return new RewardsLoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final EditText email = view.findViewById(R.id.rewards_email);
        email.setText(getRewardsActivity().getEmailAddress());
        // The rules link hands off to the activity and needs no valid address.
        view.findViewById(R.id.rewards_rules_link).setOnClickListener(v -> getRewardsActivity().gotoRules());
        view.findViewById(R.id.rewards_sign_in).setOnClickListener(v -> {
            // Trimmed before matching, so surrounding spaces neither fail the check nor get saved.
            String address = email.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                // An invalid address stops here with an inline error and no network call.
                email.setError(getString(R.string.rewards_email_hint));
                return;
            }
            // Saved before authentication starts, so even a failed attempt leaves the address for
            // this field to prefill next time.
            getRewardsActivity().saveEmailAddress(address);
            showLoading(true);
            AccountManager.getInstance(getActivity()).authenticate(address, new AccountManager.AuthenticationCallback() {
                @Override
                public void onSuccess() {
                    // The callback can arrive after the fragment is detached; isAdded guards the
                    // activity cast and the spinner change.
                    if (isAdded()) {
                        showLoading(false);
                        getRewardsActivity().gotoNextPhase(RewardsHomeActivity.STATE_PENDING);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isAdded()) {
                        showLoading(false);
                        Toast.makeText(getActivity(), R.string.rewards_sign_in_failed, Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
    }
}
