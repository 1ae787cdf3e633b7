/*
 * Base activity that gives subclasses a shared blocking progress dialog and a one-button error
 * alert, and applies a configurable toolbar theme at creation. The progress dialog is created on
 * the first showLoading and reused. showLoading and hideLoading can therefore be called in any
 * order.
 */
package com.belrelia.sdk.ui.activities.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.Settings;
import com.ixmerex.fan.app.R;

public class BaseDialogsActivity extends AppCompatActivity{

    /**
     * Created on the first showLoading and kept for the life of the activity.
     */
    private ProgressDialog progressDialog;


    public void displayErrorMessage(String errorMessage) {
        // The alert has an empty title and cannot be cancelled, so only the OK button closes it;
        // the null listener just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.title_ok),
                        null)
                .show();
    }

    public void hideLoading() {
        // Does nothing before any showLoading or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The custom toolbar theme must be set before the window is created.
        if (Settings.getInstance().getHasCustomToolBarTheme()){
            this.setTheme(Settings.getInstance().getToolbarStyle());}
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (Settings.getInstance().getHasCustomToolBarTheme()){
            this.setTheme(Settings.getInstance().getToolbarStyle());}
    }

    public void showLoading() {
        // Back presses and outside taps cannot dismiss the dialog; only hideLoading does.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Resolves the string resource and reuses the text overload.
     */
    public void displayErrorMessage(int resId) {
        displayErrorMessage(getString(resId));
    }
}
