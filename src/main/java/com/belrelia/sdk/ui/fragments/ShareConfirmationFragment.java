/*
 * Shows a share recipient's name, email and message as a confirmation. `onCreateView` finds the
 * three text views, and `setUserDetails` writes into them. It therefore has to be called after the
 * view is created, or the fields are still null.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;

public class ShareConfirmationFragment extends Fragment {


    private TextView txtName, txtEmail, txtMessage;


    public ShareConfirmationFragment() {

    }

    public static ShareConfirmationFragment newInstance() {
        ShareConfirmationFragment fragment = new ShareConfirmationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_confirmation, container, false);

        txtName = view.findViewById(R.id.txt_name);
        txtEmail = view.findViewById(R.id.txt_email_address);
        txtMessage = view.findViewById(R.id.txt_message);

        return view;

    }

    /**
     * Each value replaces the view's whole text.
     */
    public void setUserDetails(String name, String email, String message) {



        txtName.setText(name);
        txtEmail.setText(email);
        txtMessage.setText(message);

    }
}
