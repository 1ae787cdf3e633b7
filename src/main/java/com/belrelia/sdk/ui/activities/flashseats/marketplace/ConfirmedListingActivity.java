/*
 * Shows a listing that is already on the marketplace and lets the seller retract it. onCreate
 * reads the order, listing id and seat labels from the intent. setUpUserInterface then fills the
 * event header, starts a seller-fee request whose callback fills the listing fragment and seat
 * text, and wires the retract button. A retract runs as: button, confirmation dialog, a 3 second
 * delay, retractListing, then on success tracking and a done dialog, another 3 second delay, and a
 * return to MyEventsActivity with the stack above it cleared. Analytics load data is staged on
 * create, and a separate page view is sent after a successful retract.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnListingRetractListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.utils.DateUtils;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class ConfirmedListingActivity
        extends FlashSeatsActivity {

    /**
     * Holds the price and fee view. If the layout lacks it, setUpUserInterface never requests
     * seller fees, because the fee callback writes into this fragment.
     */
    private EventDetailsFragment.ListingDetailsFragment listingDetailsFragment;
    private Button btnRetract;

    private Order order;
    /**
     * Selects which of the order's listed tickets belong to this screen in listedTicketIds and
     * showRetractAlert, and is the id sent to the server on retract. It is 0 when the intent has
     * no "listingId" extra.
     */
    private Long listingId;
    /**
     * Section, row and seat come straight from the intent and are only written to the screen
     * inside the seller-fee success callback. They are null if the extras are absent.
     */
    private String section;
    private String row;
    private String seat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_listing);

        // Every later step reads order without a null check, so the intent's "selectedOrder" id
        // must match an order UserManager already holds.
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));
        listingId = getIntent().getLongExtra("listingId", 0);
        section = getIntent().getStringExtra("section");
        row = getIntent().getStringExtra("row");
        seat = getIntent().getStringExtra("seat");

        setUpUserInterface();
        prepareForTracking();
    }

    /**
     * A click only opens the confirmation dialog. Nothing is sent to the server until the user
     * picks the yes button there.
     */
    final View.OnClickListener btnRetractClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showRetractAlert();
        }
    };

    private void gotoEventsView() {
        Intent mainActivity = new Intent(getApplicationContext(), MyEventsActivity.class);
        // With CLEAR_TOP, an existing MyEventsActivity on the back stack is brought forward and
        // the activities above it are removed. finish() also closes this screen if it is not in
        // that stack.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Maps the order's tickets for this listing to their ids, in the Set's iteration order. An
     * empty set yields an empty list, which TextUtils.join turns into an empty string.
     */
    private List<Long> listedTicketIds(){
        List<Long> listedTicketIds = new ArrayList();
        Set<Ticket> tickets = order.listedTickets(listingId);
        for (Ticket ticket:tickets) {
            listedTicketIds.add(ticket.getTicketId());
        }
        return listedTicketIds;
    }

    /**
     * Runs only from the retract success callback. It reuses the page name set in
     * prepareForTracking, and both keys carry the same joined ids; for example, tickets 11 and 12
     * give "11,12".
     */
    private void performPostRetractTracking(){
        String eVar41 = TextUtils.join(",", listedTicketIds());
        String prop31 = TextUtils.join(",", listedTicketIds());

        Map<String, String> trackData = new HashMap<>();
        trackData.put("events","event136");
        trackData.put("eVar41",eVar41);
        trackData.put("prop31",prop31);

        AnalyticsManager.getInstance().trackPageView(getTrackPageName(),trackData);
    }

    /**
     * Fills the page name, the page type and the load-time context map kept by the base activity.
     * The page name set here is also what performPostRetractTracking reports under.
     */
    private void prepareForTracking(){
        String eVar41 = TextUtils.join(",", listedTicketIds());
        String prop31 = TextUtils.join(",", listedTicketIds());

        setTrackPageName("fs listing retract");
        setTrackPageType("fs sell flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().put("events","event159");
        getTrackContextDataOnLoad().put("eVar41",eVar41);
        getTrackContextDataOnLoad().put("prop31",prop31);
    }

    /**
     * Called 3 seconds after the user confirms, while the progress bar shown by the dialog handler
     * is still up. On failure the bar is hidden and a toast shown, leaving the screen open so the
     * user can try again.
     */
    private void retractListing(){
        MarketPlaceManager.getInstance().retractTicketListing(listingId, new OnListingRetractListener() {
            @Override
            public void onListingRetractSuccess(Object obj) {
                performPostRetractTracking();
                hideProgressBarWithInteraction(R.id.progress_bar);
                showConfirmRetractAlert();
            }

            @Override
            public void onListingRetractFailed(Object obj) {

                hideProgressBarWithInteraction(R.id.progress_bar);
                Toast.makeText(ConfirmedListingActivity.this,getString(R.string.note_retract_failed),Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setUpSellerFeeDetails() {
        // Looks up the stored listing through a one-element list built with an anonymous ArrayList
        // subclass. With no match, the fee request is skipped and the fragment, seat labels and
        // listed date stay unfilled.
        final List<TicketListing> ticketListings = UserManager.getInstance().getListings(new ArrayList<Long>(){{ add(listingId);}});

        if (ticketListings.size() > 0) {
            final TicketListing listing = ticketListings.get(0);
            showProgressBarWithOutUserInteraction(R.id.progress_bar);
            MarketPlaceManager.getInstance().getSellerFeesDetails(listedTicketIds(), listing, new OnTicketSellerFeesListener() {
                @Override
                public void onTicketSellerFeesDetailsReceived(SellerFeesResponse response) {
                    if (response != null) {

                        listing.populateSellerFeeDetails(response);
                        // The expiration date is taken from the fragment and copied onto the
                        // listing before setListingData, so the fragment renders the listing with
                        // it.
                        listing.setExpirationDate(listingDetailsFragment.getExpirationDate());

                        listingDetailsFragment.setListingData(order, listing);
                        listingDetailsFragment.createSellerFeesUI(listing);

                        TextView txtSection = findViewById(R.id.listing_section);
                        txtSection.setText(section);
                        TextView txtRow = findViewById(R.id.listing_row);
                        txtRow.setText(row);
                        TextView txtSeat = findViewById(R.id.listing_seat);
                        txtSeat.setText(seat);

                        TextView txtListedDate = findViewById(R.id.txtListedDate);

                        // Falls back to a plain "listed" label when the listing has no created
                        // date. Otherwise the template gets text in the form "MM/dd/yy at h:mm a"
                        // followed by the zone name, from stringFromDate.
                        String txtListedString = getString(R.string.title_lower_listed);
                        if (listing.getCreatedDate() != null) {
                            String listedDate = stringFromDate(listing.getCreatedDate());
                            txtListedString = String.format(getString(R.string.txt_listing_date), listedDate);
                        }

                        txtListedDate.setText(txtListedString);

                        hideProgressBarWithInteraction(R.id.progress_bar);
                    }
                }
                @Override
                public void onTicketSellerFeesDetailsFailed(SellerFeesResponse response) {
                    hideProgressBarWithInteraction(R.id.progress_bar);

                    Toast.makeText(ConfirmedListingActivity.this,getString(R.string.note_seller_fees_failed),Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void setUpUserInterface() {
        Event event = this.order.getEvent();

        EventDetailsFragment evtDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if(evtDetailsFragment!=null) {
            evtDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(),false);
            evtDetailsFragment.getView().setBackgroundResource(android.R.color.transparent);
        }

    // Must be assigned before setUpSellerFeeDetails runs, since that method's callback
    // dereferences this field.
    listingDetailsFragment = (EventDetailsFragment.ListingDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.listing_details_fragment);
        if(listingDetailsFragment!=null) {
            setUpSellerFeeDetails();
        }

        btnRetract = (Button) findViewById(R.id.btnRetract);
        if (btnRetract!=null) {
            btnRetract.setOnClickListener(btnRetractClickListener);
        }
    }

    private void showConfirmRetractAlert(){
        // The progress bar stays up behind the dialog until the delayed navigation hides it.
        // Because the dialog cannot be cancelled, OK is the only way out.
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        String message = getString(R.string.txt_retract_listing_done);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Waits 3000 ms on the main thread, then hides the bar and leaves for the
                        // events list.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                hideProgressBarWithInteraction(R.id.progress_bar);
                                gotoEventsView();
                            }
                        }, 3000);
                    }
                })
                .setIcon(R.drawable.axs_default)
                .show();
    }

    private void showRetractAlert(){
        Set<Ticket> tickets = order.listedTickets(listingId);

        String alertFormat = getString(R.string.alert_confirm_listing);
        // The count is formatted into the plural template; for example, 3 tickets give the
        // template text with 3. When exactly one ticket is listed, the singular string replaces
        // it.
        String message = String.format(alertFormat,tickets.size());

        if (tickets.size() == 1){
            message = getString(R.string.alert_confirm_one_listing);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_retract_success))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.dialog_revoke_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bar is shown at once, and the retract request starts 3000 ms later
                        // from a main-thread Handler. The bar is hidden again in either retract
                        // callback.
                        showProgressBarWithOutUserInteraction(R.id.progress_bar);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                retractListing();
                            }
                        }, 3000);
                    }
                }).setNegativeButton(getString(R.string.dialog_revoke_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(R.drawable.axs_default)
                .show();
    }

    /**
     * Builds "MM/dd/yy at h:mm a" plus a zone name. Both formatters and the zone come from the
     * device default. The long zone name is picked as daylight or standard for the given date and
     * then shortened by DateUtils.getTrimmedTimeZone.
     */
    private String stringFromDate(Date date) {
        String dtStart = new SimpleDateFormat("MM/dd/yy").format(date);
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        TimeZone zone = (new GregorianCalendar()).getTimeZone();
        return dtStart + " at " + format.format(date.getTime()) + " " + DateUtils.getTrimmedTimeZone(zone.getDisplayName(zone.inDaylightTime(date), TimeZone.LONG));
    }
}
