/*
 * Shows the tickets of one cached order as swipeable pages, under a header with the first event's
 * date, venue and ticket count. Each onResume calls setupTicketScreen, which reloads the layout,
 * fetches the order from CacheManager by the id in the "selectedOrder" string extra, and rebuilds
 * the header, the share button state and the pager. Tickets come from the order's first product
 * and are re-sorted by name on every getEventTickets call, so the adapter, the share check and the
 * full-screen tap all index the same order. revokeTicket asks for confirmation, calls the ticket
 * API, and on success rebuilds the whole screen.
 */
package com.belrelia.sdk.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.ticket_api.TicketAPI;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventTicketFragment;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventTicketsActivity extends BaseActivity {

    /**
     * Index used for both the product and the event; only index 0 is ever read, so later products
     * and events of an order are not shown here.
     */
    private static final int FIRST_OBJECT = 0;
    private ViewPager eventTicketPager;
    private PagerAdapter eventTicketPagerAdapter;
    private Order selectedOrder;
    /**
     * X coordinates of the last ACTION_DOWN and ACTION_UP on the pager, compared to tell a tap
     * from a swipe.
     */
    private float startLocation;
    private float endLocation;
    /**
     * Overwritten on every getEventTickets call, so it always holds the most recently sorted list.
     */
    private List<Ticket> eventTickets;
    /**
     * The page count follows the sorted ticket list, and each page receives only its position and
     * the order id, not the Ticket object.
     */
    private class EventTicketSlidePagerAdapter extends FragmentStatePagerAdapter {

        public EventTicketSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getEventTickets().size();
        }

        @Override
        public Fragment getItem(int position) {
            return EventTicketFragment.create(position, selectedOrder.getOrderId());
        }

    }

    /**
     * The null check lets this run on a layout with no share button; the text is greyed by
     * applying the disabled alpha to the secondary colour.
     */
    private void disableShareButton() {
        Button share = (Button) findViewById(R.id.share_tickets);
        if (share != null) {
            share.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            share.setEnabled(false);
        }
    }

    private void enableShareButton() {
        Button share = (Button) findViewById(R.id.share_tickets);
        if (share != null) {
            share.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            share.setEnabled(true);
        }
    }

    /**
     * Sorts in place, ascending by name with String.compareTo, so ordering is lexicographic: names
     * "B2", "A9", "A10" become "A10", "A9", "B2". A ticket with a null name makes the sort throw
     * NullPointerException.
     */
    private List<Ticket> getEventTickets() {
        this.eventTickets  = getProduct().getTickets();

        Collections.sort(eventTickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket lhs, Ticket rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        return eventTickets;
    }

    /**
     * An order with no products makes get(0) throw IndexOutOfBoundsException.
     */
    private Product getProduct() {
        return this.selectedOrder.getProducts().get(FIRST_OBJECT);
    }

    /**
     * A new TicketAPI is built per request from the first product's code, the ticket's item
     * number, name and fulfillment id, and the order's number and ticketing system.
     */
    private TicketAPI getTicketAPI(Ticket ticket) {
        return new TicketAPI(getProduct().getProductCode(),
                ticket.getItemNumber(),
                ticket.getName(),
                ticket.getFulfillmentId(),
                selectedOrder.getOrderNumber(),
                selectedOrder.getTicketingSystem());
    }

    /**
     * All four conditions must hold. The status is compared against the enum ordinal, so
     * reordering BarcodeStatus constants changes which tickets count as sendable.
     */
    private boolean isTicketSendable(Ticket ticket) {
        int barcodeStatus = ticket.getBarcodeStatusId();
        return ticket.getForwardAllowed()
                && barcodeStatus == BarcodeStatus.Available.ordinal()
                && ticket.getBarcodeOriginalCustomerName() == null
                && ticket.getFulfillmentId() != null;
    }

    private void performTicketRevoke(final Ticket ticket) {

        // Needed because inside the anonymous Callback "this" refers to the callback, not the
        // activity.
        final EventTicketsActivity activity = this;

        getTicketAPI(ticket).revokeTicket(new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The cache is updated before setupTicketScreen, because the rebuild re-reads the
                // order from the cache.
                CacheManager.getInstance().setTicketBarcodeStatus(ticket, BarcodeStatus.Available);
                setupTicketScreen();
            }

            @Override
            public void onFailure(Exception exc) {
                // Non-cancelable dialog showing the exception's localized message; its single
                // button only dismisses it, and its label reuses the revoke "yes" string.
                new AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(exc.getLocalizedMessage())
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.dialog_revoke_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(R.drawable.axs_default)
                        .show();
            }
        });
    }

    /**
     * The multi-day check runs at tap time: a multi-day order disables the button and shows an
     * alert instead of opening sharing. Otherwise the Order object itself is passed, whereas this
     * activity receives only an order id.
     */
    private void setUpButtonListeners() {
        Button shareButton = (Button) findViewById(R.id.share_tickets);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_share");

                // Sharing is disallowed for multi-day events
                if (selectedOrder.getIsMultiDay()) {
                    disableShareButton();
                    showMultiDayAlert();
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), TicketSharingActivity.class);
                    intent.putExtra("selectedOrder", selectedOrder);

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Month abbreviation and weekday are upper-cased, the day is a bare number, and the time
     * carries the venue zone's long name, for example "7:30 PM" followed by the zone's daylight or
     * standard name.
     */
    private void setUpEventDetails() {

        Product product = this.selectedOrder.getProducts().get(FIRST_OBJECT);
        Event event = product.getEvents().get(FIRST_OBJECT);

        TextView dategrid_ticket_count      = (TextView) findViewById(R.id.ticket_count);
        TextView dategrid_starting          = (TextView) findViewById(R.id.starting);
        TextView dategrid_month             = (TextView) findViewById(R.id.month);
        TextView dategrid_day               = (TextView) findViewById(R.id.day);
        TextView dategrid_weekday           = (TextView) findViewById(R.id.weekday);
        TextView event_name                 = (TextView) findViewById(R.id.title);
        TextView venue_name                 = (TextView) findViewById(R.id.venue_name);
        TextView event_time                 = (TextView) findViewById(R.id.time);

        dategrid_ticket_count.setText(Integer.toString(product.getTickets().size()));

        Date eventDate = event.getEventStartDate();

        // A null start date shows "TBD" in the day slot and blanks the other date fields.
        if (eventDate != null) {

            // Any formatting failure is logged, and fields not yet set keep their layout text;
            // title and venue are still filled in below. TimeZone.getTimeZone returns GMT for an
            // unknown ID rather than throwing.
            try {
                DateFormat month_format = new SimpleDateFormat("LLL");
                month_format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                dategrid_month.setText(month_format.format(eventDate).toUpperCase());

                DateFormat day_format = new SimpleDateFormat("d");
                day_format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                dategrid_day.setText(day_format.format(eventDate));

                DateFormat weekday_format = new SimpleDateFormat("EEE");
                weekday_format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                dategrid_weekday.setText(weekday_format.format(eventDate).toUpperCase());

                DateFormat time_format = new SimpleDateFormat("h:mm a");
                time_format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                // The zone is read back from the formatter so the label names the zone used for
                // the time; inDaylightTime picks the daylight or standard name for that instant.
                TimeZone venue_zone = time_format.getTimeZone();
                event_time.setText(time_format.format(eventDate) + " " + venue_zone.getDisplayName(venue_zone.inDaylightTime(eventDate), TimeZone.LONG));

            } catch (Exception exc) {
                Log.e(EventTicketsActivity.class.getName(), "Unable to format event date", exc);
            }

        } else {
            dategrid_day.setText("TBD");
            dategrid_month.setText("");
            dategrid_weekday.setText("");
            event_time.setText("");
        }

        event_name.setText(event.getTitle());
        venue_name.setText(event.getVenue().getVenueTitle());
    }

    /**
     * setContentView replaces the whole view hierarchy, so every findViewById, listener and
     * adapter below has to be redone on each call. selectedOrder must be assigned first, because
     * the header, the share check and the adapter all read it.
     */
    private void setupTicketScreen() {
        setContentView(R.layout.activity_event_tickets);
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("selectedOrder");

        this.selectedOrder = CacheManager.getInstance().getOrder(orderId);

        setUpEventDetails();
        setUpButtonListeners();
        // Runs after the listeners are attached; it disables the button first and re-enables it
        // only if a ticket is sendable.
        updateShareButtonStatus();

        this.eventTicketPager = (ViewPager) findViewById(R.id.event_ticket_pager);
        this.eventTicketPagerAdapter = new EventTicketSlidePagerAdapter(getSupportFragmentManager());
        this.eventTicketPager.setAdapter(eventTicketPagerAdapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewPagerTab);
        // Binds the tab strip to the pager so the tabs follow the pages.
        viewPagerTab.setViewPager(eventTicketPager);

        // Returning false leaves the event to the pager, so swiping still works. Only an exact
        // zero horizontal change counts as a tap: down at 120.0 and up at 120.0 opens the full
        // view, while up at 121.5 is tracked as a swipe.
        eventTicketPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startLocation = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        endLocation = event.getX();

                        // A tap without horizontal movement opens the full-screen ticket
                        float endDistance = endLocation - startLocation;
                        if (endDistance == 0) {
                            showFullViewTicket();
                        } else {
                            AnalyticsManager.getInstance().trackAction("event tickets page", "swiped", "ticket_barcode");
                        }
                        break;
                    case MotionEvent.ACTION_SCROLL:
                        AnalyticsManager.getInstance().trackAction("event tickets page", "swiped", "ticket_barcode");
                        break;
                }
                return false;

            }
        });
    }

    /**
     * Uses the pager's current index into the sorted list. The full view opens only for a valid
     * barcode not in Forwarded status, and receives the order id and the same page index.
     */
    private void showFullViewTicket() {
        final Ticket ticket = getEventTickets().get(eventTicketPager.getCurrentItem());
        int barcodeStatus = ticket.getBarcodeStatusId();

        //only show full ticket if the ticket is valid
        if (ticket.getBarcodeIsValid() && barcodeStatus != BarcodeStatus.Forwarded.ordinal()) {
            AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_barcode_open");

            Intent intent = new Intent(getApplicationContext(), EventTicketFullScreenActivity.class);
            intent.putExtra("order", selectedOrder.getOrderId());
            intent.putExtra("page", eventTicketPager.getCurrentItem());
            startActivity(intent);
        }
    }

    /**
     * Non-cancelable informational dialog; the OK button only dismisses it.
     */
    private void showMultiDayAlert() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(R.string.dialog_multiday_event_message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(R.drawable.axs_default)
                .show();

    }

    /**
     * Starts disabled so each refresh recomputes from scratch. equalsIgnoreCase needs the whole
     * status to match, so "CANCEL" keeps the button disabled but "cancelled" does not. Otherwise
     * the first sendable ticket enables the button and the loop stops.
     */
    private void updateShareButtonStatus() {
        disableShareButton();

        // Do not enable if order is cancelled
        if (selectedOrder.getOrderStatus().equalsIgnoreCase("cancel")) {
            return;
        }

        List<Ticket> tickets = getEventTickets();
        for (Ticket ticket : tickets) {
            if (isTicketSendable(ticket)) {
                enableShareButton();
                return;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTrackPageName("event tickets page");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_event_tickets, menu);
        return true;
    }

    @Override
    protected void onResume() {
        // Rebuilding on every resume means returning from sharing or the full-screen view shows
        // current cached data.
        setupTicketScreen();
        super.onResume();
    }

    /**
     * When offline, handleOfflineScenario runs and no dialog appears. Otherwise the confirmation
     * names the forwarded recipient as first name, a space, then last name, and only the positive
     * button triggers the API call.
     */
    public void revokeTicket(final Ticket ticket) {

        if ( !isNetworkAvailable()) {
            handleOfflineScenario();
        } else {
            AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_revoke");

            String revoke_from_name = ticket.getBarcodeForwardedFirstName() + " " + ticket.getBarcodeForwardedLastName();
            String confirm_message = String.format(getResources().getString(R.string.dialog_revoke_message), revoke_from_name);

            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(confirm_message)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.dialog_revoke_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            performTicketRevoke(ticket);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.dialog_revoke_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setIcon(R.drawable.axs_default)
                    .show();
        }

    }
}
