/*
 * Runs a two-step redemption screen inside a single-fragment container. It shows a confirm
 * fragment first, and gotoFinish swaps in a success fragment; both receive the prize id from the
 * launching intent. The current step is held in status, saved in onSaveInstanceState and read back
 * in onCreate, so a recreated activity resumes the same step. canceled and redeemed close the
 * screen with a matching result code and a boolean "result" extra. Location updates and geofencing
 * on the application run only between onResume and onPause.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsRedemptionConfirmFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsRedemptionSuccessFragment;

public class RewardsRedemptionActivity extends AppCompatActivity {
    /**
     * Key for both the intent extra and the fragment argument, so callers and both fragments must
     * use the same key for the prize id.
     */
    public static final String REWARDS_PRIZE_ID = "rewards_prize_id";

    private static final int STATUS_CONFIRM = 0;
    private static final int STATUS_FINISHED = 1;
    private static final String STATE_STATUS = "state_status";

    /**
     * Holds STATUS_CONFIRM or STATUS_FINISHED, and swapFragments reads it to choose a fragment.
     */
    private int status;
    private String itemId;

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_text)
    @Nullable
    RobotoTextView toolbarRightText;

    /**
     * Builds a new fragment for the current status and replaces whatever single_fragment_content
     * holds; any other status leaves the container as it is. For example, once gotoFinish sets
     * status to 1, the success fragment replaces the confirm one.
     */
    private void swapFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = null;

        switch (status) {
            case STATUS_CONFIRM:
                fragment = RewardsRedemptionConfirmFragment.newInstance();
                break;

            case STATUS_FINISHED:
                fragment = RewardsRedemptionSuccessFragment.newInstance();
                break;

            default:
                // do nothing
        }

        if (null != fragment) {
            // Both fragments get the same single argument, the prize id, which is null if the
            // launching intent had no such extra.
            Bundle args = new Bundle();
            args.putString(REWARDS_PRIZE_ID, itemId);

            fragment.setArguments(args);

            fragmentManager.beginTransaction().replace(R.id.single_fragment_content, fragment).commit();
        }
    }

    /**
     * Sends RESULT_CANCELED with "result" set to false back to the caller, then closes the screen.
     */
    public void canceled() {
        Intent intent = new Intent();
        intent.putExtra("result", false);

        setResult(Activity.RESULT_CANCELED, intent);

        finish();
    }

    public void gotoFinish() {
        // Must be set before swapFragments, which reads status to pick the success fragment.
        status = STATUS_FINISHED;

        swapFragments();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_single_fragment);

        ButterKnife.bind(this);

        // A fresh creation starts at the confirm step; a recreation resumes the step kept in
        // savedInstanceState.
        status = null != savedInstanceState
                ? savedInstanceState.getInt(STATE_STATUS, STATUS_CONFIRM)
                : STATUS_CONFIRM;

        // Read on every creation because the saved state keeps only status, not the id.
        itemId = getIntent().getStringExtra(REWARDS_PRIZE_ID);

        // The toolbar binding is optional, so all toolbar styling and the back handling are
        // skipped when the layout has no toolbar.
        if (null != toolbar) {
            setSupportActionBar(toolbar);

            toolbar.setBackgroundColor(getResources().getColor(R.color.almost_black_two));

            if (null != toolbarRightText) {
                toolbarRightText.setVisibility(View.GONE);
            }

            // The back icon is tinted white to stand out on the dark toolbar, and tapping it acts
            // like the system back button.
            Drawable drawable = getDrawable(R.drawable.ic_back);

            drawable.setTint(getResources().getColor(R.color.white));

            toolbar.setNavigationIcon(drawable);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // A window's status bar color can only be set from Lollipop onward, so older versions keep
        // the theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }

        // Called last because it needs both status and itemId to be set.
        swapFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the step so that onCreate resumes it after recreation.
        outState.putInt(STATE_STATUS, status);
    }

    @Override
    protected void onPause() {
        super.onPause();

        ((MainApplication) getApplication()).stopLocationUpdates();
        ((MainApplication) getApplication()).stopGeofencing();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((MainApplication) getApplication()).startLocationUpdates();
        ((MainApplication) getApplication()).startGeofencing();
    }

    /**
     * Sends RESULT_OK with "result" set to true back to the caller, then closes the screen.
     */
    public void redeemed() {
        Intent intent = new Intent();
        intent.putExtra("result", true);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }
}
