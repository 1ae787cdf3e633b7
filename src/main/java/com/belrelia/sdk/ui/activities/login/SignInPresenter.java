/*
 * Validates sign-in input, runs email or Facebook login through AXSLoginManager, then fetches user
 * preferences before telling the view to finish. The login listeners and prefsCallback are built
 * in onAttachView, so onAttachView must be called before signIn, signInWithFacebook or setConsent.
 * A Facebook login on an account with no recorded consent is held open: the returned token stays
 * in the token field until consent is resolved, and only then becomes the current access token.
 * Both outcomes of the preferences call clear that held token.
 */
package com.belrelia.sdk.ui.activities.login;

import android.text.TextUtils;
import android.util.Patterns;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.events.axsid.OnUserLoginFBListener;
import com.belrelia.sdk.core.events.axsid.OnUserLoginListener;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.mvp.MvpPresenter;
import com.belrelia.sdk.ui.applink.MobileAppLink;

class SignInPresenter implements MvpPresenter<SignInMvpView> {


	private SignInMvpView view;
	private OnUserLoginListener listener;
	private OnUserLoginFBListener fbListener;
	private AccessToken token;
	private Callback prefsCallback;

	/**
	 * Runs every check rather than stopping at the first, so all errors show at once: an empty
	 * password with email "abc" sets the password required error and the not-an-email error, and
	 * returns false.
	 */
	private boolean isDataValid(String email, String password) {
		boolean isDataValid = true;

		if (TextUtils.isEmpty(password)) {
			view.setPasswordError(R.string.error_required_field);
			isDataValid = false;
		}

		if (TextUtils.isEmpty(email)) {
			view.setEmailError(R.string.error_required_field);
			isDataValid = false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			view.setEmailError(R.string.error_not_email);
			isDataValid = false;
		}

		return isDataValid;
	}

	/**
	 * Both login paths finish through the shared prefsCallback.
	 */
	private void fetchPrefs() {
		UserPreference.getInstance().fetchUserPreferences(prefsCallback);
	}

	void onConsentClosed() {
		view.hideLoading();
	}

	/**
	 * Makes the held Facebook token current before writing consent, terms and policy into the
	 * preference singleton and pushing them, so the update runs as the signed-in user.
	 */
	void setConsent(boolean consent, String terms, String policy) {
		AccessToken.setCurrentAccessToken(token);
		UserPreference.getInstance().setConsent(consent);
		UserPreference.getInstance().setAcceptedTerms(terms);
		UserPreference.getInstance().setAcceptedPolicy(policy);
		UserPreference.getInstance().updateUserPreferences(prefsCallback);
	}

	void signIn(String email, String password) {
		// Invalid input only shows field errors; no loading state and no request.
		if (isDataValid(email, password)) {
			view.showLoading();
			AXSLoginManager.getInstance().login(email, password, listener);
		}
	}

	void signInWithFacebook(String id, String token) {
		view.showLoading();
		AXSLoginManager.getInstance().loginWithFacebook(id, token, fbListener);
	}

	@Override
	public void onAttachView(SignInMvpView view) {
		this.view = view;
		listener = new OnUserLoginListener() {

			@Override
			public void onLoginFailed(Exception exception) {
				SignInPresenter.this.view.hideLoading();
				SignInPresenter.this.view.displayErrorMessage(exception.getMessage());
			}

			@Override
			public void onLoginSuccess() {
				fetchPrefs();
			}
		};

		fbListener = new OnUserLoginFBListener() {

			@Override
			public void onLoginFailed(Exception exception) {
				SignInPresenter.this.view.hideLoading();
				SignInPresenter.this.view.displayErrorMessage(exception.getMessage());
			}

			@Override
			public void onLoginSuccess(Boolean isConsent, AccessToken token) {
				SignInPresenter.this.token = token;
				if (isConsent == null) {
					if (LocalesManager.getInstance().needAskForMarketingConsent()) {
						SignInPresenter.this.view.showMarketingConsent();
					} else {
						LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
							@Override
							public void onReceived(LocalesManager.PrivacyInfoProvider privacyInfoProvider) {
								setConsent(true, privacyInfoProvider.getTermsUrl(), privacyInfoProvider.getPrivacyUrl());
							}
						});
					}
				} else {
					// Consent is already recorded, so the token becomes current at once.
					AccessToken.setCurrentAccessToken(token);
					fetchPrefs();
				}
			}

		};

		prefsCallback = new Callback() {
			@Override
			public void onFailure(Exception e) {
				// Cleared on failure and on success so a held Facebook token does not outlive this
				// attempt.
				SignInPresenter.this.token = null;
				SignInPresenter.this.view.hideLoading();
				SignInPresenter.this.view.displayErrorMessage(e.getMessage());
			}

			@Override
			public void onSuccess(Object data) {
				SignInPresenter.this.token = null;
				// A saved barcode triggers a MobileAppLink preference update before the view
				// finishes.
				if (UserPreference.getSavedBarCode() != null) {
					MobileAppLink.updateUserPreferences();
				}
				SignInPresenter.this.view.hideLoading();
				SignInPresenter.this.view.finishSuccessful();
			}
		};
	}
}
