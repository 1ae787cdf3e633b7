/*
 * Collects names, email, password and a marketing consent choice for a new account and passes them
 * to a SignUpPresenter, which reports field errors, button colour, consent visibility and
 * completion through the SignUpMvpView methods. The password is also checked on every non-empty
 * edit so the create button's colour tracks its validity. After the account is created and
 * preferences load, the screen sets RESULT_OK and closes, which SignInActivity treats as a
 * completed sign-in.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.TermsActivity;
import com.belrelia.sdk.ui.fragments.MarketingConsentFragment;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpActivity extends BaseDialogsActivity implements SignUpMvpView {

	private TextInputLayout firstNameInput;
	private TextInputLayout lastNameInput;
	private TextInputLayout passwordInput;
	private TextInputLayout emailInput;
	private SignUpPresenter presenter;
	private Button signUpButton;
	private MarketingConsentFragment consentFragment;
	private View termsView;

	/**
	 * A negative id clears the error; the presenter passes -1 once every field is valid.
	 */
	private void setErrorMsg(int res, TextInputLayout parent) {
		if (res < 0) {
			parent.setError(null);
		} else {
			parent.setError(getString(res));
		}
	}

	@Override
	public void disableCreateAccount(boolean isDisable) {
		// Only the background colour changes; the button's enabled state is not touched here.
		signUpButton.setBackgroundResource(isDisable ? R.color.colorDisabledGray : R.color.colorSkyBlue);
	}

	@Override
	public void goToEvents() {
		// RESULT_OK tells SignInActivity to complete its own sign-in flow.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		firstNameInput = findViewById(R.id.first_name_input);
		lastNameInput = findViewById(R.id.last_name_input);
		emailInput = findViewById(R.id.email_input);
		passwordInput = findViewById(R.id.password_input);
		termsView = findViewById(R.id.terms_container);
		// The consent fragment supplies the user's choice and is shown or hidden as the presenter
		// decides.
		consentFragment = (MarketingConsentFragment) getSupportFragmentManager().findFragmentById(R.id.marketing_consent_agreement);
		signUpButton = findViewById(R.id.create_button);
		firstNameInput.getEditText().addTextChangedListener(new CleanErrorTextWatcher(firstNameInput));
		lastNameInput.getEditText().addTextChangedListener(new CleanErrorTextWatcher(lastNameInput));
		emailInput.getEditText().addTextChangedListener(new CleanErrorTextWatcher(emailInput));
		passwordInput.getEditText().addTextChangedListener(new CleanErrorTextWatcher(passwordInput));
		passwordInput.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {

				// Empty text is skipped, so clearing the field leaves the button colour and error
				// as they were.
				if (editable != null && !editable.toString().isEmpty()) {
					presenter.validatePassword(editable.toString());
				}
			}
		});
		// Created after the views are found because onAttachView at once calls
		// setMarketingConsentVisibility, which uses consentFragment and termsView.
		presenter = new SignUpPresenter();
		presenter.onAttachView(this);
	}

	public void onCreateAccountClick(View view) {
		String firstName = firstNameInput.getEditText().getText().toString();
		String lastName = lastNameInput.getEditText().getText().toString();
		String email = emailInput.getEditText().getText().toString();
		String password = passwordInput.getEditText().getText().toString();
		// Read even while the fragment is hidden; the presenter overrides it when the locale does
		// not ask for consent.
		boolean isConsent = consentFragment.isConsent();
		presenter.signUp(firstName,lastName,email,password,isConsent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onSignInClick(View view) {
		// Closing without setting a result returns to SignInActivity, which then stays open.
		finish();
	}

	public void onTermsClick(View view) {
		startActivity(new Intent(this, TermsActivity.class));
	}

	@Override
	public void setEmailError(int msg) {
		setErrorMsg(msg, emailInput);
	}

	@Override
	public void setFirstNameError(int msg) {
		setErrorMsg(msg, firstNameInput);
	}

	@Override
	public void setLastNameError(int msg) {
		setErrorMsg(msg, lastNameInput);
	}

	@Override
	public void setMarketingConsentVisibility(boolean isVisible) {
		// The consent checkbox and the terms container are shown in turn, never both.
		consentFragment.getView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
		termsView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setPasswordError(int msg) {
		setErrorMsg(msg, passwordInput);
	}
}
