package com.belrelia.sdk.ui.activities.login;

/** What ForgotPasswordPresenter asks of the forgot-password screen. */
public interface ForgotPasswordMvpView {
    void goSuccessScreen();

    void showLoading();

    void hideLoading();

    void displayErrorMessage(String errorMessage);
}
