/*
 * Lets the fan edit first and last name, prefilled from the stored account. Save shows the loading
 * state, then sends an "update account" call carrying an AccountProfile of e-mail and trimmed
 * names. Success hides the loading state and finishes the host activity; failure hides it and
 * shows a toast. The e-mail comes from the stored account, or from the rewards activity when no
 * account is stored.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.service.aws.AwsCallManager;

/**
 * Edits the fan's name; saving sends the profile to the backend and closes the screen.
 */
public class RewardsUserProfileFragment extends RewardsBaseFragment {

    public static RewardsUserProfileFragment newInstance() {
        return new RewardsUserProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_user_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final EditText firstName = view.findViewById(R.id.rewards_first_name);
        final EditText lastName = view.findViewById(R.id.rewards_last_name);
        // Read once, when the view is created; the save handler reuses this same object and does
        // not read the account again.
        final MobileUser user = App.dataService().fetchAccountData();
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
        }
        view.findViewById(R.id.rewards_save).setOnClickListener(v -> {
            showLoading(true);
            AwsCallManager manager = new AwsCallManager(getActivity());
            // Names are trimmed before sending: "  Sam " goes out as "Sam", and a field holding
            // only spaces goes out as "".
            manager.addCall("update account", new AccountProfile(user == null ? getRewardsActivity().getEmailAddress() : user.getEmail(),
                    firstName.getText().toString().trim(), lastName.getText().toString().trim()));
            manager.doCalls(new AwsCallManager.CallManagerCallback() {
                @Override
                public void onFailure(String message) {
                    // isAdded skips the UI work when the answer comes after the fragment was
                    // detached, since getActivity() would then be null.
                    if (isAdded()) {
                        showLoading(false);
                        Toast.makeText(getActivity(), R.string.rewards_save_failed, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onUpdate(String message) {
                }

                @Override
                public void onSuccess() {
                    if (isAdded()) {
                        showLoading(false);
                        // No local record is written here. The profile screen's onResume fetches
                        // account data from the backend again.
                        getActivity().finish();
                    }
                }
            });
        });
    }
}
