/*
 * Opens VIP experiences of one menu and event by navigation, each through its own variant, and
 * checks how the detail gates ordering: on a season ticket held by a signed-in ticketing account,
 * on a preferred card, and on the fan's location being within a radius. Each test waits for the
 * exclusivity banner, reads the shown texts with ExperienceDetailScreenTest.detail, and checks the
 * order button before and after the fan meets the rule. Sign-in runs the ticketing SDK's
 * SignInActivity, built by Robolectric from the intent the banner's action starts. The location
 * test drives Robolectric's shadow location manager, dialog list and looper clock.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.resources.ExperienceDetailFlowDirections;
import app.resources.ResourceIds;
import app.ticketing.TicketingAccountRepository;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnticket.CyneTorDatabase;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.activities.login.SignInScreensTest;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmerex.fan.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The experience detail's exclusivity rules on the stand-in's VIP experiences, opened by their links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceExclusivityTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
        // The current order is cleared along with the cart, since tests here carry orders through
        // checkout.
        AppState.INSTANCE.setCurrentOrder(null);
        // a new install: no ticketing account nor card kept from an earlier test
        CyneTorDatabase.setInstance(null);
        TicketingAccountRepository.setInstance(null);
        // The second reset is a different class of the same name in the payment package, so a card
        // saved earlier is dropped too.
        com.cynetor.vnpayment.CyneTorDatabase.setInstance(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static CyneTorActivity open(String variant) throws InterruptedException {
        // Returns once the order button exists and the banner title is shown. Every variant passed
        // in must therefore carry a restriction, or the wait cannot be met.
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 1);
        CyneTorActivityTest.navController(activity).navigate(ExperienceDetailFlowDirections.Companion.create("menu-vip-detail", "event-opener", variant));
        idleUntil(() -> orderNow(activity) != null && activity.findViewById(ResourceIds.exclusivity_banner_title).isShown());
        return activity;
    }

    private static android.view.View orderNow(CyneTorActivity activity) {
        // Looked up afresh on each call, because the detail's views are recreated when it comes
        // back from the back stack.
        return activity.findViewById(ResourceIds.experience_detail_order_now_button);
    }

    /** "Sign in to ticketing" as the app joins it: the ticketing SDK's sign-in screen opens and signs the account in. */
    private static void signInToTicketing(CyneTorActivity activity, String email) throws InterruptedException {
        ExperienceDetailScreenTest.tap(activity, ResourceIds.exclusivity_action_button);
        // getNextStartedActivity takes the next queued intent, so the assertion checks that this
        // tap opened the sign-in screen.
        Intent opened = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric records a started activity without running it, so the screen is built and
        // set up from that intent here.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.email_text_input_layout)).getEditText().setText(email);
        ((TextInputLayout) screen.findViewById(R.id.password_text_input_layout)).getEditText().setText("Tickets2024");
        // The same password is entered for every account the tests use; the e-mail alone decides
        // which account signs in.
        SignInScreensTest.signInButton(screen).performClick();
        // Returns once the sign-in screen is finishing, and callers then wait for the detail to
        // react.
        idleUntil(screen::isFinishing);
    }

    @Test
    public void aSeasonTicketExperienceIsRefusedSignedOutAndToANonHolder() throws Exception {
        CyneTorActivity activity = open("variant-locker-tour");
        // signed out of ticketing: refused, with the way to sign in
        idleUntil(() -> ExperienceDetailScreenTest.detail(activity).contains("Sign in to ticketing"));
        assertTrue(ExperienceDetailScreenTest.detail(activity).containsAll(List.of("Season ticket holders only", "Only season ticket holders can order this experience")));
        assertFalse(orderNow(activity).isEnabled());

        // Signing in with an account that holds no season ticket removes the sign-in action, but
        // the refusal line stays and ordering stays disabled.
        signInToTicketing(activity, "fan@example.com");
        idleUntil(() -> !ExperienceDetailScreenTest.detail(activity).contains("Sign in to ticketing"));
        assertTrue(ExperienceDetailScreenTest.detail(activity).contains("Only season ticket holders can order this experience"));
        assertFalse(orderNow(activity).isEnabled());
    }

    @Test
    public void aSeasonTicketHolderOrdersIt() throws Exception {
        CyneTorActivity activity = open("variant-locker-tour");
        idleUntil(() -> ExperienceDetailScreenTest.detail(activity).contains("Sign in to ticketing"));

        // The same flow with an account that holds a season ticket enables the order button. The
        // banner title stays while the refusal line goes.
        signInToTicketing(activity, "lena@example.com");
        idleUntil(() -> orderNow(activity).isEnabled());
        assertFalse(ExperienceDetailScreenTest.detail(activity).contains("Only season ticket holders can order this experience"));
        assertTrue(ExperienceDetailScreenTest.detail(activity).contains("Season ticket holders only"));

        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView));
        // the receipt e-mail offered is the signed-in ticketing account's
        assertEquals("lena@example.com", ((android.widget.EditText) activity.findViewById(R.id.checkoutEmailReceiptTextInputEditText)).getText().toString());
        CheckoutScreenTest.pay(activity, "lena@example.com");
        CheckoutScreenTest.payByCard(activity);
        // 5000 cents is the $50.00 total of one locker tour.
        assertEquals(5000, CheckoutScreenTest.placedOrder().get("total_amount_in_cents").getAsInt());
    }

    @Test
    public void aPreferredCardExperienceOpensOnceACardIsAdded() throws Exception {
        CyneTorActivity activity = open("variant-club-seat");
        // the action (to add a card) is titled as the banner is
        idleUntil(() -> activity.findViewById(ResourceIds.exclusivity_action_button).isShown());
        assertTrue(ExperienceDetailScreenTest.detail(activity).containsAll(List.of("Preferred card holders only", "Add a preferred card to order this experience")));
        assertFalse(orderNow(activity).isEnabled());

        // The action leads to adding a card, and payByCard fills one in. Afterwards the order
        // button is enabled, the action is hidden, and navigation is back on the detail rather
        // than at checkout.
        ExperienceDetailScreenTest.tap(activity, ResourceIds.exclusivity_action_button);
        CheckoutScreenTest.payByCard(activity);
        idleUntil(() -> orderNow(activity).isEnabled());
        assertFalse(activity.findViewById(ResourceIds.exclusivity_action_button).isShown());
        assertEquals(ResourceIds.experienceDetailFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void aLocationBoundExperienceIsOrderedOnlyWithinItsRadius() throws Exception {
        CyneTorActivity activity = open("variant-pitch-walk");
        // This variant starts enabled, because the location check runs only when Order Now is
        // tapped.
        idleUntil(() -> orderNow(activity).isEnabled());
        assertTrue(ExperienceDetailScreenTest.detail(activity).contains("Only available at the venue"));

        // the detail shown again, back from another screen, keeps the observers of its new view alone
        CyneTorActivityTest.navController(activity).navigate(com.ixmerex.fan.app.R.id.myOrdersFragment);
        ShadowLooper.idleMainLooper();
        CyneTorActivityTest.navController(activity).popBackStack();
        idleUntil(() -> orderNow(activity) != null && orderNow(activity).isShown());

        // no location permission: the detail asks for it, once
        int dialogs = ShadowDialog.getShownDialogs().size();
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(CyneTorActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Location permission needed"));
        ShadowDialog.getLatestDialog().dismiss();

        // Granting the permission and enabling the GPS provider through Robolectric's shadows lets
        // the detail read the last known fix set below.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // about 5.5 km from the sale's point (3 km radius): no fix in bounds within 30 s refuses the order
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.05));
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        // Robolectric's main looper clock is advanced 31 seconds, just past the 30-second wait for
        // a fix, so the refusal appears without any real waiting.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(ExperienceDetailScreenTest.detail(activity).contains("You must be at the venue to order this experience"));
        // A refused order leaves the fan on the detail rather than moving to checkout.
        assertEquals(ResourceIds.experienceDetailFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());

        // about 2.2 km away: in bounds, the order goes on to checkout, where it is paid and placed
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.02));
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        idleUntil(() -> CheckoutScreenTest.shown(activity, com.ixmerex.fan.app.R.id.checkoutTotalAmountTextView));
        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        // 1500 cents is the $15.00 total of one pitch walk.
        assertEquals(1500, CheckoutScreenTest.placedOrder().get("total_amount_in_cents").getAsInt());
        // Placing the order ends on the order summary screen.
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == com.ixmerex.fan.app.R.id.orderSummaryFragment);
    }

    private static Location at(double latitude) {
        // The longitude is fixed and only the latitude varies, so the two fixes differ in distance
        // only north to south. The fix is stamped with the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(-75.0);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
