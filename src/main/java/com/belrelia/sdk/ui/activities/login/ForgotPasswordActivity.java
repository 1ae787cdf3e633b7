/*
 * Password-reset screen. The email field is prefilled from the intent, and the reset button
 * forwards the typed address to the presenter. The presenter drives the loading and error dialogs
 * inherited from BaseDialogsActivity and calls goSuccessScreen when the reset succeeds. That opens
 * the confirmation screen with the same email and closes this one.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ixmerex.fan.app.R;

public class ForgotPasswordActivity extends BaseDialogsActivity implements ForgotPasswordMvpView {

    public static final String EMAIL_EXTRA = "email";

    private EditText emailEdit;

    private ForgotPasswordPresenter presenter;

    public static Intent createIntent(Context packageContext, String email) {
        return new Intent(packageContext, ForgotPasswordActivity.class)
                .putExtra(EMAIL_EXTRA, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailEdit = findViewById(R.id.email_edit);

        Intent data = getIntent();
        // A missing extra leaves the field empty.
        emailEdit.setText(data.getStringExtra(EMAIL_EXTRA));

        presenter = new ForgotPasswordPresenter();
        // The presenter calls back through this view, so it must be attached before any reset
        // click.
        presenter.onAttachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onResetClick(View view) {
        presenter.resetPassword(emailEdit.getText().toString());
    }

    @Override
    public void goSuccessScreen() {
        // Reads the field again, so the confirmation shows the text as currently typed.
        startActivity(ConfirmationActivity.createIntent(this, emailEdit.getText().toString()));
        finish();
    }
}
