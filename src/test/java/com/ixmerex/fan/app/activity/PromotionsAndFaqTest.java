/*
 * Drives the app from its launcher with Robolectric. Each test starts the local StubServer and
 * runs the loading screen until it hands off to the home screen. It then opens the offers list or
 * the FAQ from the home menu and checks what they show. The helpers home() and openFromMenu() give
 * every test the same path: server up, sync done, home built, menu item clicked, started intent
 * returned. The server is stopped after each test, so the next test's home() starts it afresh.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.faq.FaqActivity;
import com.ixmerex.fan.app.fragment.PromotionFragment;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;

/** The offers list and the FAQ, opened from the home screen's menu after the launcher's sync. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsAndFaqTest {

    /**
     * Runs after every test, failing ones included, so each test's call to home() starts its own
     * server.
     */
    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Builds the home screen from the intent the loading screen actually starts, so it carries
     * whatever extras the sync puts there. The one-slot array lets the lambda keep the intent it
     * finds, since a lambda may only capture effectively final locals. The wait ends as soon as
     * the loading screen has started anything.
     */
    static HomeActivity home() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent[] next = new Intent[1];
        LoadingActivityTest.idleUntil(() -> (next[0] = Shadows.shadowOf(loading).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /**
     * Clicks the menu item through the shadow and returns the intent that click started, or null
     * when it started nothing. The target activity is not built, so each caller decides whether to
     * run it.
     */
    static Intent openFromMenu(HomeActivity home, int itemId) {
        Shadows.shadowOf(home).clickMenuItem(itemId);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void offersFromTheMenuArePushedFirstNewestFirstWithoutExpiredOnes() throws Exception {
        Intent opened = openFromMenu(home(), R.id.redeemables);
        assertEquals(RedeemablesActivity.class.getName(), opened.getComponent().getClassName());

        RedeemablesActivity offers = Robolectric.buildActivity(RedeemablesActivity.class, opened).setup().get();
        RecyclerView list = offers.findViewById(R.id.redeemables_list);
        // Robolectric does not lay views out by itself, so the list is measured and laid out at an
        // exact 1080 by 1920 size. Without this the RecyclerView binds no rows and getChildCount()
        // stays zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.promotion_title)).getText().toString());
        }
        // pushed ones first, the newer (_ts) first; then the rest in priority order; the expired one is left out
        assertEquals(Arrays.asList("Demo 10% Off Team Store", "Demo In-Stadium Soda Deal", "Demo Free Popcorn"), names);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, offers.findViewById(R.id.no_offers_title).getVisibility());

        // Row index 1 is the soda deal in the order asserted above. Its click starts the detail
        // page with the promotion's AppContext parcelled under MainActivity.APP_CONTEXT.
        list.getChildAt(1).performClick();
        Intent detail = Shadows.shadowOf(offers).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), detail.getComponent().getClassName());
        AppContext context = Parcels.unwrap(detail.getParcelableExtra(MainActivity.APP_CONTEXT));
        assertEquals(ViewType.PROMOTION, context.getViewType());
        assertEquals("demo-promo-3", context.getId());

        // the page left before its detail answer: the late answer finds it gone and draws nothing
        ActivityController<ContentActivity> page = Robolectric.buildActivity(ContentActivity.class, detail).setup();
        PromotionFragment shown = (PromotionFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.content_view);
        // Pausing, stopping and destroying the page before calling onSuccess reproduces an answer
        // that arrives after the screen is gone. The test passes only if that call returns without
        // throwing.
        page.pause().stop().destroy();
        shown.onSuccess(null);
    }

    @Test
    public void anExclusiveOfferRefusesAWrongCodeAndTheRightOneShowsTheOffer() throws Exception {
        RedeemablesActivity offers = Robolectric.buildActivity(RedeemablesActivity.class, openFromMenu(home(), R.id.redeemables)).setup().get();
        RecyclerView list = offers.findViewById(R.id.redeemables_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick(); // the Soda Deal, whose code is HAWKS
        ContentActivity detail = Robolectric.buildActivity(ContentActivity.class, Shadows.shadowOf(offers).getNextStartedActivity()).setup().get();
        View gate = detail.findViewById(R.id.exclusive_content_container);
        View redeem = detail.findViewById(R.id.redeemButton);
        assertEquals(View.VISIBLE, gate.getVisibility());

        ((EditText) detail.findViewById(R.id.exclusiveCodeEditText)).setText("eagles");
        redeem.performClick();
        // A wrong code shows the error text and leaves the gate over the offer.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.errorTextView).getVisibility());
        assertEquals(View.VISIBLE, gate.getVisibility());
        ((EditText) detail.findViewById(R.id.exclusiveCodeEditText)).setText("hawks");
        // The accepted code is typed in lower case while the offer's code is upper case, so this
        // also checks that the comparison ignores case.
        redeem.performClick();
        assertEquals(View.GONE, gate.getVisibility()); // the gate no longer covers the offer
    }

    @Test
    public void faqFromTheMenuShowsTheStoredFaq() throws Exception {
        Intent opened = openFromMenu(home(), R.id.faq);
        assertEquals(FaqActivity.class.getName(), opened.getComponent().getClassName());

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, opened).setup().get();
        WebView web = faq.findViewById(R.id.webview_faq);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, faq.findViewById(R.id.no_data_message_textview).getVisibility());
        // The page is filled through loadDataWithBaseURL, so the shadow's record of the last such
        // call holds the stored FAQ's HTML.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>Demo FAQ</h2>"));
    }
}
