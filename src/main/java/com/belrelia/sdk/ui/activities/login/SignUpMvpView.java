package com.belrelia.sdk.ui.activities.login;

/** What SignUpPresenter asks of the sign-up screen (an error id below 0 clears the error). */
public interface SignUpMvpView {
    void disableCreateAccount(boolean isDisable);

    void goToEvents();

    void setEmailError(int msg);

    void setFirstNameError(int msg);

    void setLastNameError(int msg);

    void setPasswordError(int msg);

    void setMarketingConsentVisibility(boolean isVisible);

    void showLoading();

    void hideLoading();

    void displayErrorMessage(String errorMessage);
}
