/*
 * Runs a password reset through the login manager and reports the outcome to the attached view. A
 * loading dialog is shown for the duration of the call. Success leads to the success screen;
 * failure is logged and its message shown.
 */
package com.belrelia.sdk.ui.activities.login;

import android.util.Log;

import com.belrelia.sdk.core.events.axsid.OnPasswordResetListener;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.ui.activities.mvp.MvpPresenter;

public class ForgotPasswordPresenter implements MvpPresenter<ForgotPasswordMvpView>{

    /**
     * Set by onAttachView; resetPassword dereferences it, so attach must come first.
     */
    private ForgotPasswordMvpView view;

    @Override
    public void onAttachView(ForgotPasswordMvpView view) {
        this.view = view;
    }

    public void resetPassword(String email) {
        view.showLoading();
        AXSLoginManager.getInstance().resetPassword(email, new OnPasswordResetListener() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.goSuccessScreen();
            }

            @Override
            public void onFailure(Exception error) {
                Log.e(ForgotPasswordPresenter.class.getName(), "Failed to reset password:", error);
                view.hideLoading();
                // The exception's own message is shown to the user as is.
                view.displayErrorMessage(error.getMessage());
            }
        });
    }
}
