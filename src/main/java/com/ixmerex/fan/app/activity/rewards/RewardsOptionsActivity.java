/*
 * Reuses the rewards host screen with its own two states, choosing between the options list and
 * the profile editor. It starts in the editor when the GOTO_PROFILE extra is set, and in the list
 * otherwise. It keeps the state only in memory and can finish the screen that opened it through
 * the static parent set beforehand.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsOptionsFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;

public class RewardsOptionsActivity extends RewardsHomeActivity
{
    /**
     * Distinct from the base states, so showFragmentForPhase here never matches a base value and
     * the base mapping never matches these.
     */
    public static final int          OPTIONS_LIST = 101;
    public static final int          EDIT_PROFILE = 102;
    private static      RewardsHomeActivity parent       = null;

    /**
     * Static, so goHome can finish the activity that opened this one. It stays set until it is
     * replaced or this screen finishes.
     */
    public static void setParentActivity(RewardsHomeActivity rewardsHomeActivity)
    {
        parent = rewardsHomeActivity;
    }

    @Override
    protected int getInitialState()
    {
        // startOnProfile has already been read from the intent by the base onCreate before it
        // calls this.
        if (startOnProfile)
        {
            return EDIT_PROFILE;
        }
        else
        {
            return OPTIONS_LIST;
        }
    }

    public void goHome()
    {
        // Finishes the stored opener first, then this screen.
        if (parent != null)
        {
            parent.finish();
        }
        finish();
    }

    @Override
    public void gotoNextPhase(int state)
    {
        // Unlike the base, nothing is written to preferences, so these states never reach
        // CURRENT_STATE.
        currentState = state;
        showFragmentForPhase();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The base onCreate may still write STATE_PROFILE to the shared CURRENT_STATE preference
        // when account data exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Drops the static reference once this screen is done, so the opener is not held.
        if (isFinishing())
        {
            parent = null;
        }
    }

    @Override
    protected void showFragmentForPhase()
    {
        Fragment fragment = null;
        // Each state builds a new fragment, so returning to a state starts it fresh.
        if (currentState == OPTIONS_LIST)
        {
            fragment = RewardsOptionsFragment.newInstance();
        }
        else if (currentState == EDIT_PROFILE)
        {
            fragment = RewardsUserProfileFragment.newInstance();
        }
        if (fragment != null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Plain commit throws if called after the state is saved, and the following
            // executePendingTransactions applies the replace at once.
            fragmentManager.beginTransaction().replace(R.id.rewards_fragment_container, fragment).commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
