/*
 * Lists the user's orders that still have available or listed tickets, sorted by event start, in a
 * `RecyclerView`. `onCreateView` finds the list and calls `setUpListView`, which reads the orders
 * from the `UserManager` singleton each time. The adapter persists across view recreation and is
 * refilled on later calls.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.MyEventsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyEventsFragment extends Fragment {
    public MyEventsFragment() {

    }

    private RecyclerView eventsList;

    /**
     * Kept between views so later calls only replace its items.
     */
    private MyEventsAdapter myeventsListAdapter;
    private LinearLayoutManager layoutManager;

    public static MyEventsFragment newInstance() {
        MyEventsFragment fragment = new MyEventsFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.fragment_my_events, container, false);
        eventsList = mainLayout.findViewById(R.id.myevents_list);
        setUpListView();
        return mainLayout;
    }

    /**
     * Can be called again to refresh, but only after `onCreateView` has set `eventsList`.
     */
    public void setUpListView() {

        List<Order> myeventsList = UserManager.getInstance().getMyEvents();
        List<Order> finalList = new ArrayList<>();
        for (Order order : myeventsList) {
            // Orders with no available or listed tickets are dropped. For example, of three orders
            // where one has zero such tickets, two are shown.
            if (order.availableAndListedTickets().size() > 0) {
                finalList.add(order);
            }
        }
        // Sorts ascending by the event's local start, so the earliest event comes first.
        Collections.sort(finalList, new Comparator<Order>() {
            @Override
            public int compare(Order o1, Order o2) {
                return o1.getEvent().getLocalStartDateTime().compareTo(o2.getEvent().getLocalStartDateTime());
            }
        });

        eventsList.setVisibility(View.VISIBLE);

        // The adapter is created once, on the first call; a new view receives it with a new layout manager.
        if (myeventsListAdapter == null) {
            myeventsListAdapter = new MyEventsAdapter(MyEventsAdapter.getAdapterItemList(finalList), getActivity());
            eventsList.setAdapter(myeventsListAdapter);

            layoutManager = new LinearLayoutManager(getActivity());
            eventsList.setLayoutManager(layoutManager);
        } else {
            myeventsListAdapter.setAdapterItems(MyEventsAdapter.getAdapterItemList(finalList));
            // A recreated view holds a new `RecyclerView` that lacks this adapter; the identity
            // check detects that case.
            if (eventsList.getAdapter() != myeventsListAdapter) {
                eventsList.setAdapter(myeventsListAdapter);
                layoutManager = new LinearLayoutManager(getActivity());
                eventsList.setLayoutManager(layoutManager);
            }
        }
    }


}
