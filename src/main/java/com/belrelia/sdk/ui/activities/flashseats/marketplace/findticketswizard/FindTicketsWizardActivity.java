/*
 * Shows the marketplace offer whose id matches the "selectedOffer" extra: its event in
 * EventDetailsFragment, and its quantity, section, row and price per ticket in one formatted line.
 * The offer is found by walking MarketPlaceManager's offer list; if none matches, the screen keeps
 * the layout's defaults.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.os.Bundle;
import android.widget.TextView;

import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

import java.util.Locale;

/** The offer picked in the marketplace search (extra selectedOffer, its id): event, seats, quantity and price. */
public class FindTicketsWizardActivity extends FlashSeatsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_tickets_wizard);
        long offerId = getIntent().getLongExtra("selectedOffer", 0L);
        for (Offer offer : MarketPlaceManager.getInstance().getOffers()) {
            // The loop does not stop at a match, so if two offers share the id, the last one fills
            // the screen.
            if (offer.getOfferId() == offerId) {
                // The price uses Locale.US and two decimals, so 12.5 shows as "12.50" with a dot
                // in any device language. The four values must match the placeholders of
                // fs_offer_details, in that order.
                Event event = offer.getEvent();
                ((EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment))
                        .setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
                ((TextView) findViewById(R.id.offer_details)).setText(getString(R.string.fs_offer_details,
                        offer.getQuantity(), offer.getSection(), offer.getRow(), String.format(Locale.US, "%.2f", offer.getPricePerTicket())));
            }
        }
        setTrackPageName("fs find tickets");
        setTrackPageType("fs buy flow");
    }
}
