/*
 * Previews a new listing and submits it for sale. The intent carries the order id, the chosen
 * ticket ids and the listing as JSON, which Gson turns into a TicketListing. setUpUserInterface
 * fills the notes, event header and listing fragment, disables the confirm button, and requests
 * seller fees; only a successful fee response re-enables the button. Confirming sends the tickets
 * for sale, stores the returned listing id through UserManager, sends analytics and shows a
 * success dialog. Three seconds after OK, it returns to MyEventsActivity with the stack above it
 * cleared.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnConfirmListingListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewListingActivity
        extends FlashSeatsActivity {

    private EventDetailsFragment.ListingDetailsFragment listingDetailsFragment;

    private Button btnConfirmListing;

    private Order order;
    /**
     * The ticket ids picked on the earlier screen. Their count sets the listing quantity, the
     * tracked quantity and subtotal, and the singular or plural wording of the dialog.
     */
    private List<Long> selectedTicketIds;
    /**
     * Mutated in place: fee details, quantity and expiration are added when fees arrive, and the
     * server's listing id and a created date are added after confirmation.
     */
    private TicketListing ticketListing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_listing);

        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));
        // The extra must hold a serialized List<Long>; the cast is unchecked.
        selectedTicketIds = (List<Long>) getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);

        ticketListing = new Gson().fromJson(getIntent().getStringExtra(UIConstants.ticket.TICKET_LISTING),TicketListing.class);

        setUpUserInterface();
        prepareForTracking();
    }

    /**
     * Attached only after seller fees load, so the listing sent here already carries fee details,
     * quantity and expiration date.
     */
    final View.OnClickListener btnConfirmListingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showProgressBarWithOutUserInteraction(R.id.progress_bar);
            MarketPlaceManager.getInstance().listTicketsForSale(selectedTicketIds, ticketListing, new OnConfirmListingListener() {
                @Override
                public void onConfirmListingSuccess(OfferListings offerListings) {

                    if (offerListings.offerListings.size() > 0) {
                        // Only the first returned offer's id is kept. The created date is the
                        // device's current time. Saving the listing lets a later lookup by listing
                        // id, as ConfirmedListingActivity performs, find it.
                        ticketListing.setListingId(offerListings.offerListings.get(0).offerListingId);
                        ticketListing.setCreatedDate(new Date());

                        UserManager.getInstance().saveListings(new ArrayList<TicketListing>() {{ add(ticketListing);}});
                    }
                    // Tracking and the success dialog run even when the response holds no offers.
                    performPostListingTracking();
                    hideProgressBarWithInteraction(R.id.progress_bar);
                    showConfirmListingAlert();
                }

                @Override
                public void onConfirmListingFailed(OfferListings offerListings) {
                    hideProgressBarWithInteraction(R.id.progress_bar);
                    // Shows the server's first error message when one exists, and a generic
                    // failure string otherwise, including when the response is null.
                    if (offerListings!=null && offerListings.errorMessages != null && offerListings.errorMessages.length > 0) {

                        Toast.makeText(PreviewListingActivity.this,offerListings.errorMessages[0],Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(PreviewListingActivity.this,getString(R.string.note_listing_offer_failed),Toast.LENGTH_LONG).show();
                    }

                }

            });
        }
    };

    private void getSellerTicketDetails() {
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        MarketPlaceManager.getInstance().getSellerFeesDetails(selectedTicketIds, ticketListing, new OnTicketSellerFeesListener() {
            @Override
            public void onTicketSellerFeesDetailsReceived(SellerFeesResponse feesResponse) {

                if (listingDetailsFragment != null) {
                    if (feesResponse != null) {

                        ticketListing.populateSellerFeeDetails(feesResponse);
                        // The quantity is set from the selection count rather than taken from the
                        // listing passed in the intent.
                        ticketListing.setQuantity(selectedTicketIds.size());
                        ticketListing.setExpirationDate(listingDetailsFragment.getExpirationDate());

                        listingDetailsFragment.createSellerFeesUI(ticketListing);

                        if (btnConfirmListing != null) {
                            // Undoes the disabled state set in setUpUserInterface by restoring the
                            // text colour and attaching the confirm listener.
                            btnConfirmListing.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
                            btnConfirmListing.setOnClickListener(btnConfirmListingOnClickListener);
                        }

                        hideProgressBarWithInteraction(R.id.progress_bar);
                    }
                }
            }

            @Override
            public void onTicketSellerFeesDetailsFailed(SellerFeesResponse feesResponse) {

                hideProgressBarWithInteraction(R.id.progress_bar);

                Toast.makeText(PreviewListingActivity.this,getString(R.string.note_seller_fees_failed),Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setUpUserInterface() {
        TextView txtMyListingNotes = findViewById(R.id.txtMyListingNotes);
        if(txtMyListingNotes!=null && ticketListing.getSellerNotes()!=null) txtMyListingNotes.setText(ticketListing.getSellerNotes());

        Event event = this.order.getEvent();

        EventDetailsFragment evtDetailsfragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if(evtDetailsfragment!=null) {
            evtDetailsfragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(),false);
        }
        listingDetailsFragment = (EventDetailsFragment.ListingDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.listing_details_fragment);
        if(listingDetailsFragment!=null) {
            listingDetailsFragment.setListingData(order, ticketListing);
        }

        TextView txtSellStepThree = (TextView) findViewById(R.id.act_lbl_sell_step_Three);
        if(txtSellStepThree!=null) {
            txtSellStepThree.setText(Html.fromHtml(getResources().getString(R.string.sell_step_three)));
        }

        btnConfirmListing = (Button) findViewById(R.id.btnConfirmListing);

        // Stays disabled until the seller fees have been loaded
        if(btnConfirmListing!=null) {
            btnConfirmListing.setTextColor(ColorUtils.setColorAlpha(getResources(),R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnConfirmListing.setOnClickListener(null);
        }

        // Must run after btnConfirmListing and listingDetailsFragment are assigned, since the fee
        // callback reads both.
        getSellerTicketDetails();
    }

    private void performPostListingTracking(){
        String quantity = String.format("%d",selectedTicketIds.size());

        // Worked example: with 2 tickets at 25.0 each and a total of 53.5, the events value is
        // "event134,event139=2,event140=50.00,event141=53.50". String.format uses the default
        // locale, so the decimal separator follows the device setting.
        String subTotal = String.format("%.2f",selectedTicketIds.size() * ticketListing.getPricePerTicket());
        String totalAmount = String.format("%.2f",ticketListing.getTotalPrice());

        String eventsValue = String.format("event134,event139=%s,event140=%s,event141=%s",quantity,subTotal,totalAmount);

        String eVar41 = TextUtils.join(",", selectedTicketIds);
        String prop31 = TextUtils.join(",", selectedTicketIds);

        Map<String, String> trackData = new HashMap<>();
        trackData.put("events",eventsValue);
        trackData.put("eVar41",eVar41);
        trackData.put("prop31",prop31);

        // Product context built from the event name, quantity and total is merged into the same
        // map before the page view is sent.
        Map<String, String> trackContextData = AnalyticsUtils.contextDataProducts(order.getEvent().getName(),quantity,totalAmount);
        trackData.putAll(trackContextData);

        AnalyticsManager.getInstance().trackPageView(getTrackPageName(),trackData);
    }

    /**
     * Stages the load-time data. The page name set here is reused by performPostListingTracking.
     */
    private void prepareForTracking(){
        String eVar41 = TextUtils.join(",", selectedTicketIds);
        String prop31 = TextUtils.join(",", selectedTicketIds);

        setTrackPageName("fs listing review");
        setTrackPageType("fs sell flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataProducts(order.getEvent().getName()));
        getTrackContextDataOnLoad().put("events","event158");
        getTrackContextDataOnLoad().put("eVar41",eVar41);
        getTrackContextDataOnLoad().put("prop31",prop31);
    }

    private void showConfirmListingAlert(){
        String alertFormat = getString(R.string.alert_confirm_listing);
        // Same wording rule as the retract dialog: the plural template gets the count, and exactly
        // one ticket switches to the singular string.
        String message = String.format(alertFormat,selectedTicketIds.size());

        if (selectedTicketIds.size() == 1){
            message = getString(R.string.alert_confirm_one_listing);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Success!")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Navigates after 3000 ms. Unlike the retract flow, no progress bar is
                        // shown during this wait.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                gotoEventsView();
                            }
                        }, 3000);
                    }
                })
                .setIcon(R.drawable.axs_default)
                .show();
    }

    private void gotoEventsView() {
        Intent mainActivity = new Intent(getApplicationContext(), MyEventsActivity.class);
        // CLEAR_TOP removes any activities above an existing MyEventsActivity, and finish() closes
        // this preview screen as well.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
        finish();
    }
}
