/*
 * Second listing step, reached from the first screen when an order has more than 2 transferable
 * tickets; it collects price and listing options for tickets already chosen there. onCreate finds
 * and dims the button, reads the order id and selected ticket ids from the intent, wires the form,
 * then sets up analytics. Form changes enable or disable the button, and a valid tap sends the
 * listing to the preview screen.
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
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketSellDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TicketSellDetailsActivity extends FlashSeatsActivity {

    private TicketSellDetailsFragment ticketSellDetailsFragment;

    private Order order;
    /**
     * Selected ticket ids received from the previous screen and forwarded unchanged to the preview
     * screen.
     */
    private List<Long> selectedTicketIds;
    private boolean isFormValid = false;

    private Button btnPreviewListing;

    private TextView txtPricePerTicket;

    final View.OnClickListener btnPreviewListingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Log.d("test", "clicked");

            // The button is active only once the form reports itself filled, yet validateForm is
            // still checked here before leaving the screen.
            if (ticketSellDetailsFragment.validateForm() || !ticketSellDetailsFragment.isVisible()) {
                gotoPreviewListingActivity();
            }

        }
    };

    /**
     * Same listing build as the first screen's inline flow, but the ticket ids come from the
     * intent instead of a ticket list, cast to ArrayList to be passed as a Serializable extra.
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

        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (java.util.ArrayList<Long>)selectedTicketIds);
        intent.putExtra(UIConstants.ticket.TICKET_LISTING, new Gson().toJson(listing));

        startActivity(intent);

    }

    /**
     * Uses its own page name and event values for the price step while sharing the page type and
     * event context data with the first step.
     */
    private void prepareForTracking() {

        setTrackPageName("fs listing options price");
        setTrackPageType("fs sell flow");

        this.getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        this.getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataProducts(order.getEvent().getName()));

        this.getTrackContextDataOnLoad().put("events", "event157");
        this.getTrackContextDataOnLoad().put("eVar107", "Sell");

    }

    private void setUpUserInterface() {

        // Initialize UI

        Event event = order.getEvent();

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

        ticketSellDetailsFragment = (TicketSellDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.act_ticket_sell_details_fragment);
        // Each form change stores the reported state and reevaluates the button; unlike the first
        // screen there is no ticket count to check, since the tickets were picked before.
        ticketSellDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
            @Override
            public void onFieldChange(boolean isFormFilled) {

                isFormValid = isFormFilled;

                validateTicketAndUserData();

            }
        });

        TextView lblStepTwo = (TextView) findViewById(R.id.act_lbl_sell_step_Two);
        if (lblStepTwo != null) {
            lblStepTwo.setText(Html.fromHtml(
                    getResources().getString(R.string.sell_step_two)));
        }

    }

    /**
     * Only the form state decides here: unfilled dims the button and drops its listener, filled
     * restores the active color and attaches the listener.
     */
    private void validateTicketAndUserData() {

        if (!isFormValid) {
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(this.getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnPreviewListing.setOnClickListener(null);

        } else {

            int activeColor = ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor);
            btnPreviewListing.setTextColor(activeColor);
            btnPreviewListing.setOnClickListener(btnPreviewListingOnClickListener);
        }
    }

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_sell_details);

        // Looked up and dimmed first, so validateTicketAndUserData, fired by later form changes,
        // has a view to update.
        btnPreviewListing = (Button) findViewById(R.id.act_btnPreviewListing);
        if (btnPreviewListing != null) {
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(this.getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
        }

        txtPricePerTicket = (TextView) findViewById(R.id.txtPricePerTicket);

        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));
        // Read before setUpUserInterface so the list is ready when the click handler forwards it.
        selectedTicketIds = (List<Long>)getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);

        // setUpUserInterface runs first to attach the form listener; tracking then reads the same
        // order.
        setUpUserInterface();
        prepareForTracking();

    }
    //endregion
}
