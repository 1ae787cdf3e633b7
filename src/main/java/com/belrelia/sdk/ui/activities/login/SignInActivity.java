/*
 * Runs the sign-in screen, offering email/password and Facebook sign-in, and hands input to a
 * SignInPresenter that reports back through the SignInMvpView methods. Child screens for Facebook
 * sign-in, sign-up and marketing consent are started for a result, and onActivityResult routes
 * each outcome by request code. On success, finishSuccessful either asks a statically registered
 * handler to refresh (settings flow) or starts a redirect intent, then closes. The redirect
 * defaults to MyEventsActivity but is replaced by a caller-supplied intent when that intent
 * resolves to an activity in this app's own package.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.MarketingConsentActivity;
import com.belrelia.sdk.ui.activities.MyEventsActivity;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;
import com.google.android.material.textfield.TextInputLayout;

public class SignInActivity extends BaseDialogsActivity implements SignInMvpView {

	/**
	 * Request codes tell onActivityResult which child screen returned; they only need to differ
	 * from one another.
	 */
	private static final int FACEBOOK_REQUEST_CODE = 666;
	private static final int SIGNUP_REQUEST_CODE = 333;
	private static final int CONSENT_REQUEST_CODE = 5498;
	/**
	 * Intent extra key written by createIntent and read in finishSuccessful; a missing extra
	 * counts as false.
	 */
	private static final String IS_SETTINGS_FLOW = "isSettingsFlow";

	private TextInputLayout emailLayout;
	private TextInputLayout passwordLayout;
	private SignInPresenter presenter;
	/**
	 * Screen opened after a successful sign-in outside the settings flow; assigned in onCreate.
	 */
	private Intent redirectActivityIntent;
	/**
	 * Static, so one handler is shared by every instance and must be registered through
	 * setLinkedAccountHandler before the screen is used in the settings flow.
	 */
	private static LinkedAccountHandler refreshHandler;

	private void addTextWatchers() {
		emailLayout.getEditText().addTextChangedListener(new CleanErrorTextWatcher(emailLayout));
		passwordLayout.getEditText().addTextChangedListener(new CleanErrorTextWatcher(passwordLayout));
	}

	public static Intent createIntent(Context context, boolean isSettingsFlow) {
		return new Intent(context, SignInActivity.class).putExtra(IS_SETTINGS_FLOW, isSettingsFlow);
	}

	/**
	 * Resolves the intent through the package manager and accepts it only when the matching
	 * activity belongs to this app's package; an intent that resolves to nothing returns false.
	 */
	private boolean isOwnActivity(Intent intent) {
		ComponentName component = intent.resolveActivity(getPackageManager());
		return component != null && getPackageName().equals(component.getPackageName());
	}

	/**
	 * A cancelled Facebook screen may return null data, which is treated as failure, as is a
	 * result lacking either the token or userId extra.
	 */
	private boolean isFacebookSignInSuccessful(Intent data) {
		return data != null && data.hasExtra("token") && data.hasExtra("userId");
	}

	public static void setLinkedAccountHandler(LinkedAccountHandler handler) {
		refreshHandler = handler;
	}

	@Override
	public void finishSuccessful() {
		// With no registered handler, even the settings flow falls through to the redirect intent.
		if (getIntent().getBooleanExtra(IS_SETTINGS_FLOW, false) && refreshHandler != null) {
			refreshHandler.refreshListData();
		} else {
			startActivity(redirectActivityIntent);
		}
		// Runs in both branches, so the sign-in screen leaves the back stack once signed in.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FACEBOOK_REQUEST_CODE) {
			if (resultCode == RESULT_OK && isFacebookSignInSuccessful(data)) {
				String token = data.getStringExtra("token");
				String userId = data.getStringExtra("userId");
				presenter.signInWithFacebook(userId, token);
			} else {
				displayErrorMessage(R.string.error_facebook_fail);
			}
		} else if (requestCode == SIGNUP_REQUEST_CODE) {
			// Only RESULT_OK from sign-up completes sign-in; backing out of sign-up leaves this
			// screen open.
			if (resultCode == RESULT_OK) {
				finishSuccessful();
			}
		} else if (requestCode == CONSENT_REQUEST_CODE) {
			// The consent screen's choice, terms and policy go to the presenter, which stores them
			// and then loads preferences; closing it without RESULT_OK only clears the loading
			// state.
			if (resultCode == RESULT_OK) {
				boolean consent = data.getBooleanExtra("is_consent", false);
				String terms = data.getStringExtra("terms");
				String policy = data.getStringExtra("policy");
				presenter.setConsent(consent, terms, policy);
			} else {
				presenter.onConsentClosed();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		redirectActivityIntent = new Intent(this, MyEventsActivity.class);
		// The caller can pass a whole Intent as a parcelable extra to choose where the user lands
		// after sign-in.
		Intent intent = getIntent().getParcelableExtra("loginRedirectType");
		if (intent != null && isOwnActivity(intent)) {
			// Clears the URI grant flags so that starting the supplied intent later does not hand
			// read or write access to any content URI it carries.
			intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
			redirectActivityIntent = intent;
		}
		emailLayout = findViewById(R.id.email_text_input_layout);
		passwordLayout = findViewById(R.id.password_text_input_layout);
		findViewById(R.id.sign_in_fb).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startActivityForResult(FacebookSignInActivity.createIntent(SignInActivity.this), FACEBOOK_REQUEST_CODE);
					}
				});
		final TextView btn = findViewById(R.id.sign_in_fb);
		// Compat vector support is switched on before the Facebook icon is built from a vector
		// resource and placed at the button's start with its intrinsic size.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		btn.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(getResources(), R.drawable.ic_facebook, null), null, null, null);
		addTextWatchers();
		// Created last; the presenter keeps this activity as its view for every later callback.
		presenter = new SignInPresenter();
		presenter.onAttachView(this);
	}

	public void onForgotPasswordClick(View view) {
		// Whatever is typed in the email field, even empty text, is passed along so the reset
		// screen can prefill it.
		startActivity(ForgotPasswordActivity.createIntent(this, emailLayout.getEditText().getText().toString()));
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
		String email = emailLayout.getEditText().getText().toString();
		String password = passwordLayout.getEditText().getText().toString();
		// No checks here; the presenter validates both fields before any login request.
		presenter.signIn(email, password);
	}

	public void onSignUpClick(View view) {
		startActivityForResult(new Intent(this, SignUpActivity.class), SIGNUP_REQUEST_CODE);
	}

	@Override
	public void setEmailError(int msg) {
		// msg is a string resource id, resolved to text here.
		emailLayout.setError(getString(msg));
	}

	@Override
	public void setPasswordError(int msg) {
		passwordLayout.setError(getString(msg));
	}

	@Override
	public void showMarketingConsent() {
		// Started for a result under CONSENT_REQUEST_CODE so the user's choice comes back through
		// onActivityResult.
		startActivityForResult(new Intent(this, MarketingConsentActivity.class), CONSENT_REQUEST_CODE);
	}
}
