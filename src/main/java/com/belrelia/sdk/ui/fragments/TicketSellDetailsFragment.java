/*
 * Builds the listing form in onCreateView and fills both spinners from string arrays; the host
 * reads each field's current value through the getters. setOnChangeListener must run after
 * onCreateView, because it attaches to the price field. Only price edits fire the listener, which
 * gets the result of validateForm, and the other fields are never checked.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;

/** The listing form: price per ticket, how the tickets may be split, when the listing ends, notes, bid alerts. */
public class TicketSellDetailsFragment extends Fragment {
    private EditText price;
    private Spinner split;
    private Spinner expire;
    private EditText notes;
    private CheckBox alerts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_sell_details, container, false);
        price = view.findViewById(R.id.txtPricePerTicket);
        split = view.findViewById(R.id.split_option);
        expire = view.findViewById(R.id.expire_option);
        notes = view.findViewById(R.id.txtNotes);
        alerts = view.findViewById(R.id.email_alerts);
        // The spinners show the raw array strings, so getSplitOption and getListExpireOption
        // return exactly the text that is displayed.
        split.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.fs_split_options)));
        expire.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.fs_expire_options)));
        return view;
    }

    public void setOnChangeListener(final OnFormFieldChangeListener listener) {
        // Each call adds another watcher, and earlier listeners keep firing.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every price edit, including clearing the field, which reports false.
                listener.onFieldChange(validateForm());
            }
        });
    }

    /** Filled in right when the price is a number above 0. */
    public boolean validateForm() {
        try {
            // For example, "12.50" gives true, "0" and "-3" give false, and "" or "abc" throws and
            // gives false. Exponent forms such as "1e2" parse as 100 and pass.
            return Float.parseFloat(getPricePerTicket()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getPricePerTicket() {
        // The text is trimmed, so surrounding spaces neither fail validation nor reach callers.
        return price.getText().toString().trim();
    }

    public String getSplitOption() {
        // String.valueOf turns a missing selection into the text "null" rather than throwing.
        return String.valueOf(split.getSelectedItem());
    }

    public String getListExpireOption() {
        return String.valueOf(expire.getSelectedItem());
    }

    public String getMessage() {
        // Unlike the price, the notes are not trimmed.
        return notes.getText().toString();
    }

    public boolean getEmailAlertsOption() {
        return alerts.isChecked();
    }
}
