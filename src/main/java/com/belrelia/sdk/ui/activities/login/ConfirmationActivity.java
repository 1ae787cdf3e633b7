/*
 * Shows a confirmation message built from an email passed in the launching intent, and closes on
 * the OK button or the up arrow. createIntent builds that intent and fills the extra that onCreate
 * reads.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.R;

public class ConfirmationActivity extends AppCompatActivity {

    private static final String EMAIL_EXTRA = "email";

    public static Intent createIntent(Context packageContext, String email) {
        return new Intent(packageContext, ConfirmationActivity.class)
                .putExtra(EMAIL_EXTRA, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // The action bar is used without a null check, so the activity's theme must provide one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView messageText = findViewById(R.id.message_text);

        String email = getIntent().getStringExtra(EMAIL_EXTRA);
        // The email is a format argument to the string resource; a missing extra passes null.
        String message = getString(R.string.confirmation_message, email);
        messageText.setText(message);
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute requires.
     */
    public void onOkClick(View v) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
