/*
 * Shows the user's available tickets for one order together with a Mobile Id barcode image.
 * onCreate looks up the order by the id in the intent extra, binds the views, loads the barcode,
 * and starts a background thread that reloads it once every 60 ticks. setupEventDetails then
 * summarises section, row and seats and records any gate info. setUpMenuActions reads that gate
 * info, so it must run afterwards. Sell, transfer and quantity taps open other screens, each
 * passed the order id. A brightness toggle switches the window between full brightness and the
 * level read at start-up. onDestroy interrupts the barcode thread.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.TicketSellActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

/**
 * Set of User's tickets details. Shows the Mobile Id barcode image and tickets details.
 */
public class TicketsDetailsActivity extends FlashSeatsActivity {
    /**
     * The first non-empty external seat info found among the available tickets. It stays null when
     * no ticket has one, and then the location pin stays hidden.
     */
    private String gateInfo;
    private Order order;
    private CountDownTimer barcodeCountDownTimer;
    /**
     * Kept so onDestroy can interrupt the countdown loop.
     */
    private Thread barcodeThread;
    private ImageView barcodeImage;
    private TextView barcodeTimer;
    private RelativeLayout quantityContainer;
    private LinearLayout seatsContainer;
    private TextView quantity;
    private TextView section;
    private TextView row;
    private TextView seat;
    private Button sellButton;
    private Button transferButton;
    /**
     * The system screen brightness, scaled to the 0–1 window range, and restored when the toggle
     * is switched off. It stays 0.0F if the setting cannot be read.
     */
    float currentBrightnessValue = 0.0F;
    /**
     * True while the window is forced to full brightness.
     */
    boolean isScreenBrightnessToggled = false;

