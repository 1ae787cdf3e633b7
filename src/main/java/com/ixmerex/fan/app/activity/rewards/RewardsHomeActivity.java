/*
 * Hosts the rewards flow: a toolbar plus one fragment container whose fragment is chosen by a
 * numeric state. The state is kept both in the currentState field and in default SharedPreferences
 * under CURRENT_STATE, so it survives restarts. onCreate forces the profile state whenever account
 * data exists, then loads the state through getInitialState and calls showFragmentForPhase.
 * Fragments move the flow forward through gotoNextPhase and adjust the toolbar through the public
 * setters. The static splash reference is cleared on stop and destroy, and location and geofencing
 * run on the application only while this screen is resumed.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.fragment.rewards.RewardsBaseFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingRetryFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsProfileFragment;

public class RewardsHomeActivity extends AppCompatActivity
{
    /**
     * Intent extra and preference keys; GOTO_PROFILE is read from the starting intent in onCreate.
     */
    public static final String          ACTIVE_TAB    = "active_tab";
    public static final String          CURRENT_STATE = "current_state";
    public static final String          GOTO_PROFILE  = "goto_profile";
    /**
     * State values stored in preferences. The value 2 is unused here, and showFragmentForPhase
     * shows no fragment for it.
     */
    public static final int             STATE_LOGIN           = 0;
    public static final int             STATE_PENDING         = 1;
    public static final int             STATE_PROFILE         = 3;
    public static final int             STATE_PENDING_RETRY   = 4;
    private static final String         EMAIL_ADDRESS   = "email_address";
    /**
     * Static and shared by every instance; onStop and onDestroy reset it to null.
     */
    private static       SplashActivity splash;

    @BindView(R.id.toolbar) @Nullable
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_text) @Nullable
    RobotoTextView toolbarRightText;
    @BindView(R.id.toolbar_options) @Nullable
    ImageView      toolbarOptions;
    @BindView(R.id.pb_loading_indicator)
    ProgressBar progressBar;

    /**
     * Only showFragmentForPhase reads this field. Preferences can hold a different value when a
     * write goes only to one side, as in resetLogin.
     */
    protected int               currentState;
    protected boolean           startOnProfile = false;
    private   SharedPreferences sharedPreferences;

    public static SplashActivity getSplashActivity()
    {
        return splash;
    }

    public static void setSplashActivity(SplashActivity splashActivity)
    {
        splash = splashActivity;
    }

    /**
     * Falls back to STATE_LOGIN when no state has been stored yet.
     */
    protected int getCurrentState()
    {
        return sharedPreferences.getInt(CURRENT_STATE, STATE_LOGIN);
    }

    public String getEmailAddress()
    {
        return sharedPreferences.getString(EMAIL_ADDRESS, "");
    }

    /**
     * Subclasses override this to start in their own states. It is called from onCreate after
     * startOnProfile is set, so overrides may read it.
     */
    protected int getInitialState()
    {
        return getCurrentState();
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void gotoNextPhase(int state)
    {
        currentState = state;
        // Persisted synchronously with commit before the fragment swap, so the new state is
        // already stored if the app is killed right after.
        sharedPreferences.edit().putInt(CURRENT_STATE, state).commit();

        showFragmentForPhase();
    }

    public void gotoRules()
    {
        startActivity(new Intent(this, RewardsRulesAndRegulations.class));
        // Slides the rules screen up from the bottom with no exit animation for this screen.
        overridePendingTransition(R.anim.slide_up, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rewards_home);

        // Binding must follow setContentView so the views exist. Preferences must be loaded before
        // the toolbar setup and the state reads below use them.
        ButterKnife.bind(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        startOnProfile = getIntent().getBooleanExtra(GOTO_PROFILE, false);

        if (toolbar != null)
        {
            setSupportActionBar(this.toolbar);
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.ixmerex_secondary));
            Drawable drawable;
            // Opened straight to the profile, the screen shows a back arrow; otherwise it shows a
            // close icon. Both call onBackPressed.
            if (startOnProfile)
            {
                drawable = getDrawable(R.drawable.ic_backarrow_solid_thick);
            }
            else
            {
                drawable = getDrawable(R.drawable.ic_x_thick);
            }
            drawable.setTint(getResources().getColor(R.color.ixmerex_title_text));

            this.toolbar.setNavigationIcon(drawable);
            this.toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.inner_toolbar_title_margin));
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });
            this.toolbar.setNavigationContentDescription(R.string.back_button_alt);

            // Clears the action bar title so the toolbar shows no text.
            getSupportActionBar().setTitle("");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window      = getWindow();
            int    statusColor = ContextCompat.getColor(this, R.color.dark_shadow);
            window.setStatusBarColor(statusColor);
        }

        // With stored account data the profile state is written to preferences first, so
        // getInitialState below returns STATE_PROFILE in this class. Without account data,
        // setCurrentState is not called and the stored state is used, for example STATE_PENDING
        // from an earlier run.
        if (App.dataService().fetchAccountData() != null)
        {
            setCurrentState(STATE_PROFILE);
        }

        currentState = getInitialState();

        // Runs synchronously in onCreate, so the first fragment is attached before the screen is
        // shown.
        showFragmentForPhase();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the static reference here too covers the case where destroy runs on a path that
        // skipped it in onStop.
        setSplashActivity(null);
    }

    @Override
    protected void onPause()
    {
        // Location updates and geofencing on the application are paused with this screen and
        // restarted in onResume, so they run only while the screen is in the foreground.
        super.onPause();

        ((MainApplication) getApplication()).stopLocationUpdates();
        ((MainApplication) getApplication()).stopGeofencing();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        ((MainApplication) getApplication()).startLocationUpdates();
        ((MainApplication) getApplication()).startGeofencing();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        setSplashActivity(null);
    }

    public void removeToolbarNavigationIcon()
    {
        if (toolbar != null)
        {
            toolbar.setNavigationIcon(null);
        }
    }

    public void resetLogin()
    {
        // Writes only the preference; currentState and the visible fragment are unchanged until
        // the state is next read, for example in onCreate.
        sharedPreferences.edit().putInt(CURRENT_STATE, STATE_LOGIN).commit();
    }

    public void saveEmailAddress(String email)
    {
        sharedPreferences.edit().putString(EMAIL_ADDRESS, email).commit();
    }

    public void setCurrentState(int state)
    {
        // With no account data, only the field drops to STATE_LOGIN and nothing is persisted. With
        // account data, both the preference and the field take the given state.
        if (App.dataService().fetchAccountData() == null)
        {
            currentState = STATE_LOGIN;
        }
        else
        {
            sharedPreferences.edit().putInt(CURRENT_STATE, state).commit();
            currentState = state;
        }
    }

    public void setOptionsOnClickListener(View.OnClickListener onClickListener)
    {
        toolbarOptions.setOnClickListener(null);
        toolbarOptions.setOnClickListener(onClickListener);
    }

    public void setRightTextText(String text)
    {
        toolbarRightText.setText(text);
    }

    public void setRightTextVisibility(boolean on)
    {
        if (on)
        {
            toolbarRightText.setVisibility(View.VISIBLE);
        }
        else
        {
            toolbarRightText.setVisibility(View.GONE);
        }
    }

    public void setToolbarDefaultNavigationOnClickListener()
    {
        if (toolbar != null)
        {
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });
        }
    }

    public void setToolbarIcon(int resDrawable)
    {
        if (toolbar != null)
        {
            toolbar.setNavigationIcon(resDrawable);
        }
    }

    public void setToolbarNavigationOnClickListener(View.OnClickListener onClickListener)
    {
        if (toolbar != null)
        {
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    public void setToolbarRightTextClickListener(View.OnClickListener onClickListener)
    {
        toolbarRightText.setOnClickListener(null);
        toolbarRightText.setOnClickListener(onClickListener);
    }

    public void setToolbarVisibility(boolean on)
    {
        if (on)
        {
            toolbar.setVisibility(View.VISIBLE);
        }
        else
        {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps currentState to a fresh fragment instance. Any other value, such as 2, leaves the
     * container untouched.
     */
    protected void showFragmentForPhase()
    {
        RewardsBaseFragment fragment = null;

        if (currentState == STATE_LOGIN)
        {
            fragment = RewardsLoginFragment.newInstance();
        }
        else if (currentState == STATE_PENDING)
        {
            fragment = RewardsLoginPendingFragment.newInstance();
        }
        else if (currentState == STATE_PROFILE)
        {
            fragment = RewardsProfileFragment.newInstance();
        }
        else if (currentState == STATE_PENDING_RETRY)
        {
            fragment = RewardsLoginPendingRetryFragment.newInstance();
        }

        if (fragment != null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commitAllowingStateLoss lets the swap go through even after the state has been
            // saved, at the cost of losing it if the activity is recreated.
            fragmentManager.beginTransaction().replace(R.id.rewards_fragment_container, fragment).commitAllowingStateLoss();
            // Forces the replace to run now, so the new fragment is attached when this method
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }

    public void showOptionsIcon(boolean on)
    {
        // Unlike some setters here, this one tolerates a layout without the options icon.
        if (toolbarOptions != null)
        {
            if (on)
            {
                toolbarOptions.setVisibility(View.VISIBLE);
            }
            else
            {
                toolbarOptions.setVisibility(View.GONE);
            }
        }
    }
}
