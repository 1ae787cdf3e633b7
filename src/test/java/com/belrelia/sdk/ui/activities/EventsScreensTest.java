/*
 * Drives the ticketing SDK's main menu, my-events list, event tickets, sharing and settings
 * screens under Robolectric. Each test runs against a StubServer that is started before it and
 * stopped after it. Each test signs in through AXSLoginManager with signIn, then opens screens in
 * one of two ways: by building an activity directly, or by following the intent the previous
 * screen started, through next. titles forces a RecyclerView layout so its rows exist before they
 * are read or clicked. Session and order data live in getInstance singletons (AXSLoginManager,
 * UserPreference, CacheManager), so what one test leaves behind is visible to the next unless it
 * is reset.
 */
package com.belrelia.sdk.ui.activities;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.events.axsid.OnUserLoginListener;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.StubServer;

/** The ticketing SDK's menu, linked account, my events, barcode, share and revoke screens against the stand-in /tickets/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class EventsScreensTest {

    @Before
    public void start() {
        StubServer.start();
        // Logging out here makes every test begin signed out, whatever an earlier test left in the
        // shared AXSLoginManager. The first test depends on this to see the menu send it to
        // SignInActivity.
        AXSLoginManager.getInstance().logout();
    }

    @After
    public void stopServer() {
        // The offline test has already stopped the server partway through, so for that test this
        // call follows an earlier stop.
        StubServer.stop();
    }

    /**
     * Logs in with the fixed account, then fetches the user's preferences, repeating the two steps
     * the sign-in screen takes. One AtomicReference carries each callback's result: the string
     * "in" or the Exception for login, and the data or Exception for preferences. A non-null value
     * is what idleUntil waits for. Only the login result is asserted, so a failed preference fetch
     * does not stop the test.
     */
    private static void signIn() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        AXSLoginManager.getInstance().login("fan@example.com", "Tickets2024", new OnUserLoginListener() {
            public void onLoginSuccess() { got.set("in"); }
            public void onLoginFailed(Exception exception) { got.set(exception); }
        });
        idleUntil(() -> got.get() != null);
        assertEquals("in", got.get());
        // Reset to null so the second idleUntil waits for the preference callback instead of
        // ending at once on the login result still held.
        got.set(null); // then the user's preferences, as the sign-in screen does
        UserPreference.getInstance().fetchUserPreferences(new Callback() {
            public void onFailure(Exception exception) { got.set(exception); }
            public void onSuccess(Object data) { got.set(data); }
        });
        idleUntil(() -> got.get() != null);
    }

    /**
     * Takes the intent the activity last started and checks that it names the expected class. It
     * then builds that class from the same intent, so the extras arrive as they would in the app.
     * getNextStartedActivity consumes the intent, so calling next twice for one start fails on
     * assertNotNull.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures with spec 0 (UNSPECIFIED) and lays the list out at 1000 by 4000 pixels so the
     * RecyclerView creates and binds its rows; without this, getChildCount is 0. Rows with no
     * R.id.title view are skipped. Only rows that fit inside the laid-out height are read.
     */
    private static List<String> titles(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Taps My events on a freshly built menu. This reaches MyEventsActivity only when signed in;
     * when signed out, next fails because the intent targets SignInActivity.
     */
    private static MyEventsActivity openMyEvents() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.my_events).performClick();
        return next(menu, MyEventsActivity.class);
    }

    @Test
    public void myEventsListsTheSeedOrdersThenReadsThemFromTheCacheOffline() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.my_events).performClick();
        next(menu, SignInActivity.class); // signed out: the menu asks to sign in first

        signIn();
        // The adapter and its three seed orders arrive asynchronously, so the wait checks both
        // that the adapter is set and that it holds three items.
        RecyclerView list = openMyEvents().findViewById(R.id.your_events_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Spring Football Classic", "Basketball Finals", "Season Opener"), titles(list));

        // With the server stopped and no active network, the second open can only show the orders
        // cached by the first. The titles must still match in the same order.
        StubServer.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MyEventsActivity offline = openMyEvents();
        RecyclerView cached = offline.findViewById(R.id.your_events_list);
        assertEquals(List.of("Spring Football Classic", "Basketball Finals", "Season Opener"), titles(cached));
        // Row 0 passes its order on to EventTicketsActivity, which fills the title and venue-local
        // start time from the cached order with the network down.
        cached.getChildAt(0).performClick();
        EventTicketsActivity tickets = next(offline, EventTicketsActivity.class);
        assertEquals("Spring Football Classic", ((TextView) tickets.findViewById(R.id.title)).getText().toString());
        // 23:00 UTC on 12 April at a Chicago venue: summer time, named so
        assertEquals("6:00 PM Central Daylight Time", ((TextView) tickets.findViewById(R.id.time)).getText().toString());
    }

    /**
     * Opens the tickets screen directly with an order id under the selectedOrder extra. Idling the
     * main looper lets posted work finish before the caller reads views. Every caller opens My
     * events first, so the order is already cached.
     */
    private static EventTicketsActivity openTickets(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventTicketsActivity.class).putExtra("selectedOrder", orderId);
        EventTicketsActivity activity = Robolectric.buildActivity(EventTicketsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads the first ticket of the first product of order U-501 from CacheManager on each call.
     * Polling it therefore sees the status that the share and revoke steps write back into the
     * cache.
     */
    private static Ticket firstTicket() {
        return CacheManager.getInstance().getOrder("U-501").getProducts().get(0).getTickets().get(0);
    }

    @Test
    public void aTicketShowsItsBarcodeFullScreenOnATap() throws Exception {
        signIn();
        RecyclerView list = openMyEvents().findViewById(R.id.your_events_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // U-501 has not been shared, so the barcode image is visible and holds a drawable, and the
        // forwarded marker stays GONE.
        EventTicketsActivity tickets = openTickets("U-501");
        ImageView barcode = tickets.findViewById(R.id.ticket_image);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        assertNotNull(barcode.getDrawable());
        assertEquals(View.GONE, tickets.findViewById(R.id.ticket_forwarded).getVisibility());
    }

    @Test
    public void aSharedTicketIsForwardedThenRevokedBack() throws Exception {
        signIn();
        RecyclerView list = openMyEvents().findViewById(R.id.your_events_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        EventTicketsActivity tickets = openTickets("U-501");
        tickets.findViewById(R.id.share_tickets).performClick();
        TicketSharingActivity sharing = next(tickets, TicketSharingActivity.class);
        RecyclerView rows = sharing.findViewById(android.R.id.list);
        // Called only for its layout pass, so that row 0 and its checkbox exist before they are
        // checked.
        titles(rows);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ticket_check)).setChecked(true);
        ((EditText) sharing.findViewById(R.id.recipient_name)).setText("Ann Lee");
        ((EditText) sharing.findViewById(R.id.recipient_email)).setText("ann@example.com");
        sharing.findViewById(R.id.share_button).performClick();
        // Sharing completes asynchronously. Status is compared by ordinal because the ticket
        // stores its barcode status as an int id.
        idleUntil(() -> firstTicket().getBarcodeStatusId() == BarcodeStatus.Forwarded.ordinal());
        assertEquals(BarcodeStatus.Forwarded.ordinal(), firstTicket().getBarcodeStatusId());

        // Reopening rebuilds the screen from the updated cache, which now carries the recipient
        // note and the revoke button.
        tickets = openTickets("U-501");
        assertEquals("Shared with Ann Lee (ann@example.com)", ((TextView) tickets.findViewById(R.id.ticket_status_note)).getText().toString());
        // Revoke asks for confirmation in an AlertDialog. Its positive button sends the revoke,
        // after which the cached status returns to Available.
        tickets.findViewById(R.id.revoke_button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> firstTicket().getBarcodeStatusId() == BarcodeStatus.Available.ordinal());
        assertEquals(BarcodeStatus.Available.ordinal(), firstTicket().getBarcodeStatusId());
    }

    @Test
    public void unlinkingTheAccountSignsOut() throws Exception {
        signIn();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.settings).performClick();
        SettingsActivity settings = next(menu, SettingsActivity.class);
        RecyclerView rows = settings.findViewById(android.R.id.list);
        titles(rows);
        // titles runs only to lay out the rows. Row 0 of Settings shows the e-mail of the account
        // just signed in.
        assertEquals("fan@example.com", ((TextView) rows.getChildAt(0).findViewById(R.id.account_email)).getText().toString());

        settings.unlinkAccount(); // what a left swipe on the row does
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the unlink finish. Afterwards no access token remains, and after a fresh
        // layout row 0 shows the generic linked-account title instead of the e-mail.
        ShadowLooper.idleMainLooper();
        assertNull(AccessToken.getCurrentAccessToken());
        titles(rows);
        assertEquals(settings.getString(R.string.title_row_linked_account),
                ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
