/*
 * Full-screen search over marketplace offers that first lists every offer and then, on each query
 * text change or submit, fetches matching offers on a background thread. Results are posted back
 * to the UI thread, sorted by local start time and given to a SearchOffersListAdapter. The adapter
 * is created once and refilled on later searches. A generation counter, changed only on the UI
 * thread, drops replies from searches that a newer query has replaced.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SearchOverlayActivity extends FlashSeatsActivity implements SearchView.OnQueryTextListener {

    private TextView noResultsTextView;
    private TextView cancel;
    private SearchView searchView;
    private RecyclerView eventsList;

    private LinearLayoutManager layoutManager;
    private SearchOffersListAdapter offersListAdapter;
    /**
     * Incremented for each search; a reply is applied only if its captured number still matches.
     * With queries "a" then "ab", a late reply for "a" carries 1 while the counter is 2, so it is
     * dropped.
     */
    private int searchGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_overlay);

        eventsList = (RecyclerView)findViewById(R.id.offers_list);
        noResultsTextView = (TextView)findViewById(R.id.noResultsTextView);

        cancel = (TextView)findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        searchView = (SearchView)findViewById(R.id.search_suggest_bar);
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
            searchView.setFocusable(false);
            searchView.setIconifiedByDefault(false);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setUpListView(MarketPlaceManager.getInstance().getOffers());
    }

    private void loadEventsBySearchText(final String value) {
        // Captured before the thread starts so the reply can be matched against the latest search.
        final int generation = ++searchGeneration;
        // The manager lookup runs off the UI thread; the views are updated back on the UI thread
        // through runOnUiThread.
        new Thread() {
            public void run() {
                final List<Offer> offers = MarketPlaceManager.getInstance().getOffers(value);

                SearchOverlayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != searchGeneration) {
                            return;
                        }
                        // An empty result hides the list and shows the no-results text.
                        if (offers.size() > 0) {
                            eventsList.setVisibility(View.VISIBLE);
                            noResultsTextView.setVisibility(View.GONE);
                        } else {
                            eventsList.setVisibility(View.GONE);
                            noResultsTextView.setVisibility(View.VISIBLE);
                        }
                        setUpListView(offers);
                    }
                });
            }
        }.start();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        loadEventsBySearchText(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        loadEventsBySearchText(query);
        return false;
    }

    /**
     * Sorts the given list in place by event local start time, earliest first. The comparator does
     * not check for null, so every offer needs an event with a start date.
     */
    public void setUpListView(List<Offer> list) {

        Collections.sort(list, new Comparator<Offer>() {
            @Override
            public int compare(Offer o1, Offer o2) {
                Date date1 = o1.getEvent().getLocalStartDateTime();
                Date date2 = o2.getEvent().getLocalStartDateTime();

                return date1.compareTo(date2);
            }
        });

        eventsList.setVisibility(View.VISIBLE);
        // The no-results text is only hidden here, never shown; loadEventsBySearchText decides
        // when to show it.
        if (list.size() > 0) {
            noResultsTextView.setVisibility(View.GONE);
        }

        // The first call creates the adapter and layout manager; later calls only swap in new
        // items.
        if (offersListAdapter == null) {
            offersListAdapter = new SearchOffersListAdapter(SearchOffersListAdapter.getAdapterItemList(list), this);
            eventsList.setAdapter(offersListAdapter);

            layoutManager = new LinearLayoutManager(this);
            eventsList.setLayoutManager(layoutManager);

        } else {
            offersListAdapter.setAdapterItems(SearchOffersListAdapter.getAdapterItemList(list));
        }
    }
}
