/*
 * Places a two-item Warm-up Viewing order straight through the order service, then opens its
 * receipt and redeems the first card. The shadow looper's clock then runs the redeem countdown to
 * its end, the remaining item is transferred, and the receipt is reopened to check the redeemed
 * date text. Item states are read back from the server with ExperienceTransferTest.items, so each
 * step is checked both on screen and on the server. Setup clears the core singleton and the cart,
 * and teardown stops the stub server.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.Order;
import app.cart.model.UserItem;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.ixmerex.fan.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** An experience order's receipt lists its purchased experiences as cards: Redeem on a card, Transfer for the rest. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceReceiptRedeemTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static View cardView(CyneTorActivity activity, int index, int id) {
        // Before the receipt loads, the list can be missing and a card can be unbound; each level
        // returns null so that idleUntil can keep polling.
        RecyclerView cards = activity.findViewById(R.id.orderSummaryExperienceRecyclerView);
        View card = cards == null ? null : cards.getChildAt(index);
        return card == null ? null : card.findViewById(id);
    }

    private static List<String> redeemedTexts(CyneTorActivity activity) {
        // Keeps only the redeemed-date texts, and once the receipt is reopened exactly one is
        // expected.
        return CyneTorActivityTest.texts(activity.findViewById(R.id.orderSummaryExperienceRecyclerView)).stream()
                .filter(t -> t.startsWith("Redeemed on ")).collect(Collectors.toList());
    }

    @Test
    public void aCardIsRedeemedOnTheServerAndTheOtherIsTransferred() throws Exception {
        // The receipt is reached by navigation, so this route only needs to bring the activity up.
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        // Two items give two cards, one to redeem and one to transfer.
        Order placed = ExperienceTransferTest.orderTours("item-warmup", "variant-warmup-opener", 2);
        CyneTorActivityTest.navController(activity).navigate(R.id.action_nav_to_order_summary,
                OrderSummaryFragment.Companion.createArguments(true, placed.getUuid(), OrderSummaryEntryPoint.MY_ORDERS, "", -1));
        // Waiting for the second card's button means both cards are bound.
        idleUntil(() -> cardView(activity, 1, R.id.card_redeem_button) != null);
        assertEquals("Warm-up Viewing", ((TextView) cardView(activity, 0, R.id.title_textview)).getText().toString());
        // an experience receipt shows no tax, neither label nor amount
        assertFalse(activity.findViewById(R.id.taxLabel).isShown() || activity.findViewById(R.id.taxAmountTextView).isShown());
        TextView redeem = (TextView) cardView(activity, 0, R.id.card_redeem_button);
        assertEquals("REDEEM", redeem.getText().toString());

        redeem.performClick();
        // Redeem asks for confirmation in an AlertDialog first.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the stand-in marks the item used and the card counts down
        idleUntil(() -> cardView(activity, 0, R.id.redeem_active_layout).getVisibility() == View.VISIBLE);
        String left = ((TextView) cardView(activity, 0, R.id.redeem_active_countdown_textview)).getText().toString();
        // The pattern accepts 00:10 through 00:20, so a countdown that starts at 20 seconds passes
        // even if a few seconds have already run.
        assertTrue(left, left.matches("00:(1\\d|20)"));
        // the looper's clock runs the card's countdown to its end, where the item shows redeemed
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        String later = ((TextView) cardView(activity, 0, R.id.redeem_active_countdown_textview)).getText().toString();
        // Six seconds after a start between 00:17 and 00:20 leaves 00:11 to 00:14, for example
        // 00:20 becomes 00:14.
        assertTrue(later, later.matches("00:1[1-4]"));
        // Sixteen more seconds brings the total to 22, past a 20-second countdown.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals("REDEEMED", ((TextView) cardView(activity, 0, R.id.card_redeem_button)).getText().toString());
        assertEquals(View.GONE, cardView(activity, 0, R.id.redeem_active_layout).getVisibility());
        List<UserItem> items = ExperienceTransferTest.items();
        // Sorted, so the order in which the server returns items does not matter.
        assertEquals(List.of("active", "redeemed"), items.stream().map(UserItem::getState).sorted().collect(Collectors.toList()));

        // the one item left to send goes straight to the transfer screen
        activity.findViewById(R.id.transferAction).performClick();
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() != R.id.orderSummaryFragment
                && activity.findViewById(R.id.emailText) != null && activity.findViewById(R.id.emailText).isShown());
        ((android.widget.EditText) activity.findViewById(R.id.emailText)).setText("friend@example.com");
        activity.findViewById(R.id.transferButton).performClick();
        // the item sent is the one left, not the redeemed first card
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("1 × Warm-up Viewing sent to friend@example.com.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The redeemed item is unchanged, and only the active one moved to transfer_initiated.
        assertEquals(List.of("redeemed", "transfer_initiated"), ExperienceTransferTest.items().stream().map(UserItem::getState).sorted().collect(Collectors.toList()));

        // reopened from My Orders, the redeemed card tells the redeem's own date and time (the server's usedAt, UTC)
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Done returns to the receipt.
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment);
        String usedAt = ExperienceTransferTest.items().stream().filter(i -> "redeemed".equals(i.getState())).findFirst().get().getUsedAt();
        // Formatted in UTC with a US locale, so for example a usedAt at 13:05 UTC reads "at 1:05
        // PM", whatever the device's zone.
        String expected = "Redeemed on " + java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy 'at' h:mm a", java.util.Locale.US)
                .format(java.time.Instant.parse(usedAt).atZone(java.time.ZoneOffset.UTC));
        CyneTorActivityTest.navController(activity).navigate(R.id.action_nav_to_order_summary,
                OrderSummaryFragment.Companion.createArguments(true, placed.getUuid(), OrderSummaryEntryPoint.MY_ORDERS, "", -1));
        // the looper's clock runs past the device's stored countdown, a second at a time
        idleUntil(() -> {
            // Each poll advances the clock one second, so the countdown stored on the device runs
            // out while it waits.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return cardView(activity, 1, R.id.card_redeem_button) != null && redeemedTexts(activity).size() == 1;
        });
        assertEquals(List.of(expected), redeemedTexts(activity));
    }
}
