package com.ixmerex.fan.app.model;

import android.content.Intent;
import android.view.MenuItem;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.RedeemablesActivity;
import com.ixmerex.fan.app.activity.faq.FaqActivity;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.model.AppContext;

/**
 * The kinds of screen and home card the app has.
 */
public enum ViewType {
    HOME,
    NEWS,
    EVENTS,
    GAME,
    ACT,
    TEAMS,
    TEAM,
    PLAYER,
    COACH,
    PLACES,
    PLACE,
    MAP,
    DETAIL_GUIDE,
    CONTAINER_GUIDE,
    AR,
    CUE,
    TOURNAMENT,
    ON_DEMAND_VIDEO,
    PROMOTION;

    /**
     * Up opens the drawer on the home screen and goes back elsewhere; the offers and FAQ items
     * open their screens.
     */
    public boolean processToolbarMenuSelection(MainActivity activity, AppContext appContext, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (this == HOME) {
                activity.toggleDrawer(true);
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        if (item.getItemId() == R.id.redeemables || item.getItemId() == R.id.faq) {
            activity.startActivity(new Intent(activity, item.getItemId() == R.id.faq ? FaqActivity.class : RedeemablesActivity.class));
            return true;
        }
        return false;
    }
}
