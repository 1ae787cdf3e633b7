/*
 * Pending-validation state of the rewards screen. It shows the saved address in a message. Its
 * primary button runs the base class's validation check, and its secondary button asks
 * AccountManager to authenticate the same address again.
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

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;

/**
 * Signed in, waiting for the e-mail's validation link to be opened.
 */
public class RewardsLoginPendingFragment extends RewardsBaseFragment {

    public static RewardsLoginPendingFragment newInstance() {
        return new RewardsLoginPendingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read once when the view is built; the resend button uses this copy even if the
        // activity's saved address changes later.
        final String email = getRewardsActivity().getEmailAddress();
        ((TextView) view.findViewById(R.id.rewards_message)).setText(getString(R.string.rewards_pending_message, email));
        Button validated = view.findViewById(R.id.rewards_primary_button);
        validated.setText(R.string.rewards_validated);
        // A failed check leads to the pending-retry state and a successful one to the profile.
        validated.setOnClickListener(v -> checkValidated());
        Button resend = view.findViewById(R.id.rewards_secondary_button);
        resend.setText(R.string.rewards_resend);
        resend.setOnClickListener(v -> AccountManager.getInstance(getActivity()).authenticate(email, new AccountManager.AuthenticationCallback() {
            // A successful resend changes nothing on screen.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
                // A null activity means the fragment is detached, and the toast is then skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.rewards_sign_in_failed, Toast.LENGTH_LONG).show();
                }
            }
        }));
    }
}
