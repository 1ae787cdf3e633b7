/*
 * Runs one experience purchase end to end and then passes the item to a second user. The tour is
 * picked from the stands list for a chosen date and paid by card through checkout, and the placed
 * order's JSON is checked. The same activity then opens My Orders, sends the tour from its receipt
 * to another e-mail, and reads the sender's held items for the transfer's uuid. The user singleton
 * is swapped for a second device user, and My Orders is opened with a Bundle of transfer details.
 * The transfer is accepted and redeemed, and the test ends once the server's record of the item
 * has usedAt.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.UserItem;
import app.melvolia.transfer.MelvoliaRepository;
import app.resources.ResourceIds;
import com.cynetor.vncore.service.UserDeviceService;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import stubs.MelvoliaHost;

import stubs.StubServer;

/**
 * An experience from the stands list, ordered for a picked date and paid by card as an experience order, opens its
 * receipt; My Orders > Purchases lists it, its receipt sends it to another e-mail, and that user accepts it, finds it
 * under Received and redeems it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceFlowTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
        // The current order is cleared too, since this test places one and reads its receipt.
        AppState.INSTANCE.setCurrentOrder(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void anExperienceFromTheStandsListIsOrderedForAPickedDateAndPaidByCard() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> ExperienceMenuTest.experiences(activity) != null && ExperienceMenuTest.experiences(activity).getChildCount() == 3);
        // Same date pick as in the detail screen test: four dates, the second chosen, two
        // experiences left.
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_update_button);
        idleUntil(() -> ExperienceMenuTest.dateSheet(activity) != null);
        RecyclerView dates = ExperienceMenuTest.dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_recyclerview);
        idleUntil(() -> dates.getChildCount() == 4);
        dates.getChildAt(1).performClick();
        ExperienceDetailScreenTest.tap(ExperienceMenuTest.dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_done_button));
        idleUntil(() -> ExperienceMenuTest.experiences(activity).getChildCount() == 2);

        ExperienceMenuTest.experiences(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_plus_button).isEnabled());
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView));
        // Quantity 1 at $25.00.
        assertEquals("$25.00", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject order = CheckoutScreenTest.placedOrder();
        // placed as an experience order (mobile_web), paid by card
        assertEquals("Experience", order.get("product_type").getAsString());
        assertEquals("credit_card", order.getAsJsonArray("payments").get(0).getAsJsonObject().get("name").getAsString());
        // 2500 cents matches the $25.00 total shown at checkout.
        assertEquals(2500, order.get("total_amount_in_cents").getAsInt());
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment);
        assertEquals(R.id.orderSummaryFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());

        // My Orders > Purchases lists the paid experience order; its receipt sends the tour to a friend
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow);
        ShadowLooper.idleMainLooper();
        // My Orders loads asynchronously, so the wait is on its section header. The list must also
        // show the order as Open.
        idleUntil(() -> MyOrdersTest.list(activity) != null && texts(MyOrdersTest.list(activity)).contains("VENUE EXPERIENCES"));
        assertTrue(texts(MyOrdersTest.list(activity)).toString(), texts(MyOrdersTest.list(activity)).containsAll(List.of("Open", "VENUE EXPERIENCES")));
        // Takes the first receipt button found in the view tree.
        activity.findViewById(R.id.my_orders_item_receipt_button).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.transferAction) != null && activity.findViewById(R.id.transferAction).isShown());
        activity.findViewById(R.id.transferAction).performClick();
        idleUntil(() -> activity.findViewById(R.id.emailText) != null && activity.findViewById(R.id.emailText).isShown());
        ((EditText) activity.findViewById(R.id.emailText)).setText("friend@example.com");
        activity.findViewById(R.id.transferButton).performClick();
        // Sending asks for confirmation in an AlertDialog, and its positive button confirms.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sender's first held item is read back from the server. Its state shows the transfer
        // has started, and it carries the active transfer's uuid used below.
        UserItem sent = items(activity).get(0);
        assertEquals("transfer_initiated", sent.getState());

        // the friend, another user, opens My Orders with the transfer's details, accepts it and redeems it from Received
        CyneTor.INSTANCE.setUser(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new UserDeviceService(activity).fetchDevice().await(c)));
        // The bundle carries the transfer's id from the sender's item, with display details of the
        // tour and the event.
        Bundle transfer = new Bundle();
        transfer.putString("transfer_id", sent.getActiveTransferUUID());
        transfer.putString("user_item_display_name", "Stadium Tour");
        transfer.putString("user_item_sender_email", "ada@example.com");
        transfer.putString("event_display_name", "Season Opener");
        transfer.putString("event_display_date", "January 1, 2030");
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow, transfer);
        ShadowLooper.idleMainLooper();
        // Opening My Orders with the bundle shows a dialog with an accept button. Accepting then
        // asks for confirmation in a second dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.accept_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After acceptance the tour is found by name within the view pager's pages. Tapping it
        // opens a dialog whose redeem button redeems it.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        idleUntil(() -> ReceivedRedeemTest.itemRow(pager, "Stadium Tour") != null);
        ReceivedRedeemTest.itemRow(pager, "Stadium Tour").performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.transfer_redeem_button).performClick();
        // The new user's first held item is the received tour. Its uuid is polled on the server
        // host until that record has usedAt, showing the redemption reached the server.
        String received = items(activity).get(0).getUuid();
        idleUntil(() -> StubServer.start().host(MelvoliaHost.class).item(received).has("usedAt"));
    }

    /** The signed-in user's held items on the stand-in. */
    private static List<UserItem> items(CyneTorActivity activity) throws InterruptedException {
        // Blocks the test thread on the IO dispatcher until the repository returns the current
        // user's items.
        return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new MelvoliaRepository(activity).fetchUserItems());
    }
}
