/*
 * Main menu whose My Events button opens the events list when the user is signed in and the
 * sign-in screen otherwise, and whose Settings button opens settings with an analytics action. The
 * button listeners are attached in onCreate after the layout is set, since findViewById needs it.
 */
package com.belrelia.sdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.login.SignInActivity;

public class MainMenuActivity extends BaseActivity {

    /**
     * The only caller here passes false, so this file never adds this extra.
     */
    private static final String IS_SEAT_UPGRADES_FLOW = "isSeatUpagresFlow";

    /**
     * Set up the listener for the myEvents button
     */
    private void addMyEventsListener() {
        Button myEventsButton = (Button) findViewById(R.id.my_events);
        // The login state is checked at each tap, so signing in elsewhere changes where the next
        // tap goes.
        myEventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (UserPreference.getInstance().isUserLoggedIn()){
                    showMyEventsActivity();
                } else {
                    showSignInActivity(false);
                }

            }
        });
    }

    /**
     * Set up the listener for the settings button
     */
    private void addSettingsListener() {
        Button settingsButton = (Button) findViewById(R.id.settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSettingsActivity();
            }
        });
    }

    /**
     * Sets up the listeners for the buttons
     */
    private void setUpButtonListeners() {
        addMyEventsListener();
        addSettingsListener();
    }

    private void showMyEventsActivity() {

        AnalyticsManager.getInstance().trackAction("menu page", "tapped", "menu_my_events");

        Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);
        startActivity(intent);
    }

    private void showSettingsActivity() {

        AnalyticsManager.getInstance().trackAction("menu page", "tapped", "menu_settings");

        Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the sign-in screen out of the back stack once the user leaves
     * it.
     */
    private void showSignInActivity(Boolean isSeatUpgrades) {
        Intent intent = new Intent(getApplicationContext(), SignInActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        if (isSeatUpgrades) {
            intent.putExtra(IS_SEAT_UPGRADES_FLOW, true);
        }

        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.getInstance().trackPageView("menu page");

        setContentView(R.layout.activity_main_menu);

        // Must follow setContentView, or the button lookups would find nothing.
        setUpButtonListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_menu, menu);
        return true;
    }
}
