package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.events.flashseats.OnCreateAccountListener;
import com.belrelia.sdk.core.events.flashseats.OnLoginListener;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sign-up screen. It validates the form, creates the account, logs in with the same credentials
 * and then opens the redirect target. That target is MyEventsActivity unless the
 * "loginRedirectType" extra carries another Intent.
 */
public class CreateAccountActivity extends BaseActivity{


	//region Fields
	private TextView txtErrorMessage;
	private TextView txtNotes;
	private EditText txtEmailAddress;
	private EditText txtPassword;
	private EditText txtRePassword;
	private EditText txtFirstName;
	private EditText txtLastName;
	private EditText txtPhoneNumber;

	private Intent redirectActivityIntent;

	//endregion


	//region Private Methods

	/**
	 * This method copies the login redirect extra of the current intent, if any, into the given intent
	 * @param loginRedirectIntent
	 */
	private void addRedirectIntent(Intent loginRedirectIntent) {
		// Both the intent and the extra are checked, so a launch without a redirect leaves the
		// given intent unchanged.
		if (getIntent() != null && getIntent().getParcelableExtra("loginRedirectType") != null) {
			loginRedirectIntent.putExtra("loginRedirectType", (Parcelable) getIntent().getParcelableExtra("loginRedirectType"));
			// NO_HISTORY is added only when a redirect is carried, so the opened page is dropped
			// from the back stack once it is left.
			loginRedirectIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
	}

	/**
	 * This method validates the form, ensures the connection manager returns a status of connected.
	 * If these are valid the method then executes the account creation call. On failure we show the
	 * error message, on success the user is logged in automatically and sent to the redirect activity.
	 */
	private void doCreate() {


		// Nothing is sent until every field passes; each failing field shows its own error.
		if (validateCreateAccountForm()) {
			txtErrorMessage.setVisibility(View.GONE);

			// This runs after validation, so field errors still show while offline.
			if (!ConnectionManager.getInstance().isConnected()) {
				txtErrorMessage.setVisibility(View.VISIBLE);
				txtErrorMessage.setText(R.string.no_network_message);
				return;
			}
			//need to disable the interaction being done while processing is taking the place
			disableUserInteraction();
			// Input stays disabled until a callback re-enables it; on the creation-success path
			// only the login callbacks do so.
			UserManager.getInstance().createAccount(txtEmailAddress.getText().toString(), txtPassword.getText().toString(), txtFirstName.getText().toString()
					, txtLastName.getText().toString(), txtPhoneNumber.getText().toString(), new OnCreateAccountListener() {

				@Override
				public void onAccountCreationFailure(LoginResponse loginResponse) {

					enableUserInteraction();

					// Only the first server message is shown, and it is rendered as HTML, so
					// markup in it is interpreted.
					String errorMessage = loginResponse.errorMessages[0];
					txtErrorMessage.setVisibility(View.VISIBLE);
					txtErrorMessage.setText(Html.fromHtml(errorMessage));

				}

				@Override
				public void onAccountCreationSuccess(User user) {
					// This logs in with the values still in the fields, so they must not be
					// cleared between creation and this call.
					UserManager.getInstance().login(txtEmailAddress.getText().toString(), txtPassword.getText().toString(), true, new OnLoginListener() {

						@Override
						public void onLoginFailure(LoginResponse loginResponse) {
							// The account already exists at this point; a failed automatic login
							// only re-enables the form and shows no message.
							enableUserInteraction();
						}

						@Override
						public void onLoginSuccess(User user) {
							// Tracking and navigation happen only after both account creation and
							// login succeed.
							performPostCreateAccountTracking();
							enableUserInteraction();
							gotoRedirectActivity();
						}
					});
				}
			});
		}
	}

	/**
	 * This method starts the redirect activity
	 */
	private void gotoRedirectActivity() {
		startActivity(redirectActivityIntent);
	}

	/**
	 * This method validates the email address and returns a boolean
	 * @param email
	 * @return a boolean value for the email address
	 */
	private boolean isValidEmail(String email) {
		String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern pattern = Pattern.compile(emailPattern);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * This method validates the form field by checking its length
	 * @param formField
	 * @return a boolean value
	 */
	private boolean isValidFormField(String formField){
		// Only the length is checked, so whitespace-only text passes.
		return formField != null && formField.length() > 0;
	}

	/**
	 * This method validates the password and returns a boolean depending on the length of the password string
	 * @param password
	 * @return a boolean value of the password entered
	 */
	private boolean isValidPassword(String password){
		// The check is strictly greater than 6, so the shortest accepted password has 7
		// characters.
		return password != null && password.length() > 6;
	}

	/**
	 * This method returns a boolean value depending on the validity of the telephone number
	 * @param phoneNumber
	 * @return a boolean value
	 */
	private boolean isValidPhone(String phoneNumber){
		String phonePattern = "[0-9]+";
		Pattern pattern = Pattern.compile(phonePattern);
		Matcher matcher = pattern.matcher(phoneNumber);

		// The number needs at least 10 characters, all digits. "5551234567" passes, while
		// "555-123-4567" fails on the dashes.
		return phoneNumber != null && phoneNumber.length() > 9 && matcher.matches();
	}

	/**
	 * This method performs tracking of the accountcreation event, if successful
	 */
	private void performPostCreateAccountTracking(){
		Map<String, String> data = new HashMap<String, String>();
		data.put("events", "event21");

		AnalyticsManager.getInstance().trackPageView(getTrackPageName(), data);
	}

	/**
	 * This method sets the tracking page name and the page type
	 */
	private void prepareForTracking() {
		setTrackPageName("fs sign up");

		setTrackPageType("fs sign up");
	}


	/**
	 * This method sets up the spannable text view for viewing the terms and conditions and privacy policy of th app
	 */
	private void setUpNotesActions() {
		// Span positions come from the text already set in the layout, so both link titles must
		// appear in it exactly as the string resources give them.
		final String text = txtNotes.getText().toString();
		SpannableString ss = new SpannableString(text);

		ClickableSpan clickableSpan1 = new ClickableSpan() {


			@Override
			public void onClick(View widget) {
				Intent termsAndConditionsIntent = new Intent(CreateAccountActivity.this, WebViewActivity.class);
				termsAndConditionsIntent.putExtra("URL", "http://mobile-terms.ticketing.example/mobiletermsandconditions.html");
				termsAndConditionsIntent.putExtra("TITLE", getResources().getString(R.string.title_menu_item_t_and_c));
				addRedirectIntent(termsAndConditionsIntent);

				startActivity(termsAndConditionsIntent);
			}
		};

		ClickableSpan clickableSpan2 = new ClickableSpan() {


			@Override
			public void onClick(View widget) {
				Intent privacyPolicyIntent = new Intent(CreateAccountActivity.this, WebViewActivity.class);
				privacyPolicyIntent.putExtra("URL", "https://www.ticketing.example/PrivacyPolicy.aspx?ss=0");
				privacyPolicyIntent.putExtra("TITLE", getResources().getString(R.string.title_menu_item_privacy_policy));
				addRedirectIntent(privacyPolicyIntent);

				startActivity(privacyPolicyIntent);
			}
		};

		//terms and conditions clickable span
		String firstClickableString = getResources().getString(R.string.account_terms_and_conditions_title);
		// Only the first occurrence becomes a link. If the title is not in the text, indexOf
		// yields -1 and the span range is invalid.
		int clickableStartIndex = text.indexOf(firstClickableString);
		int clickableEndIndex = clickableStartIndex + firstClickableString.length();
		ss.setSpan(clickableSpan1, clickableStartIndex, clickableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan nForgroundColorSpan = new ForegroundColorSpan(Color.rgb(17, 82, 140));
		ss.setSpan(nForgroundColorSpan, clickableStartIndex, clickableEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		String secondClickableString = getResources().getString(R.string.privacy_policy_title);
		clickableStartIndex = text.indexOf(secondClickableString);
		clickableEndIndex = clickableStartIndex + secondClickableString.length();
		ss.setSpan(clickableSpan2, clickableStartIndex, clickableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(nForgroundColorSpan, clickableStartIndex, clickableEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		txtNotes.setText(ss);
		// Without LinkMovementMethod, taps on the ClickableSpans are not delivered; it is set
		// again here after the spans exist.
		txtNotes.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * This method starts the login activity, passing on the redirect intent
	 */
	private void showLoginActivity(){

		Intent loginActivity = new Intent(getApplicationContext(), LoginActivity.class);
		// The whole redirect Intent is passed on, so LoginActivity receives the same target this
		// screen would have opened.
		loginActivity.putExtra("loginRedirectType", redirectActivityIntent);
		// NO_HISTORY removes the login screen from the back stack once it is left.
		loginActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(loginActivity);
	}

	/**
	 * This method validates the account creation and returns a boolean value depending on the validity of the form
	 * @return a boolean value
	 */
	private boolean validateCreateAccountForm() {

		// Every check runs even after an earlier failure, so all invalid fields show their errors
		// at once.
		boolean validCreateAcct = true;

		if (!isValidEmail(txtEmailAddress.getText().toString())) {

			txtEmailAddress.setError("Email is required");
			validCreateAcct = false;

		}

		String passWord1 = txtPassword.getText().toString();
		String passWord2 = txtRePassword.getText().toString();

		if (!isValidPassword(passWord1)) {
			txtPassword.setError("Invalid password");
			validCreateAcct = false;
		}
		if (!isValidPassword(passWord2)) {
			txtRePassword.setError("Invalid password");
			validCreateAcct = false;
		}

		// This runs even when the length checks failed; the mismatch error then replaces the
		// length error on the re-entry field.
		if (!passWord1.equals(passWord2)) {
			txtRePassword.setError("Passwords do not match");
			validCreateAcct = false;
		}

		if (!isValidFormField(txtFirstName.getText().toString())) {
			txtFirstName.setError("Invalid first name");
			validCreateAcct = false;
		}
		if (!isValidFormField(txtLastName.getText().toString())) {
			txtLastName.setError("Invalid last name");
			validCreateAcct = false;
		}


		if (!isValidPhone(txtPhoneNumber.getText().toString())) {
			txtPhoneNumber.setError("Phone number can only contain numbers");
			validCreateAcct = false;
		}

		return validCreateAcct;
	}

	//endregion

	//region BaseActivity Overrides

	@Override
	public void onBackPressed(){
		super.onBackPressed();

		//Open the login screen instead of the redirect activity
		showLoginActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_flash_seats_create_account);

		// This is the default target, used when no redirect Intent is passed in.
		redirectActivityIntent = new Intent(CreateAccountActivity.this, MyEventsActivity.class);

		// The extra must hold an Intent; when present it replaces the default target.
		Intent redirectIntent = getIntent().getParcelableExtra("loginRedirectType");
		if(redirectIntent != null){
			redirectActivityIntent = redirectIntent;
			if(redirectActivityIntent.getComponent().equals("PurchaseTicketsActivity")){
				getTrackContextDataOnLoad().put("events", "event150");
			}
		}

		ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

		progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 24));

		txtNotes = (TextView) findViewById(R.id.txtNotes);
		txtNotes.setMovementMethod(LinkMovementMethod.getInstance());
		txtEmailAddress = (EditText) findViewById(R.id.txtEmailAddress);
		txtPassword = (EditText) findViewById(R.id.txtPassword);
		txtRePassword = (EditText) findViewById(R.id.txtRePassword);
		txtFirstName = (EditText) findViewById(R.id.txtFirstName);
		txtLastName = (EditText) findViewById(R.id.txtLastName);
		txtPhoneNumber = (EditText) findViewById(R.id.txtPhoneNumber);

		txtErrorMessage = (TextView) findViewById(R.id.txtErrorMessage);

		Button btnSignIn = (Button) findViewById(R.id.btnCreateAccount);
		btnSignIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				doCreate();

			}
		});

		TextView btnHaveAnAccount = (TextView) findViewById(R.id.btn_signin);
		btnHaveAnAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoginActivity();
			}
		});

		txtPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action on the last field submits; other actions return false and
				// get default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doCreate();
					return true;
				}
				return false;
			}
		});

		setUpNotesActions();
		prepareForTracking();

		txtFirstName.setNextFocusDownId(R.id.txtLastName);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The Up button opens the login screen, like Back, instead of the default navigation.
		if(id == android.R.id.home){
			showLoginActivity();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	//endregion
}
