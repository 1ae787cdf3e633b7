/*
 * Exercises the FlashSeats ticket screens for a signed-in fan. It covers ticket details with a
 * barcode that refreshes, transfer and recall, a sale listing with its fees, the marketplace
 * search and the entry-gate note. Before each test the server starts, stored user data is cleared,
 * and the fan signs in through FlashSeatsFlowTest's helpers. Setup then waits for order 7001 in
 * UserManager, so tests may open screens directly by order id. Results are checked on both sides:
 * on screen, and in the tickets, listings and mobile ids that FlashSeatsHost records. reloadOrders
 * refreshes UserManager's orders after a change, so screens built afterwards see it.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsFlowTest.next;
import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsFlowTest.openSignIn;
import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsFlowTest.signIn;
import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsFlowTest.type;
import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.ConfirmedListingActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.MyEventTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.PreviewListingActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.TicketSellActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search.SearchOverlayActivity;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ShadowFlurryAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

import stubs.FlashSeatsHost;
import stubs.StubServer;

/** The FlashSeats ticket screens, signed in through the flow, against the stand-in /tickets/flashseats/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class FlashSeatsTicketsTest {
    private FlashSeatsHost host;
    /**
     * The My events screen reached by the sign-in in setup; the details test taps into its order
     * list.
     */
    private MyEventsActivity events;

    @Before
    public void signInAsTheFan() throws Exception {
        host = StubServer.start().host(FlashSeatsHost.class);
        UserManager.getInstance().clearUserData();
        events = signIn(openSignIn(), "fs.fan@example.com");
        // Orders load after My events opens. Waiting for order 7001 keeps tests from opening a
        // screen by id before UserManager holds its order.
        idleUntil(() -> UserManager.getInstance().getOrder(7001) != null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Puts the order id in a long extra named selectedOrder, the same key and type
     * MyEventTicketsActivity receives when it is opened from the list (checked in the first test).
     */
    private static <T extends Activity> T open(Class<T> type, long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("selectedOrder", orderId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so pending adapter updates are applied, then lays the list out at 1000 by 2000
     * so view holders exist. It clicks the holder at an adapter position, and header rows count as
     * positions. A position outside the laid-out rows has no holder, and the click throws
     * NullPointerException.
     */
    private static void tap(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fetches the orders again through UserManager and waits for the success callback to set the
     * flag. A one-element array lets the anonymous listener write to it. The failure callback
     * leaves the flag false, so on failure idleUntil is left waiting.
     */
    private static void reloadOrders() throws InterruptedException {
        final boolean[] done = {false};
        UserManager.getInstance().getUserEvents(new OnEventsReceivedListener() {
            @Override
            public void onEventsReceived(List<Order> orders) {
                done[0] = true;
            }

            @Override
            public void onEventsReceivedFailure(OrderResponse response) {
            }
        });
        idleUntil(() -> done[0]);
    }

    /**
     * Waits for any AlertDialog and returns the latest. A dialog shown earlier in the same test
     * also ends the wait, so the listing test resets ShadowAlertDialog before it retracts.
     */
    private static AlertDialog dialog() throws InterruptedException {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ticketDetailsShowTheMobileIdRefreshedEachMinuteTheGateAndTheSeatCount() throws Exception {
        // Sets the system brightness to 102 of 255. The brightness toggle's return value can then
        // be checked: 102 / 255 = 0.4 as a window brightness.
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 102);
        RecyclerView orders = events.findViewById(R.id.myevents_list);
        idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        tap(orders, 0); // Homecoming, order 7001
        MyEventTicketsActivity tickets = next(events, MyEventTicketsActivity.class);
        assertEquals(7001, tickets.getIntent().getLongExtra("selectedOrder", 0));
        RecyclerView list = tickets.findViewById(R.id.event_details_list);
        // Order 7001's ticket list has three rows; tapping row 0 opens its details.
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list, 0);
        TicketsDetailsActivity details = next(tickets, TicketsDetailsActivity.class);

        ImageView barcode = details.findViewById(R.id.barcodeImage);
        idleUntil(() -> barcode.getDrawable() != null);
        String token = UserManager.getInstance().getUser().getToken();
        // The host's first mobile id begins with the session token and a colon, tying the code
        // shown to this user's session.
        assertTrue(host.mobileIds.get(0).startsWith(token + ":"));
        idleUntil(() -> text(details, R.id.barcodeTimer).contains("refresh in"));
        Drawable first = barcode.getDrawable();

        host.clockOffsetMillis += 60_000; // a minute on: the countdown's reload draws the next code
        // loadBarcodeImage is called directly, as the countdown would call it. With the host clock
        // a minute later, the host issues a second, different mobile id, and the image becomes a
        // new drawable.
        details.loadBarcodeImage();
        idleUntil(() -> barcode.getDrawable() != first);
        assertEquals(2, host.mobileIds.size());
        assertNotEquals(host.mobileIds.get(0), host.mobileIds.get(1));
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());

        // The first tap forces full brightness, 1.0. The second restores the 0.4 derived from the
        // system setting.
        details.findViewById(R.id.btnBrightnessToggle).performClick();
        assertEquals(1.0f, details.getWindow().getAttributes().screenBrightness, 0f);
        details.findViewById(R.id.btnBrightnessToggle).performClick(); // back to the screen's 102 of 255
        assertEquals(0.4f, details.getWindow().getAttributes().screenBrightness, 0.001f);
        details.findViewById(R.id.btnLocation).performClick();
        // The location button shows the ticket's gate, Portal 12, as the dialog message.
        assertEquals("Portal 12", shadowOf(dialog()).getMessage().toString());

        assertEquals("3", text(details, R.id.quantity)); // more than two: a count that opens the list
        details.findViewById(R.id.quantity_Container).performClick();
        // Tapping the count opens TicketListActivity, whose adapter holds four items for this
        // order.
        TicketListActivity all = next(details, TicketListActivity.class);
        assertEquals(4, ((RecyclerView) all.findViewById(R.id.tickets_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aTransferMovesTheTicketToTheRecipientAndARecallBringsItBack() throws Exception {
        TicketsDetailsActivity details = open(TicketsDetailsActivity.class, 7001);
        details.findViewById(R.id.btnTransfer).performClick();
        // The transfer starts from order 7001's details.
        ShareTicketsActivity pick = next(details, ShareTicketsActivity.class);
        tap(pick.findViewById(R.id.tickets_recycler), 0); // the header picks nothing
        tap(pick.findViewById(R.id.tickets_recycler), 1); // row 0 is the header: seat 7
        pick.findViewById(R.id.btnNext).performClick();
        ShareRecipientDetailsActivity recipient = next(pick, ShareRecipientDetailsActivity.class);
        type(recipient, R.id.txtFirstName, "Alex");
        type(recipient, R.id.txtLastName, "Friend");
        type(recipient, R.id.txtEmailAddress, "fs.friend@example.com");
        type(recipient, R.id.txtMessage, "See you there");
        TicketEditText email = recipient.findViewById(R.id.txtEmailAddress);
        // type raises no focus events, so the focus listener is called directly. Whatever the
        // field does on losing focus then runs as it would for a user.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        recipient.findViewById(R.id.btnNext).performClick();
        ShareTicketsConfirmationActivity confirm = next(recipient, ShareTicketsConfirmationActivity.class);
        assertEquals("fs.friend@example.com", text(confirm, R.id.txt_email_address));
        confirm.findViewById(R.id.btnConfirmTransfer).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Once confirmed, ticket 90011 is Forwarded on the sender's account and Available on the
        // recipient's.
        assertEquals("Forwarded", host.ticket("fs.fan@example.com", 90011).get("state").getAsString());
        assertEquals("Available", host.ticket("fs.friend@example.com", 90011).get("state").getAsString());

        reloadOrders(); // the transfers, by e-mail, soonest event first
        TransferredTicketsActivity transferred = Robolectric.setupActivity(TransferredTicketsActivity.class);
        RecyclerView list = transferred.findViewById(R.id.transferred_tickets_list);
        tap(list, 1); // row 0 is the Upcoming events header, then the soonest: the one just made
        TicketTransferSummaryAcitivity summary = next(transferred, TicketTransferSummaryAcitivity.class);
        assertEquals("Alex Friend", text(summary, R.id.txt_name));
        assertEquals("See you there", text(summary, R.id.txt_message));
        // Recall asks for confirmation. Once the host shows the ticket Available to the fan again,
        // the summary returns to My events and the recipient no longer holds the ticket.
        summary.findViewById(R.id.btnRecall).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Available".equals(host.ticket("fs.fan@example.com", 90011).get("state").getAsString()));
        next(summary, MyEventsActivity.class);
        assertEquals(null, host.ticket("fs.friend@example.com", 90011));
        reloadOrders();
        // After a reload, all three of order 7001's tickets count as Available again.
        assertEquals(3, UserManager.getInstance().getOrder(7001).getTickets(TicketState.Available).size());
    }

    @Test
    public void aListingShowsTheSellerFeesAndTotalIsListedAndCanBeRetracted() throws Exception {
        TicketsDetailsActivity details = open(TicketsDetailsActivity.class, 7002);
        details.findViewById(R.id.btnSell).performClick();
        TicketSellActivity sell = next(details, TicketSellActivity.class); // one ticket: the price form shows
        // Picks the row at position 1 before entering the per-ticket price.
        tap(sell.findViewById(R.id.tickets_recycler), 1);
        type(sell, R.id.txtPricePerTicket, "40");
        sell.findViewById(R.id.btnPreviewListing).performClick();
        PreviewListingActivity preview = next(sell, PreviewListingActivity.class);
        idleUntil(() -> !text(preview, R.id.listing_total).isEmpty());
        assertEquals("$40.00", text(preview, R.id.listing_subtotal));
        assertEquals("-$5.50", text(preview, R.id.listing_fees)); // 10 % + $1.50 a ticket
        // For $40: fees are 40 × 10 % = 4.00, plus 1.50, giving 5.50. The total is 40.00 − 5.50 =
        // 34.50.
        assertEquals("$34.50", text(preview, R.id.listing_total));
        preview.findViewById(R.id.btnConfirmListing).performClick();
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("listed for sale"));
        // The host stores the new listing's id on ticket 90021. It is read here to match the id
        // the listing screen is later opened with.
        long listingId = host.ticket("fs.fan@example.com", 90021).get("listingId").getAsLong();

        reloadOrders();
        MyEventTicketsActivity tickets = open(MyEventTicketsActivity.class, 7002);
        tap(tickets.findViewById(R.id.event_details_list), 0); // the listed ticket opens its listing
        ConfirmedListingActivity listed = next(tickets, ConfirmedListingActivity.class);
        assertEquals(listingId, listed.getIntent().getLongExtra("listingId", 0));
        idleUntil(() -> !text(listed, R.id.listing_total).isEmpty());
        assertEquals("$34.50", text(listed, R.id.listing_total));
        // Clears the confirmation dialog from the listing step. dialog() then waits for the
        // retract confirmation instead of returning the old dialog.
        ShadowAlertDialog.reset();
        listed.findViewById(R.id.btnRetract).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper by three seconds, so delayed work posted after the retract runs
        // before the host is polled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        idleUntil(() -> !host.ticket("fs.fan@example.com", 90021).has("listingId"));
        // The retract removes the ticket's listingId and leaves the host with no listings.
        assertEquals(0, host.listings().size());
    }

    @Test
    public void aPriceUnderTheMinimumGetsNoFees() throws Exception {
        TicketsDetailsActivity details = open(TicketsDetailsActivity.class, 7002);
        details.findViewById(R.id.btnSell).performClick();
        TicketSellActivity sell = next(details, TicketSellActivity.class);
        tap(sell.findViewById(R.id.tickets_recycler), 1);
        // A $4 price is below the fee minimum. The fee request fails, the preview shows the
        // note_seller_fees_failed toast, and the total stays empty.
        type(sell, R.id.txtPricePerTicket, "4");
        sell.findViewById(R.id.btnPreviewListing).performClick();
        PreviewListingActivity preview = next(sell, PreviewListingActivity.class);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(preview.getString(R.string.note_seller_fees_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(preview, R.id.listing_total));
    }

    @Test
    public void theMarketplaceSearchListsTheMatchingOffersByCategory() throws Exception {
        SearchOverlayActivity search = Robolectric.setupActivity(SearchOverlayActivity.class);
        // onQueryTextSubmit is called directly, as the search view would call it. The query yields
        // four rows, listed by category.
        search.onQueryTextSubmit("field house");
        RecyclerView offers = search.findViewById(R.id.offers_list);
        idleUntil(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 4);
        tap(offers, 1); // Sports: Hoops Rivalry Night
        FindTicketsWizardActivity offer = next(search, FindTicketsWizardActivity.class);
        // The offer's detail line combines quantity, section, row and per-ticket price; the event
        // title comes from the offer too.
        assertEquals("1 tickets, section D, row 9, $25.00 each", text(offer, R.id.offer_details));
        assertEquals("Hoops Rivalry Night", text(offer, R.id.event_title));
    }

    @Test
    public void theNearestEntryGateScreenShowsItsNote() {
        NearestEntryGateActivity gate = Robolectric.setupActivity(NearestEntryGateActivity.class);
        // The gate screen reads only a string resource, so it needs nothing from the sign-in that
        // setup performs.
        assertEquals(gate.getString(R.string.fs_nearest_gate_note), text(gate, R.id.message_text));
    }
}
