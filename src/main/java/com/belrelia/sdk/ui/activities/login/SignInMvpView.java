package com.belrelia.sdk.ui.activities.login;

/** What SignInPresenter asks of the sign-in screen. */
interface SignInMvpView {
    void finishSuccessful();

    void setEmailError(int msg);

    void setPasswordError(int msg);

    void showMarketingConsent();

    void showLoading();

    void hideLoading();

    void displayErrorMessage(String errorMessage);
}
