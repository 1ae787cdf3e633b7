package com.ixmerex.fan.app.model;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.MapActivity;
import com.ixmerex.fan.app.activity.RedeemablesActivity;
import com.ixmerex.fan.app.activity.SearchResultActivity;
import com.ixmerex.fan.app.activity.faq.FaqActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.widget.TagArrayAdapter;
import com.ixmerex.fan.app.widget.TagTextChangedListener;
import com.ixmerex.fan.app.widget.TagTextView;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.service.aws.AwsCallManager;

import java.util.Locale;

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

    /** The home screen offers the search. */
    public boolean showSearchMenu() {
        return this == HOME;
    }

    /** The places screens offer the map. */
    public boolean showMapMenu() {
        return this == PLACES || this == PLACE;
    }

    /** The events list offers its calendar. */
    public boolean showCalendarMenu() {
        return this == EVENTS;
    }

    /** A game or an act can be shared. */
    public boolean showShareMenu() {
        return this == GAME || this == ACT;
    }

    /** The home screen offers the offers list. */
    public boolean showRedeemablesMenu() {
        return this == HOME;
    }

    /** A team offers its tickets. */
    public boolean showTicketsMenu() {
        return this == TEAM;
    }

    /** The places list offers the choice of venue. */
    public boolean showMultiArenaMenu() {
        return this == PLACES;
    }

    /** The lists shown as pages of tabs. */
    public boolean isPageable() {
        return this == TEAMS || this == EVENTS;
    }

    /** The home screen leads to the others: its up button opens the drawer. */
    public boolean hasChildren() {
        return this == HOME;
    }

    /** Every screen's toolbar takes the school's colour. */
    public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext appContext) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_color));
        }
    }

    /**
     * Fetches what this screen lists (the videos for ON_DEMAND_VIDEO) with the progress bar shown;
     * the callback hears when it is stored. The position is the page's tab (unused by one-list
     * screens).
     */
    public AwsCallManager getDataCallManager(Activity activity, AwsCallManager.CallManagerCallback callback, ProgressBar progressBar, int position, AppContext appContext) {
        AwsCallManager callManager = new AwsCallManager(activity);
        if (this == ON_DEMAND_VIDEO) {
            callManager.addCall("videos");
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        callManager.doCalls(callback);
        return callManager;
    }

    /** Tells the screen reader which page opened: the activity's title. */
    public void doAccessibilityAnnouncement(Activity activity, AppContext appContext) {
        if (activity != null && activity.getTitle() != null) {
            activity.getWindow().getDecorView().announceForAccessibility(activity.getTitle());
        }
    }

    /**
     * Up opens the drawer on the home screen and goes back elsewhere. Search shows the search box,
     * whose chosen tag opens in SearchResultActivity; map opens the map; the offers and FAQ items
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
        if (item.getItemId() == R.id.search) {
            showSearch(activity);
            return true;
        }
        if (item.getItemId() == R.id.map) {
            activity.startActivity(new Intent(activity, MapActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.redeemables || item.getItemId() == R.id.faq || item.getItemId() == R.id.rewards) {
            activity.startActivity(new Intent(activity, item.getItemId() == R.id.faq ? FaqActivity.class
                    : item.getItemId() == R.id.rewards ? RewardsHomeActivity.class : RedeemablesActivity.class));
            return true;
        }
        return false;
    }

    private static void showSearch(MainActivity activity) {
        final TagTextView searchText = activity.findViewById(R.id.search_text);
        ImageView clearSearch = activity.findViewById(R.id.clear_search);
        if (searchText.getAdapter() == null) {
            final TagArrayAdapter adapter = new TagArrayAdapter(activity);
            searchText.setAdapter(adapter);
            searchText.addTextChangedListener(new TagTextChangedListener(activity, searchText, adapter, clearSearch));
            searchText.setOnItemClickListener((parent, view, position, id) -> {
                Tags tag = adapter.getItem(position);
                if (tag.getId() != null && tag.getType() != null) {
                    SearchResultActivity.launch(activity, new AppContext(valueOf(tag.getType().toUpperCase(Locale.US)), tag.getId()));
                }
            });
            clearSearch.setOnClickListener(v -> searchText.setText(null));
        }
        activity.findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
        searchText.requestFocus();
    }
}
