/*
 * Shows a sign-in form, checks the email and password locally, and passes them to
 * UserManager.login, whose callback either moves the user on or shows the server's error. The
 * screen to open after sign-in is held in redirectActivityIntent. It defaults to MyEventsActivity
 * and is replaced in onCreate by a "loginRedirectType" extra only when that intent names a
 * component in this app's own package. The login button, the keyboard's Done action and the unlink
 * dialog all go through doLogin, which blocks input with a progress bar until a callback clears
 * it.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.events.flashseats.OnLoginListener;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Displays the login screen.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Bound in onCreate only when the form layout is inflated, and null when the user was already
     * signed in.
     */
    private EditText txtEmailAddress;
    private EditText txtPassword;
    private TextView txtErrorMessage;

    /**
     * Started by gotoRedirectActivity after sign-in, and also forwarded to CreateAccountActivity
     * under the same extra key this screen reads.
     */
    private Intent redirectActivityIntent;

    /**
     * unlinkAccount is false for the button and the Done key, and true only when retried from the
     * dialog shown for error code -177. Steps run in order: local validation, clearing the old
     * error, a connectivity check, then the network call. Any early return leaves the progress bar
     * unshown.
     */
    private void doLogin(final boolean unlinkAccount) {

        if (!validateLoginForm())
            return;

        txtErrorMessage.setText("");
        txtErrorMessage.setVisibility(View.GONE);

        if (!ConnectionManager.getInstance().isConnected()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(R.string.no_network_message);
            return;
        }

        // Both callbacks hide this bar again, so every path past this point gives interaction
        // back.
        showProgressBarWithOutUserInteraction(R.id.progress_bar);

        UserManager.getInstance().login(txtEmailAddress.getText().toString(), txtPassword.getText()
                .toString(), unlinkAccount, new OnLoginListener() {
            @Override
            public void onLoginSuccess(User user) {
                performPostLoginTracking();
                hideProgressBarWithInteraction(R.id.progress_bar);
                gotoRedirectActivity();
            }

            @Override
            public void onLoginFailure(LoginResponse loginResponse) {
                hideProgressBarWithInteraction(R.id.progress_bar);
                // Error code -177 gets a dialog that can't be cancelled instead of the inline
                // message. Its positive button reruns all of doLogin with unlinkAccount true, and
                // its negative button only dismisses it.
                if (loginResponse.errorCode == -177) {
                    // A dialog needs a live activity window, so nothing is shown once the activity
                    // is finishing.
                    if (!isFinishing()) {
                        new AlertDialog.Builder(LoginActivity.this).setTitle("")
                                .setCancelable(false).setMessage(loginResponse.errorMessages[0])
                                .setPositiveButton(getResources().getString(R.string.title_unlink_account_button),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                doLogin(true);
                                            }
                                        }).setNegativeButton(getResources().getString(R.string.button_title_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                }).show();
                    }
                } else {
                    String errorMessage = loginResponse.errorMessages[0];
                    // Server messages are rendered as HTML, so markup in them shows as styled text
                    // rather than raw tags.
                    txtErrorMessage.setText(Html.fromHtml(errorMessage));
                    txtErrorMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void gotoRedirectActivity() {
        startActivity(redirectActivityIntent);
    }

    /**
     * Accepts only intents with an explicit component whose package equals this app's. An implicit
     * intent, with a null component, or one naming another package returns false, which leaves the
     * MyEventsActivity default in place.
     */
    private boolean isAppComponentIntent(Intent intent) {
        if (intent == null || intent.getComponent() == null)
            return false;
        return getPackageName().equals(intent.getComponent().getPackageName());
    }

    private boolean isValidEmail(String target) {
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
        java.util.regex.Matcher m = p.matcher(target);
        return m.matches();
    }

    private boolean isValidPassword(String password) {
        // Only length is checked: more than six characters, so "abcdef" (6) fails, "abcdefg" (7)
        // passes, and null fails.
        return password != null && password.length() > 6;
    }

    private void performPostLoginTracking() {
        Map<String, String> ctxData = new HashMap<>();
        // Sent under the page name set by prepareForTracking in onCreate.
        ctxData.put("events", "event56");
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), ctxData);
    }

    /**
     * Runs first in onCreate so that later code there can override the page type for the purchase
     * flow.
     */
    private void prepareForTracking() {
        setTrackPageName("fs sign in");
        setTrackPageType("fs sign in");
    }

    /**
     * Checks both fields without stopping at the first failure, so every invalid field shows its
     * own error at once.
     */
    private boolean validateLoginForm() {
        boolean isFormValid = true;

        if (!isValidEmail(txtEmailAddress.getText().toString())) {
            txtEmailAddress.setError("Please enter a valid email");
            isFormValid = false;
        }

        if (!isValidPassword(txtPassword.getText().toString())) {
            txtPassword.setError("Please enter your password");
            isFormValid = false;
        }

        return isFormValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepareForTracking();

        // Default target, kept unless a valid in-app redirect intent arrives as an extra.
        redirectActivityIntent = new Intent(this, MyEventsActivity.class);

        Intent tempIntent = getIntent().getParcelableExtra("loginRedirectType");
        if (isAppComponentIntent(tempIntent)) {
            // Clears the four URI grant flags, so starting the redirect intent passes on no URI
            // read or write permission, while its other flags stay.
            tempIntent.setFlags(tempIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            redirectActivityIntent = tempIntent;

            // A redirect into the purchase screen changes the tracked page type and adds an
            // on-load events entry. The match is on the full class name string.
            if (tempIntent.getComponent().getClassName()
                    .equals("com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PurchaseTicketsActivity")) {
                setTrackPageType("fs purchase flow");
                getTrackContextDataOnLoad().put("events", "event149");

            }
        }

        // An already signed-in user is sent on without inflating the layout, so the view fields
        // stay null in that case; this screen closes, so back does not return to it empty.
        if (UserManager.getInstance().isUserLoggedIn()) {
            gotoRedirectActivity();
            finish();
        } else {
            setContentView(R.layout.activity_flash_seats_login);

            TextView txtCreateAccount = findViewById(R.id.txtCreateAccount);
            if (txtCreateAccount != null)
                txtCreateAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LoginActivity.this, CreateAccountActivity.class);
                        intent.putExtra("loginRedirectType", redirectActivityIntent);
                        startActivity(intent);
                    }
                });


            TextView txtForgotPassword = findViewById(R.id.txtForgotPassword);
            if (txtForgotPassword != null)
                txtForgotPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                        startActivity(intent);
                    }
                });


            txtEmailAddress = findViewById(R.id.txtEmailAddress);
            txtPassword = findViewById(R.id.txtPassword);
            txtErrorMessage = findViewById(R.id.txtErrorMessage);

            Button btnLogin = findViewById(R.id.btnLogin);
            if (btnLogin != null) {
                btnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doLogin(false);
                    }
                });


                // Validates on every focus change of the button, gained or lost, so bad fields are
                // marked before a tap.
                btnLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        validateLoginForm();
                    }
                });
            }

            // Done on the keyboard submits just like the button. Returning true consumes that
            // action, and other actions fall through to default handling.
            txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doLogin(false);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
