/*
 * Shows the Available tickets of one cached order that carry no listing id, in a list the user can
 * pick from. setOrderId must run after the view exists, because it finds the RecyclerView through
 * getView. setTicketSelectionEnabled only affects adapters built after it is called. Until
 * setOrderId runs, getSelectedTickets returns an empty list.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.TicketListAdapter;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;

import java.util.ArrayList;
import java.util.List;

/** The order's tickets the user holds and has not listed, to pick from; the activity hears the selection if it listens. */
public class TicketListFragment extends Fragment {
    private TicketListAdapter adapter;
    private boolean selectionEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_list, container, false);
    }

    public void setTicketSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;
    }

    public void setOrderId(long orderId) {
        List<Ticket> tickets = new ArrayList<>();
        // getOrder's result is used without a null check, so the id must name an order that
        // UserManager holds.
        for (Ticket ticket : UserManager.getInstance().getOrder(orderId).getTickets(TicketState.Available)) {
            // A ticket with a listing id is left out even though its state is Available.
            if (ticket.getListingId() == null) {
                tickets.add(ticket);
            }
        }
        adapter = new TicketListAdapter(getActivity(), tickets);
        adapter.setTicketSelectionEnabled(selectionEnabled);
        // The activity is set as listener only when it implements the interface; otherwise
        // selection changes go unreported.
        if (getActivity() instanceof OnTicketListCheckedListener) {
            adapter.setOnTicketListCheckedListener((OnTicketListCheckedListener) getActivity());
        }
        RecyclerView list = getView().findViewById(R.id.tickets_recycler);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    public List<Ticket> getSelectedTickets() {
        // Returns a fresh empty list before any adapter exists, so callers need no null check.
        return adapter != null ? adapter.getSelectedTickets() : new ArrayList<Ticket>();
    }
}
