/*
 * Builds the Sold tab once, when its view is created, from the orders UserManager has cached. An
 * order is kept only when it has neither available-or-listed tickets nor transferred ones, and the
 * kept orders are handed to the events list adapter. Nothing refreshes the list afterwards, so
 * cache changes show only when the view is made again.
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
import java.util.List;

/** The FlashSeats Sold tab: the orders none of whose tickets are left or shared (all sold). */
public class SoldTicketsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_events, container, false);
        List<Order> orders = new ArrayList<>();
        for (Order order : UserManager.getInstance().getCachedOrders()) {
            // Both tests must hold: a single ticket that is still available, listed or transferred
            // keeps the order off this tab.
            if (order.availableAndListedTickets().isEmpty() && order.transferredTickets().isEmpty()) {
                orders.add(order);
            }
        }
        RecyclerView list = view.findViewById(R.id.myevents_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new MyEventsAdapter(MyEventsAdapter.getAdapterItemList(orders), getActivity()));
        return view;
    }
}
