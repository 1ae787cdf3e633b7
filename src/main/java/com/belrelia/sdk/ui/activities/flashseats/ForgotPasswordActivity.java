/*
 * Runs the password-reset screen. onCreate binds the form, and both the submit button and the
 * keyboard's Done action call doForgotPassword. That method checks the email, checks the network,
 * then asks UserManager to send the reset. On success the form is swapped for the confirmation
 * panel; on failure a toast is shown and the form stays. The back button opens the login screen.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.events.flashseats.OnForgotPasswordListener;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.utilities.FormValidator;

public class ForgotPasswordActivity extends BaseActivity {

	//region Fields
	private EditText txtEmailAddress;
	private TextView txtError;

	/**
	 * These two panels are toggled as a pair: a successful reset hides the form and shows the
	 * confirmation, and nothing here switches them back.
	 */
	private LinearLayout formContainer;
	private LinearLayout confirmationContainer;
	//endregion

	//region Private Methods

	/**
	 * This method validates the form, checks if the user is connected and resets the password. If the response
	 * is failure to reset password, the user is shown a toast, else the confirmation is shown instead of the form
	 */
	private void doForgotPassword(){


		if (validateLoginForm()) {

			// Clears any error from an earlier attempt; it is shown again only if the device turns
			// out to be offline.
			txtError.setVisibility(View.GONE);

			if (!ConnectionManager.getInstance().isConnected()) {
				txtError.setVisibility(View.VISIBLE);
				txtError.setText(R.string.no_network_message);
				return;
			}

			// The result arrives later through the listener, so all UI changes for this request
			// happen in its two callbacks.
			UserManager.getInstance().resetPassword(txtEmailAddress.getText().toString(), new OnForgotPasswordListener() {
				@Override
				public void onForgotPasswordSuccess(Object o) {

					// Dismisses the keyboard left open from typing the email before the form is
					// hidden.
					hideSoftKeyboard();

					formContainer.setVisibility(View.GONE);
					confirmationContainer.setVisibility(View.VISIBLE);

				}

				@Override
				public void onForgotPasswordFailure(Exception e) {

					// The exception is not shown; the user sees a fixed message and can retry from
					// the same form.
					Toast.makeText(ForgotPasswordActivity.this, "Unable to reset password at this moment", Toast.LENGTH_LONG).show();

				}
			});

		}

	}

	/**
	 * Sets the tracking page name and page type
	 */
	private void prepareForTracking() {
		setTrackPageName("fs forgot password");

		setTrackPageType("fs sign in");
	}

	/**
	 * This method validates the login form
	 * @return true if the email address is valid
	 */
	private boolean validateLoginForm() {

		boolean validEntry = true;

		// An email that fails FormValidator puts an error on the field and makes the form invalid.
		if (!FormValidator.isValidEmail(txtEmailAddress.getText().toString())) {

			txtEmailAddress.setError("Please enter a valid email");
			validEntry = false;

		}

		return validEntry;
	}
	//endregion

	//region Public Methods
	public void hideSoftKeyboard() {
		// With no focused view there is no window token to pass, so nothing is hidden.
		if(getCurrentFocus()!=null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
	//endregion

	//region BaseActivity Overrides
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_flash_seats_forgot_password);

		formContainer = (LinearLayout)findViewById(R.id.formContainer);
		confirmationContainer = (LinearLayout)findViewById(R.id.confirmationContainer);

		txtEmailAddress = (EditText) findViewById(R.id.txtEmailAddress);
		txtError = (TextView)findViewById(R.id.txtError);

		Button btnSubmit =  (Button) findViewById(R.id.btnSubmit);
		// Each button is wired only if the layout contains it.
		if(btnSubmit != null) {
			btnSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					doForgotPassword();

				}
			});
		}

		Button btnBack =  (Button) findViewById(R.id.btnBack);
		if(btnBack != null) {
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No flags are set, so the login screen opens on top of this one in the back
					// stack.
					Intent loginIntent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
					startActivity(loginIntent);
				}
			});
		}

		txtEmailAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action submits; returning false for other actions leaves them to
				// the default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doForgotPassword();
					return true;
				}
				return false;
			}
		});

		prepareForTracking();

	}



	//endregion
}
