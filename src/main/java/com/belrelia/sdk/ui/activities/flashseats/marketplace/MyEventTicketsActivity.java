/*
 * Lists the tickets of one order under an event header. onCreate looks up the order by the
 * intent's "selectedOrder" id, fills the header fragment if the layout has one, builds the list
 * from the order, and stages the analytics load data.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.MyEventTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

public class MyEventTicketsActivity extends FlashSeatsActivity {

    private EventDetailsFragment eventDetailsFragment;
    private RecyclerView eventDetailsList;
    private LinearLayoutManager layoutManager;
    private MyEventTicketsAdapter eventTicketsAdapter;

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevent_tickets);

        // The order is used right away without a null check, so the id must match an order
        // UserManager holds.
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));

        Event event = this.order.getEvent();

        eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if(eventDetailsFragment!=null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(),false);
        }

        eventDetailsList = (RecyclerView) findViewById(R.id.event_details_list);

        setUpListView();
        prepareForTracking();
    }

    private void prepareForTracking(){
        setTrackPageName("fs my event detail");
        setTrackPageType("fs my events");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
    }

    /**
     * Builds the adapter and layout manager only on the first call. Later calls leave the existing
     * adapter and its items untouched, so they do not refresh the list from a changed order.
     */
    public void setUpListView() {

        if (eventTicketsAdapter == null) {
            // The list items are derived from the order by the adapter's static helper.
            eventTicketsAdapter = new MyEventTicketsAdapter(MyEventTicketsAdapter.getAdapterItemList(order), MyEventTicketsActivity.this);
            eventDetailsList.setAdapter(eventTicketsAdapter);
            layoutManager = new LinearLayoutManager(MyEventTicketsActivity.this);
            eventDetailsList.setLayoutManager(layoutManager);
        }
    }
}
