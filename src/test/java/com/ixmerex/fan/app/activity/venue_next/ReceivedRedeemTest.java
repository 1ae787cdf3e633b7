/*
 * Drives a received experience item through redemption in My Orders: receivedItem places an order,
 * transfers the item to a second user and accepts it, then the test opens the item's dialog,
 * redeems it and follows the 20-second countdown to its end. The static helpers are shared with
 * TransferredAwardedExperienceTest. receivedList, itemRow and underPrevious read the pager's
 * second page row by row, and stored reads the locally saved redemption record. The checks cover
 * the MelvoliaHost item state, the stored times, resuming on reopen, and the item moving under
 * Previous.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.melvolia.transfer.MelvoliaRepository;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.service.UserDeviceService;
import com.google.android.material.tabs.TabLayout;
import com.ixmerex.fan.app.R;
import experience.model.RedeemedExperience;
import experience.store.ExperienceRepository;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.MelvoliaHost;
import stubs.StubServer;

/** My Orders' Received tab: a received item's details redeem it on Melvolia and run the stored countdown; it then shows under Previous. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedRedeemTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aReceivedItemIsRedeemedWithACountdownThenShowsWhen() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        // From here on the active CyneTor user is the receiving one, set inside receivedItem.
        String received = receivedItem(activity);

        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.tabLayout) != null);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        idleUntil(() -> itemRow(pager, "Field Pass") != null);
        itemRow(pager, "Field Pass").performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Redeeming starts a 20-second countdown, so the first text to wait for is 0:20.
        dialog.findViewById(R.id.transfer_redeem_button).performClick();
        TextView countdown = dialog.findViewById(R.id.redeem_active_countdown_textview);
        idleUntil(() -> "0:20".equals(countdown.getText().toString()));
        // the counting time shows in place of the item's name and its Redeem button
        assertTrue(countdown.isShown());
        assertFalse(dialog.findViewById(R.id.transfer_redeem_button).isShown());

        // After the redeem, MelvoliaHost keeps the item in the transfer_accepted state and adds a
        // usedAt field.
        assertEquals("transfer_accepted", StubServer.start().host(MelvoliaHost.class).item(received).get("state").getAsString());
        assertTrue(StubServer.start().host(MelvoliaHost.class).item(received).has("usedAt"));
        RedeemedExperience row = stored(activity, received);
        // The stored record holds start and end as millisecond strings 20,000 apart, the same 20
        // seconds the countdown shows.
        assertEquals(20_000L, Long.parseLong(row.getEndTimeMillis()) - Long.parseLong(row.getStartTimeMillis()));

        dialog.dismiss();
        itemRow(pager, "Field Pass").performClick(); // reopened, the stored countdown carries on
        ShadowLooper.idleMainLooper();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView resumed = dialog.findViewById(R.id.redeem_active_countdown_textview);
        // Either 0:19 or 0:20 is accepted, since a second may have passed between the redeem and
        // this reopen.
        idleUntil(() -> resumed.getText().toString().matches("0:(19|20)"));

        // Advances the main looper's clock by 21 seconds, one past the stored end, so the
        // countdown finishes and the dialog switches to the redeemed text.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        TextView redeemedAt = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.redemption_instructions_textview);
        idleUntil(() -> redeemedAt.getText().toString().startsWith("Redeemed on "));
        assertTrue(redeemedAt.isShown());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.redeem_active_countdown_textview).isShown());
        idleUntil(() -> itemRow(pager, "Field Pass") != null && underPrevious(pager, itemRow(pager, "Field Pass")));
        idleUntil(() -> Boolean.TRUE.equals(stored(activity, received).getExperienceIsCompletelyRedeemed()));
    }

    /** A Field Pass ordered by the first user and sent to a second one, who accepts it; gives the second user's item. */
    static String receivedItem(CyneTorActivity activity) throws Exception {
        Cart cart = new Cart();
        cart.setMenuUUID("menu-vip-detail");
        cart.setEmail("fan@example.com");
        CartEntry pass = new CartEntry();
        pass.setItemUUID("variant-field-pass"); // for the Season Opener (2030-01-01): an open item
        pass.setQuantity(1);
        cart.setEntries(List.of(pass));
        // runBlocking on the IO dispatcher waits for the order to finish, so the item exists
        // before the transfer is made.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(activity).placeExperienceOrder(cart).await(c));
        MelvoliaRepository melvolia = new MelvoliaRepository(activity);
        // The active transfer uuid is read from the item after createTransfer, while the first
        // user is still the active one.
        String transfer = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> {
            melvolia.createTransfer(melvolia.fetchUserItems().get(0).getUuid(), "fan@example.com", "friend@example.com", "");
            return melvolia.fetchUserItems().get(0).getActiveTransferUUID();
        });
        // From here CyneTor's user is the device user fetched now, who accepts the transfer and
        // whose first item's uuid is returned.
        CyneTor.INSTANCE.setUser(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new UserDeviceService(activity).fetchDevice().await(c)));
        return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> {
            melvolia.acceptTransfer(transfer);
            return melvolia.fetchUserItems().get(0).getUuid();
        });
    }

    /**
     * Blocks for the locally saved redemption of the item; InterruptedException is rethrown
     * unchecked, so the method needs no throws clause and can sit inside the idleUntil condition.
     */
    static RedeemedExperience stored(CyneTorActivity activity, String itemUuid) {
        try {
            return BuildersKt.runBlocking(Dispatchers.getIO(),
                    (s, c) -> new ExperienceRepository(activity).fetchRedeemedExperienceAsync(itemUuid).await(c));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the pager's second child as the Received page; with fewer than two children it gives
     * null, so itemRow finds nothing and idleUntil keeps waiting.
     */
    static RecyclerView receivedList(ViewPager pager) {
        return pager.getChildCount() < 2 ? null : pager.getChildAt(1).findViewById(R.id.myOrderRecyclerView);
    }

    /** The Receipt button of the named item's row on the Received page (the pager's second page). */
    static View itemRow(ViewPager pager, String item) {
        RecyclerView list = receivedList(pager);
        // Only rows attached to the RecyclerView at that moment are searched, and a name matches
        // by containment, so the first attached row whose name includes the text wins.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.my_orders_item_stand_name_text_view);
            if (name != null && name.getText().toString().contains(item)) return list.getChildAt(i).findViewById(R.id.my_orders_item_receipt_button);
        }
        return null;
    }

    /** Whether the row of that button comes after the Previous header. */
    static boolean underPrevious(ViewPager pager, View button) {
        RecyclerView list = receivedList(pager);
        boolean previous = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The flag turns on at the Previous header and stays on, so a matching row after the
            // header gives true; reaching the button's row first gives false, and a button that is
            // not in the list also gives false.
            previous |= row instanceof TextView && "Previous".contentEquals(((TextView) row).getText());
            if (row == button.getParent()) return previous;
        }
        return false;
    }
}
