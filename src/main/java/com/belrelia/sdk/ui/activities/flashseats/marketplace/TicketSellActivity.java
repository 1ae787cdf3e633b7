/*
 * Lets a user pick tickets from one order to list for sale, then either collects the listing
 * details on this screen or hands off to a second screen. onCreate looks up the order by the id
 * passed in the intent, builds the screen, then sets up analytics. The count of available,
 * transferable tickets decides the path: at most 2 shows the inline details form and goes to the
 * preview screen, while more hides that form and continues to the details screen. Ticket-row
 * checks and form edits both feed one method that enables or disables the button.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.fragments.TicketSellDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TicketSellActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {

    private TicketSellDetailsFragment ticketSellDetailsFragment;

    TicketListFragment ticketListFragment;

    private Order order;
    /**
     * Available tickets of the order that allow transfer, filled by setUpUserInterface; its size
     * picks the flow in the click handler, the tracking page name and the layout, so it must be
     * set before any of those run.
     */
    private List<Ticket> tickets;

    private Button btnPreviewListing;

    /**
     * Last state reported by the details form listener; it starts false, so the button stays
     * disabled until the form reports itself filled or is hidden.
     */
    private boolean isFormValid = false;
    /**
     * Number of checked ticket rows as reported by the ticket list; zero keeps the button disabled
     * on either path.
     */
    private int selectedTicketCount = 0;

    /**
     * Attached to the button only when validateTicketAndUserData enables it, and removed again
     * when it disables it, so taps on a disabled button do nothing.
     */
    final View.OnClickListener btnPreviewListingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Log.d("test", "clicked");

            if ( /* the details form is hidden for more than 2 transferable tickets, so its validation is skipped then */(ticketSellDetailsFragment.validateForm() || !ticketSellDetailsFragment.isVisible())) {

                if ( /* more than 2 transferable tickets go to the details screen, otherwise straight to the preview screen */tickets.size() > 2) {

                    gotoTicketSellDetailsAcitivity();

                } else {

                    gotoPreviewListingActivity();

                }

            }

        }
    };

    /**
     * Builds a TicketListing from the inline form's current values and sends it as a JSON string,
     * with the order id and the selected ticket ids, to the preview screen; getSelectedTicketIds
     * returns an ArrayList, which the cast relies on so the list can go in as a Serializable
     * extra.
     */
    private void gotoPreviewListingActivity() {

        Intent intent = new Intent(this, PreviewListingActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());

        TicketListing listing = new TicketListing();

        listing.setPricePerTicket(Float.valueOf(ticketSellDetailsFragment.getPricePerTicket()));
        listing.setSplitFormat(ticketSellDetailsFragment.getSplitOption());
        listing.setExpirationFormat(ticketSellDetailsFragment.getListExpireOption());
        listing.setSellerNotes(ticketSellDetailsFragment.getMessage());
        listing.setIsAlertsForNewBidsEnabled(ticketSellDetailsFragment.getEmailAlertsOption());

        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (java.util.ArrayList<Long>) getSelectedTicketIds());
        intent.putExtra(UIConstants.ticket.TICKET_LISTING, new Gson().toJson(listing));

        startActivity(intent);
    }

    /**
     * Passes only the order id and the selected ticket ids; no listing is built here because the
     * form was hidden and the next screen collects the details.
     */
    private void gotoTicketSellDetailsAcitivity() {

        Intent intent = new Intent(this, TicketSellDetailsActivity.class);

        intent.putExtra("selectedOrder", order.getOrderId());
        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (java.util.ArrayList<Long>) getSelectedTicketIds());

        startActivity(intent);

    }

    /**
     * Reads tickets, so it must run after setUpUserInterface. The page name tells the two flows
     * apart by the same more-than-2 rule, and the load context combines event and product data
     * from the order's event with fixed values for this step.
     */
    private void prepareForTracking() {

        if (tickets.size() > 2) {
            setTrackPageName("fs listing options seats");
        } else {
            setTrackPageName("fs listing options");
        }

        setTrackPageType("fs sell flow");

        this.getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        this.getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataProducts(order.getEvent().getName()));

        this.getTrackContextDataOnLoad().put("events", "event156");
        this.getTrackContextDataOnLoad().put("eVar34", "Sell");
    }

    private void setUpUserInterface() {

        // Initialize UI

        Event event = order.getEvent();

        // Only tickets in the Available state that allow transfer count; for example, an order
        // with 4 available tickets of which 1 cannot transfer gives 3, which takes the continue
        // path.
        List<Ticket> availableTickets = order.getTickets(TicketState.Available);
        tickets = new ArrayList<>();
        for (Ticket ticket : availableTickets) {
            if (ticket.isCanTransfer()) {
                tickets.add(ticket);
            }
        }

        int ticketCount = tickets.size();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(
                event.getName(),
                event.getVenueName(),
                event.getLocalStartDateTime(),
                event.getTimeZoneAbbr(),
                false
            );
        }

        btnPreviewListing = (Button) findViewById(R.id.btnPreviewListing);
        if (btnPreviewListing != null) {

            // The button starts in the dimmed disabled color with no click listener;
            // validateTicketAndUserData changes that once a row is checked.
            btnPreviewListing.setTextColor(
                ColorUtils.setColorAlpha(this.getResources(), R.color.axsSdkSecondaryColor,
                    UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));

        }

        ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        if (ticketListFragment != null) {
            // The ticket list needs the order id to show its tickets; its row checks come back
            // through onTicketRowChecked.
            ticketListFragment.setOrderId(order.getOrderId());
        }

        ticketSellDetailsFragment = (TicketSellDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_sell_details_fragment);
        if (ticketSellDetailsFragment != null) {

            if ( /* with more than 2 transferable tickets, hide the details fragment and show Continue on the button */ ticketCount <= 2) {

                // Only the inline flow listens to form changes; in the other flow isFormValid
                // stays false and the button state relies on the fragment being hidden.
                ticketSellDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
                    @Override
                    public void onFieldChange(boolean isFormFilled) {
                        isFormValid = isFormFilled;
                        validateTicketAndUserData();
                    }
                });

            } else {

                btnPreviewListing.setText(
                    getResources().getString(R.string.title_continue));

                View ticketSellDetailsView = ticketSellDetailsFragment.getView();
                if (ticketSellDetailsView != null) {
                    ticketSellDetailsView.setVisibility(View.GONE);
                }

            }

        }

        TextView lblStepOne = (TextView) findViewById(R.id.lbl_sell_step_one);
        if (lblStepOne != null) {
            lblStepOne.setText(Html.fromHtml(
                getResources().getString(R.string.sell_step_one)));
        }

        TextView lblStepTwo = (TextView) findViewById(R.id.lbl_sell_step_two);
        if (lblStepTwo != null) {

            if ( /* with more than 2 transferable tickets, hide the step two label */ ticketCount <= 2) {

                lblStepTwo.setText(Html.fromHtml(
                    getResources().getString(R.string.sell_step_two)));

            } else {
                lblStepTwo.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Disables the button when no row is checked, or when the visible form is not filled, since &&
     * binds tighter than ||. For example, with 3 transferable tickets the form is hidden, so 1
     * checked row enables the button; with 2 tickets and 1 checked row, the form must also report
     * filled.
     */
    private void validateTicketAndUserData() {

        if ( /* form validity only counts while the details form is visible */ !isFormValid && ticketSellDetailsFragment.isVisible() || selectedTicketCount <= 0) {

            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(this.getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnPreviewListing.setOnClickListener(null);

        } else {

            int activeColor = ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor);
            btnPreviewListing.setTextColor(activeColor);
            btnPreviewListing.setOnClickListener(btnPreviewListingOnClickListener);

        }

    }

    /**
     * Copies the ids of the rows the ticket list reports as selected into a new ArrayList; returns
     * an empty list when the fragment is absent.
     */
    public List<Long> getSelectedTicketIds() {

        List<Long> selectedTicketIds = new ArrayList<>();

        if (ticketListFragment != null) {

            for (Ticket selectedTicket : ticketListFragment.getSelectedTickets()) {
                selectedTicketIds.add(selectedTicket.getTicketId());
            }

        }

        return selectedTicketIds;

    }

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_sell);

        // Looks up the order by the id from the intent, with 0 when the extra is missing; every
        // later step reads this order.
        this.order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));

        setUpUserInterface();
        prepareForTracking();

    }

    //region User Events
    @Override
    public void onTicketRowChecked(int selectedTicketCount) {
        // Stores the count from the ticket list and reevaluates the button.
        this.selectedTicketCount = selectedTicketCount;
        validateTicketAndUserData();
    }
    //endregion
    //endregion

}
