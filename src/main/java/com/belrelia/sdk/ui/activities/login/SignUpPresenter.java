/*
 * Validates sign-up fields, creates the account through AXSLoginManager, then fetches user
 * preferences before telling the view to go to events. It also checks the password as it is typed
 * to set the create button's colour, and on attach decides whether the marketing consent control
 * is shown. Errors from creation or the preferences call clear the loading state and show the
 * exception message.
 */
package com.belrelia.sdk.ui.activities.login;

import android.text.TextUtils;
import android.util.Patterns;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.events.axsid.OnUserCreateListener;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.core.models.Location;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.mvp.MvpPresenter;
import com.belrelia.sdk.ui.applink.MobileAppLink;

import java.util.regex.Pattern;

public class SignUpPresenter implements MvpPresenter<SignUpMvpView> {

	private SignUpMvpView view;


	/**
	 * Lookaheads need at least one ASCII letter and one digit, and the whole string must be 7 or
	 * more characters: "abc1234" matches, "abcdefg" fails for lack of a digit, "ab12" fails for
	 * length.
	 */
	private final static String PASSWORD_PATTERN = "((?=.*[a-zA-Z])(?=.*[0-9]).{7,})";

	private boolean isDataValid(String firstName, String lastName, String email, String password) {
		boolean isDataValid = true;

		if (TextUtils.isEmpty(firstName)) {
			view.setFirstNameError(R.string.error_required_field);
			isDataValid = false;
		}
		if (TextUtils.isEmpty(lastName)) {
			view.setLastNameError(R.string.error_required_field);
			isDataValid = false;
		}

		if (TextUtils.isEmpty(password)) {
			view.setPasswordError(R.string.error_required_field);
			isDataValid = false;
		} else if (!Pattern.matches(PASSWORD_PATTERN, password)) {
			view.setPasswordError(R.string.error_short_password);
			isDataValid = false;
		}

		if (TextUtils.isEmpty(email)) {
			view.setEmailError(R.string.error_required_field);
			isDataValid = false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			view.setEmailError(R.string.error_not_email);
			isDataValid = false;
		}

		// Passing -1 clears all four field errors, but only when every field passed.
		if (isDataValid) {
			view.setEmailError(-1);
			view.setPasswordError(-1);
			view.setLastNameError(-1);
			view.setFirstNameError(-1);
		}

		return isDataValid;
	}

	private void updatePrefs() {
		UserPreference.getInstance().fetchUserPreferences(new Callback() {
			@Override
			public void onFailure(Exception e) {
				SignUpPresenter.this.view.hideLoading();
				SignUpPresenter.this.view.displayErrorMessage(e.getMessage());
			}

			@Override
			public void onSuccess(Object data) {
				if (UserPreference.getSavedBarCode() != null) {
					MobileAppLink.updateUserPreferences();
				}
				SignUpPresenter.this.view.hideLoading();
				SignUpPresenter.this.view.goToEvents();
			}
		});
	}

	public void signUp(String firstName, String lastName, String email, String password, boolean isConsent) {
		if (isDataValid(firstName, lastName, email, password)) {
			view.showLoading();
			// Consent is sent as true whenever the locale does not require asking; otherwise the
			// user's choice is used.
			boolean consentGiven = !LocalesManager.getInstance().needAskForMarketingConsent() || isConsent;
			AXSLoginManager.getInstance().createUser(email, password, firstName, lastName, new Location(), consentGiven, new OnUserCreateListener() {

				@Override
				public void onCreate() {
					updatePrefs();
				}

				@Override
				public void onCreateFailed(Exception e) {
					SignUpPresenter.this.view.hideLoading();
					SignUpPresenter.this.view.displayErrorMessage(e.getMessage());
				}
			});
		}
	}

	/**
	 * Applies the same rule as isDataValid's password check; a valid password resets only the
	 * button colour, not an error already shown.
	 */
	public void validatePassword(String password) {
		boolean isValid = true;
		if (TextUtils.isEmpty(password)) {
			view.setPasswordError(R.string.error_required_field);
			isValid = false;
		} else if (!Pattern.matches(PASSWORD_PATTERN, password)) {
			view.setPasswordError(R.string.error_short_password);
			isValid = false;
		}
		view.disableCreateAccount(!isValid);
	}

	@Override
	public void onAttachView(SignUpMvpView view) {
		this.view = view;
		// A null view is stored but never asked to update the consent control.
		if (view != null) {
			view.setMarketingConsentVisibility(LocalesManager.getInstance().needAskForMarketingConsent());
		}
	}
}
