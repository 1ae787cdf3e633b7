package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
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
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** An experience from the stands list, ordered for a picked date and paid by card as an experience order, opens its receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceFlowTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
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
        assertEquals("$25.00", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject order = CheckoutScreenTest.placedOrder();
        // placed as an experience order (mobile_web), paid by card
        assertEquals("Experience", order.get("product_type").getAsString());
        assertEquals("credit_card", order.getAsJsonArray("payments").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2500, order.get("total_amount_in_cents").getAsInt());
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment);
        assertEquals(R.id.orderSummaryFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }
}
