/*
 * Drives the experience detail screen through the real activity under Robolectric: one test
 * reaches it from the stands list after picking an event date, the others navigate straight to it
 * with a menu, event and variant key, as a link would. Each step waits with idleUntil for views
 * that load asynchronously, taps through the static tap helpers and reads the screen back as an
 * ordered list of shown texts through detail. The @Before hook clears the shared singletons so no
 * session, user or cart carries over from an earlier test, and @After stops StubServer. The static
 * detail and tap helpers are also used by the exclusivity and flow tests in this package.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.resources.ExperienceDetailFlowDirections;
import app.resources.ResourceIds;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The experience detail from the venue's experiences, and its deep link, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceDetailScreenTest {

    @Before
    public void noEarlierStart() {
        // Cleared before openInVenue starts the activity; the singletons outlive a test, so a
        // user, web socket or cart set by an earlier test would otherwise be picked up here.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, including a failing one, so the next test never meets
        // a server left running.
        StubServer.stop();
    }

    /**
     * Collects every shown text under the root of the view tree that holds the order-now button.
     * Callers wait for that button first: findViewById would return null and getRootView would
     * then throw. The assertions compare exact ordered lists, so the hidden sheet's text must be
     * taken out.
     */
    static List<String> detail(CyneTorActivity activity) {
        List<String> texts = ExperienceMenuTest.shown(activity.findViewById(ResourceIds.experience_detail_order_now_button).getRootView());
        // List.remove(Object) takes out only the first equal entry and changes nothing when the
        // text is absent.
        texts.remove("This menu is not taking orders right now."); // the hidden not-available sheet
        return texts;
    }

    /**
     * The id must resolve on the activity, since a null view would throw in isEnabled.
     */
    static void tap(CyneTorActivity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view as a fan does: a disabled one takes no tap. */
    static void tap(View view) {
        if (view.isEnabled()) {
            view.performClick();
        }
        // The main looper is idled whether or not the click ran, so posted LiveData updates and
        // fragment transactions are applied before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anExperienceOfThePickedDateIsOrderedUpToItsLimitAndOpensCheckout() throws Exception {
        // The experiences tab shows one stand; opening it lists three experiences before any date
        // is picked.
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> ExperienceMenuTest.experiences(activity) != null && ExperienceMenuTest.experiences(activity).getChildCount() == 3);
        // The update button opens the date sheet. Its list shows four rows and the second is
        // picked. Done then narrows the menu to two experiences.
        tap(activity, ResourceIds.experience_update_button);
        idleUntil(() -> ExperienceMenuTest.dateSheet(activity) != null);
        androidx.recyclerview.widget.RecyclerView dates = ExperienceMenuTest.dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_recyclerview);
        idleUntil(() -> dates.getChildCount() == 4);
        dates.getChildAt(1).performClick();
        tap(ExperienceMenuTest.dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_done_button));
        idleUntil(() -> ExperienceMenuTest.experiences(activity).getChildCount() == 2);

        ExperienceMenuTest.experiences(activity).getChildAt(0).performClick();
        // Idling first lets the click's navigation run. The wait is then on the plus button being
        // enabled, not only on the detail existing, so tap's disabled check does not drop the
        // quantity taps below.
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_plus_button).isEnabled());
        // Order of texts: name, price, stock left, event name and date, then the quantity stepper
        // at 1 and the order button.
        assertEquals(List.of("Stadium Tour", "$25.00", "3 remaining", "Season Opener", "2030-01-01 7:00 PM", "-", "1", "+", "Order Now"),
                detail(activity));
        // a limit of 2 per fan: the first + reaches it and the next ones do nothing
        for (int i = 0; i < 3; i++) {
            tap(activity, ResourceIds.experience_detail_plus_button);
        }
        // Trace: start at 1, first tap gives 2, the second and third taps leave 2.
        assertEquals("2", ((TextView) activity.findViewById(ResourceIds.experience_detail_item_count_textview)).getText().toString());
        assertTrue(detail(activity).contains("Quantity limit reached"));

        tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView));
        // Checkout is found through its total view, and all of its shown texts are read in order.
        List<String> checkout = ExperienceMenuTest.shown(activity.findViewById(com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView).getRootView());
        // a line per experience ordered
        assertEquals(checkout.toString(), 2, checkout.stream().filter("Stadium Tour"::equals).count());
        // Two lines at quantity 1 and $25.00 each give the $50.00 total: 2 × $25.00.
        assertTrue(checkout.toString(), checkout.containsAll(List.of("1", "$25.00", "$50.00")));
    }

    @Test
    public void orderNowWithNoEventPickedAsksTheFanToPickOne() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> ExperienceMenuTest.experiences(activity) != null && ExperienceMenuTest.experiences(activity).getChildCount() == 3);
        // No date is picked here, so the detail opens with no event chosen. The order button is
        // still enabled, and tapping it keeps the fan on the detail with a prompt.
        ExperienceMenuTest.experiences(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_order_now_button).isEnabled());
        tap(activity, ResourceIds.experience_detail_order_now_button);
        // The first detail call builds the failure message and the second does the check.
        assertTrue(detail(activity).toString(), detail(activity).contains("Pick an event to order this experience"));
    }

    @Test
    public void aLinkOpensItsExperiencesDetailAndABadMenuShowsTheErrorState() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        // The generated directions take the menu, event and variant keys, the same three arguments
        // a link supplies, so the stands list and the date sheet are skipped.
        CyneTorActivityTest.navController(activity).navigate(
                ExperienceDetailFlowDirections.Companion.create("menu-tours", "event-tours-rivalry", "variant-meet-rivalry"));
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_order_now_button).isEnabled());
        // Unlike the tour in the first test, no remaining-stock line is shown for this variant.
        assertEquals(List.of("Meet the Players", "$50.00", "Rivalry Night", "2030-02-14 8:00 PM", "-", "1", "+", "Order Now"),
                detail(activity));
        // its stock is counted as the purchase limit counts it: it is ordered
        tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView));
        // Quantity 1 at $50.00 gives a $50.00 total.
        assertEquals("$50.00", CheckoutScreenTest.text(activity, com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView));

        // With the key "menu-none" the detail must end in its error state. The error text is shown
        // and the progress bar is not, so loading has finished rather than still running.
        CyneTorActivityTest.navController(activity).navigate(ExperienceDetailFlowDirections.Companion.create("menu-none", "event-tours-rivalry", "variant-meet-rivalry"));
        idleUntil(() -> activity.findViewById(ResourceIds.error_message_text_view) != null
                && activity.findViewById(ResourceIds.error_message_text_view).isShown());
        assertFalse(activity.findViewById(ResourceIds.progressBar).isShown());
    }

    @Test
    public void checkoutPricesAnExperiencesLineAtItsVariantsPrice() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        // the Field Pass is priced on its variant only ($25.00 for the Season Opener)
        CyneTorActivityTest.navController(activity).navigate(
                ExperienceDetailFlowDirections.Companion.create("menu-vip-detail", "event-opener", "variant-field-pass"));
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_order_now_button).isEnabled());
        // The price is read as the text right after "Field Pass" in checkout's ordered texts, so
        // the check relies on the line price being laid out directly after the item name.
        tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView));
        List<String> checkout = ExperienceMenuTest.shown(activity.findViewById(com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView).getRootView());
        assertEquals(checkout.toString(), "$25.00", checkout.get(checkout.indexOf("Field Pass") + 1));
    }
}
