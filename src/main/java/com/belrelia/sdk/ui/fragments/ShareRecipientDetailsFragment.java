/*
 * Collects a share recipient's first name, last name, email and optional message. The fields can
 * be filled from the device contact picker once `READ_CONTACTS` is granted. The picker reply
 * arrives in `onActivityResult`, which queries the contact's row for the name and then the email
 * table for an address. `setOnChangeListener` reports `validateForm`'s verdict whenever a name or
 * email field changes focus or gets an IME key. The getters and `validateForm` read the views, so
 * they all need `onCreateView` to have run first.
 */
package com.belrelia.sdk.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.flashseats.TicketEditText;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.belrelia.sdk.ui.utilities.FormValidator;

public class ShareRecipientDetailsFragment extends Fragment {


    private TicketEditText txtFirstName, txtLastName, txtEmailAddress;

    private EditText txtMessage;

    /**
     * Request code passed to `startActivityForResult` and matched in `onActivityResult` to tell
     * the picker's reply from others.
     */
    private final int PICK_CONTACT = 1;

    public ShareRecipientDetailsFragment() {

    }

    public static ShareRecipientDetailsFragment newInstance() {
        ShareRecipientDetailsFragment fragment = new ShareRecipientDetailsFragment();
        return fragment;
    }


    /**
     * Returns the current text as typed, untrimmed.
     */
    public String getEmail() {
        return txtEmailAddress.getText().toString();
    }

    public String getFirstName() {
        return txtFirstName.getText().toString();
    }

    public String getLastName() {
        return txtLastName.getText().toString();
    }

    public String getMessage() {
        return txtMessage.getText().toString();
    }

    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only a successful reply to this fragment's own picker request is handled; cancelled
        // picks leave the fields as they were.
        if (reqCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {

            Uri contactUri = data.getData();

            // Queries the picked contact's full row (no projection) to read its display name and
            // id.
            Cursor cursor = getContext().getContentResolver().query(contactUri, null, null, null, null);
            if (cursor != null) {
                String id = null;

                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
                        String name = cursor.getString(columnIndex);

                        id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                        // One word fills only the first name. With more words, the first word goes
                        // to the first name and the last word to the last name, and middle words
                        // are dropped: "A B C" gives first "A" and last "C".
                        if (!TextUtils.isEmpty(name)) {
                            String arr[] = name.split(" ");
                            if (arr.length == 1) {
                                txtFirstName.setText(arr[0]);
                            } else if (arr.length > 1) {
                                txtFirstName.setText(arr[0]);
                                txtLastName.setText(arr[arr.length - 1]);
                            }
                        }
                    }
                } finally {
                    // The contact cursor is closed before the email lookup opens a second one.
                    cursor.close();
                }

                if (!TextUtils.isEmpty(id)) {
                    // Looks up the contact's emails by its id; only the first row returned is
                    // used.
                    Cursor emailCursor = getContext().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{id}, null);

                    if (emailCursor != null) {
                        try {
                            if (emailCursor.moveToFirst()) {
                                int indexEmail = emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA);
                                String email = emailCursor.getString(indexEmail);
                                // An empty email leaves the field as it is, which is blank because
                                // it was cleared before the picker opened.
                                if (!TextUtils.isEmpty(email)) {
                                    txtEmailAddress.setText(email);
                                }
                            }
                        } finally {
                            emailCursor.close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_form, container, false);

        txtFirstName = (TicketEditText) view.findViewById(R.id.txtFirstName);
        txtLastName = (TicketEditText) view.findViewById(R.id.txtLastName);
        txtEmailAddress = (TicketEditText) view.findViewById(R.id.txtEmailAddress);
        txtMessage = (EditText) view.findViewById(R.id.txtMessage);


        // Opens the contact picker after asking for the contacts permission through the host
        // `BaseActivity`.
        TextView clearButton = (TextView) view.findViewById(R.id.btnContactList);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // The fields are cleared on grant, so values from an earlier entry do
                            // not mix with the picked contact's.
                            txtFirstName.setText("");
                            txtLastName.setText("");
                            txtEmailAddress.setText("");
                            txtMessage.setText("");

                            AnalyticsManager.getInstance().trackPageView("fs add contacts");
                            //Could be modified with some filtering on the URI
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(i, PICK_CONTACT);
                        }
                    }
                });

            }
        });


        return view;

    }

    /**
     * Attaches nothing to fields that are still null, so it has effect only after `onCreateView`.
     * The same check runs on both focus gain and loss and on IME keys; the message field is not
     * watched, as it does not affect validity.
     */
    public void setOnChangeListener(OnFormFieldChangeListener listener) {
        View.OnFocusChangeListener onFocusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listener.onFieldChange(validateForm());
            }
        };
        TicketEditText.KeyImeChange keyImeChange = new TicketEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                listener.onFieldChange(validateForm());
            }
        };
        if (txtFirstName != null) {
            txtFirstName.setOnFocusChangeListener(onFocusListener);
            txtFirstName.setKeyImeChangeListener(keyImeChange);

        }
        if (txtLastName != null) {
            txtLastName.setOnFocusChangeListener(onFocusListener);
            txtLastName.setKeyImeChangeListener(keyImeChange);

        }
        if (txtEmailAddress != null) {
            txtEmailAddress.setOnFocusChangeListener(onFocusListener);
            txtEmailAddress.setKeyImeChangeListener(keyImeChange);
        }
    }

    /**
     * The email must pass `FormValidator`, and both names must be non-empty. `TextUtils.isEmpty`
     * checks only length, so a name of spaces counts as filled.
     */
    public boolean validateForm() {
        boolean valid;
        valid = FormValidator.isValidEmail(txtEmailAddress.getText().toString());
        if (TextUtils.isEmpty(txtFirstName.getText().toString())) valid = false;
        if (TextUtils.isEmpty(txtLastName.getText().toString())) valid = false;
        return valid;
    }
}