    private void gotoSellTicketsActivity() {
        Intent intent = new Intent(this, TicketSellActivity.class);
        // Target screens receive only the order id, not the order itself.
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void gotoShareTicketsActivity() {
        Intent intent = new Intent(this, ShareTicketsActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void gotoTicketListActivity() {
        Intent intent = new Intent(this, TicketListActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void prepareForTracking() {
        setTrackPageName("fs mobile id");
        setTrackPageType("fs scan");

        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
    }

    /**
     * Sets up the brightness toggle, info and location pin actions.
     */
    private void setUpMenuActions() {

        ImageView btnBrightnessToggle = (ImageView) findViewById(R.id.btnBrightnessToggle);
        if (btnBrightnessToggle!=null) {
            btnBrightnessToggle.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleBrightnessLevel();
                }
            });
        }

        ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
        if (btnInfo!=null) {
            final TicketsDetailsActivity detailsActivity = this;
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TextView infoView = new TextView(detailsActivity);
                    infoView.setText(Html.fromHtml(getResources().getString(R.string.note_Info)));
                    infoView.setPadding(30,30,30,30);

                    AlertDialog alertDialog = new AlertDialog.Builder(TicketsDetailsActivity.this)
                            .setTitle("")
                            .setCancelable(false)
                            .setView(infoView)
                            .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            });
        }

        // The location pin appears only if setupEventDetails already found gate info. For this
        // reason onCreate calls this method after setupEventDetails.
        if (this.gateInfo != null) {
            ImageView btnLocation = (ImageView) findViewById(R.id.btnLocation);

            if (btnLocation != null) {
                btnLocation.setVisibility(View.VISIBLE);
                btnLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog alertDialog = new AlertDialog.Builder(TicketsDetailsActivity.this)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage(gateInfo)
                                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }
                });
            }
        }
    }

    /**
     * Counts down one tick per second and reloads the barcode each time the count reaches zero.
     * Tracing from 60, the label shows 59 down to 1. On the sixtieth pass the count resets, a
     * reload starts, and the label shows 60. The loop ends when interrupt() makes sleep throw
     * InterruptedException, which is caught, so run() returns.
     */
    private void setupBarcodeTimer() {
        Thread t = new Thread() {
            int ticks = 60; // countdown timer

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        ticks--;
                        if (ticks<=0) {
                            ticks = 60;
                            loadBarcodeImage();
                        }
                        // The label must be updated on the UI thread, because this loop runs on a
                        // background thread.
                        runOnUiThread(new Runnable() {  // UI update to display
                            @Override
                            public void run() {
                                barcodeTimer.setText(String.format("Mobile Id will refresh in %s seconds", ticks));
                            }
                        });
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        t.start();
        barcodeThread = t;
    }

    private void setupEventDetails() {
        Event event = this.order.getEvent();
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        Boolean multipleSections = false;
        String section = "";
        Boolean multipleRows = false;
        String row = "";
        String seats = "";
        Boolean canSell = false;
        Boolean canTransfer = false;
        // Only tickets in the Available state are counted and summarised here.
        Integer ticketsCount = this.order.getTickets(TicketState.Available).size();

        for (Ticket ticket : order.getTickets(TicketState.Available)) {
            // Selling or transferring is offered when at least one available ticket allows it.
            if (ticket.isCanSell()) {
                canSell = true;
            }

            if (ticket.isCanTransfer()) {
                canTransfer = true;
            }

            String ticketSection = String.valueOf(ticket.getSection());
            String ticketRow = String.valueOf(ticket.getRow());

            // A section or row counts as "multiple" once a ticket differs from the one before it.
            // The empty string marks that no ticket has been seen yet.
            if (!section.isEmpty() && !section.equals(ticketSection)) {
                multipleSections = true;
            }
            if (!row.isEmpty()  && !row.equals(ticketRow)) {
                multipleRows = true;
            }
            // Seat numbers are listed only for one or two tickets, for example "12,13". For two
            // tickets, the header also switches to its plural text.
            if (ticketsCount<=2) {
                seats = (seats.length()==0) ? String.valueOf(ticket.getSeat()) : (seats + "," + ticket.getSeat());
                if (ticketsCount>1) {
                    TextView seatsHeader = (TextView)findViewById(R.id.seats_header);
                    if (seatsHeader!=null) {
                        seatsHeader.setText(getResources().getString(R.string.title_ticket_sharing_seats));
                    }
                }
            }
            section = ticketSection;
            row = ticketRow;

            if (this.gateInfo == null &&  ticket.getExternalSeatInfo() != null && !ticket.getExternalSeatInfo().equals("")) {
                this.gateInfo = ticket.getExternalSeatInfo();
            }
        }

        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), multipleSections);
        }

        // Split sections or rows are shown as a label in the smaller 20 size; a single value uses
        // the 25 size.
        if (multipleSections) {
            this.section.setText(R.string.split_sections);
            this.section.setTextSize(20F);
        } else {
            this.section.setText(section);
            this.section.setTextSize(25F);
        }

        if (multipleRows) {
            this.row.setText(R.string.multiple);
            this.row.setTextSize(20F);
        } else {
            this.row.setText(row);
            this.row.setTextSize(25F);
        }

        this.seat.setText(seats);

        // For more than two tickets, only the count is shown, and tapping it opens the full ticket
        // list.
        if (ticketsCount>2) {
            quantityContainer.setVisibility(View.VISIBLE);
            seatsContainer.setVisibility(View.GONE);
            quantityContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoTicketListActivity();
                }
            });
            quantity.setText(Integer.toString(ticketsCount));
        } else {
            seatsContainer.setVisibility(View.VISIBLE);
            quantityContainer.setVisibility(View.GONE);
        }

        // Buttons are only ever hidden here. onCreate may already have hidden Sell when the
        // marketplace is disabled.
        if (!canSell) {
            sellButton.setVisibility(View.GONE);
        }

        if (!canTransfer) {
            transferButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches a 400-pixel Mobile Id image on a new thread and sets it on the UI thread. Failures
     * are printed but leave the previous image in place.
     */
    void loadBarcodeImage() {
        final TicketsDetailsActivity activity = this;

        new Thread(new Runnable() {
            Bitmap bcBitmap;
            public void run() {
                try {
                    bcBitmap = UserManager.getInstance().getMobileIdImage(400);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            barcodeImage.setImageBitmap(bcBitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /* Workflow */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_tickets_details);

        // A missing extra gives order id 0.
        Long orderId = getIntent().getLongExtra("selectedOrder",0);

        this.order = UserManager.getInstance().getOrder(orderId);

        // Views are looked up before loadBarcodeImage, setupBarcodeTimer and setupEventDetails,
        // because all three use these fields.
        this.barcodeImage = (ImageView) findViewById(R.id.barcodeImage);
        this.barcodeTimer = (TextView) findViewById(R.id.barcodeTimer);

        this.quantityContainer = (RelativeLayout) findViewById(R.id.quantity_Container);
        this.quantity = (TextView) findViewById(R.id.quantity);
        this.section = (TextView) findViewById(R.id.section);
        this.row = (TextView) findViewById(R.id.row);
        this.seat = (TextView) findViewById(R.id.seats);
        this.seatsContainer = (LinearLayout) findViewById(R.id.seatsContainer);

        this.sellButton = (Button) findViewById(R.id.btnSell);
        this.transferButton = (Button) findViewById(R.id.btnTransfer);

        loadBarcodeImage();
        setupBarcodeTimer();

        TextView userEmail = (TextView) findViewById(R.id.user_email);
        if (userEmail!=null) {
            userEmail.setText(UserManager.getInstance().getUser().getEmail());
        }

        if (transferButton!=null) {
            transferButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    gotoShareTicketsActivity();
                }
            });
        }
        if (sellButton!=null) {
            // Selling needs both the marketplace setting and a ticket allowed to be sold.
            if (Settings.getInstance().getEnableFlashSeatsMarketPlace()) {
                sellButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        gotoSellTicketsActivity();
                    }
                });
            } else {
                sellButton.setVisibility(View.GONE);
            }
        }

        setupEventDetails();

        setUpMenuActions();

        try {  // Get the current brightness level of the screen
            // The system setting ranges from 0 to 255. Dividing by 255 maps it into the window
            // range, so 128 becomes about 0.50.
            currentBrightnessValue = android.provider.Settings.System.getFloat(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255F;
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        prepareForTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tickets_page, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop so it no longer reloads the barcode or updates views after this
        // screen is gone.
        if (barcodeThread != null) {
            barcodeThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Each call flips between full brightness (1.0) and the saved start-up level. Only this
     * window's brightness changes; the system setting is not touched.
     */
    void toggleBrightnessLevel() {
        float brightnessValue;

        if (isScreenBrightnessToggled) {
            brightnessValue = currentBrightnessValue;
            isScreenBrightnessToggled = false;
        }
        else {
            brightnessValue = 1.0F;
            isScreenBrightnessToggled = true;
        }
        // Set the brightness of this window
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = brightnessValue;
        getWindow().setAttributes(layoutParams);
    }
}
