/*
 * Shows an alert with an optional title, a message and one positive button whose listener is a
 * DismissClickListener built on this fragment. The title and message are plain fields set before
 * the dialog is shown. onSaveInstanceState writes them to the bundle and onCreateDialog reads them
 * back, so a dialog the system recreates shows the same text.
 */
package com.cynetor.vncoreui.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resources.StringResources;

/**
 * An error alert: an optional title and the message (setMessage, or setErrorMessage for an error's
 * text); its one button dismisses it (DismissClickListener).
 */
public class ErrorDialogFragment extends DialogFragment {
    private String title;
    private String message;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreateDialog.
        outState.putString("title", title);
        outState.putString("message", message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated fragment is a new instance whose fields start out null, so on recreation the
        // text comes only from the bundle and must be restored before the builder runs.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.setMessage(message).setPositiveButton(StringResources.ok, new DismissClickListener(this)).create();
    }
}
