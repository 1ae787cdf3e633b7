package com.ixmerex.fan.app.fragment;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivityTestAccess;
import com.ixmerex.fan.app.activity.video.VideoActivity;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.fragment.event_detail.GameDetailTabStatsFragment;
import com.ixmerex.fan.app.rewards.CheckInManager;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.model.realm.RewardsTransaction;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.aws.AwsCallManager;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import stubs.StubServer;

/** The on-demand videos and a promotion's detail, opened from the home screen's cards. */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    @After
    public void stopServer() throws Exception {
        StubServer.stop();
        // the check-in's account and transaction are the run's store: leave none for the next test
        Field store = Realm.class.getDeclaredField("STORE");
        store.setAccessible(true);
        synchronized (Realm.class) {
            ((Map<?, ?>) store.get(null)).remove(MobileUser.class);
            ((Map<?, ?>) store.get(null)).remove(RewardsTransaction.class);
        }
    }

    private static ContentActivity openCard(HomeActivity home, String title) {
        ViewGroup cards = home.findViewById(R.id.home_cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (title.contentEquals(((TextView) cards.getChildAt(i).findViewById(R.id.home_card_title)).getText())) {
                cards.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ContentActivity.class, opened).setup().get();
    }

    /** The list's row at position, as its adapter draws it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void videosCardListsTheStoredVideosAndARowPlaysItsUrl() throws Exception {
        ContentActivity screen = openCard(LoadingActivityTestAccess.syncAndOpenHome(), "Videos");
        RecyclerView list = screen.findViewById(R.id.video_items);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Demo Hawks Season Preview", row(list, 0).findViewById(R.id.video_title) instanceof TextView
                ? ((TextView) row(list, 0).findViewById(R.id.video_title)).getText().toString() : null);
        View second = row(list, 1);
        assertEquals("Demo Hawks Top Plays", ((TextView) second.findViewById(R.id.video_title)).getText().toString());

        second.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/fan/video/demo-video-2.m3u8", started.getStringExtra(VideoActivity.VIDEO_URL));
    }

    @Test
    public void promotionCardShowsThePromotionsNameDescriptionAndLink() throws Exception {
        ContentActivity screen = openCard(LoadingActivityTestAccess.syncAndOpenHome(), "Demo Free Popcorn");
        TextView name = screen.findViewById(R.id.promoName);
        assertEquals("Demo Free Popcorn", name.getText().toString());
        // the promo-detail answer from the stand-in redraws the page and hides the progress bar
        idleUntil(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("Demo Free Popcorn", name.getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) screen.findViewById(R.id.rich_description));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Seed offer: Demo Free Popcorn."));
        assertEquals("http://127.0.0.1:18080/fan/pages/offer.html",
                ((TextView) screen.findViewById(R.id.merchant_url)).getText().toString());
        // the seed's "no expiry" value: no expiry line
        assertEquals(View.GONE, screen.findViewById(R.id.expirationDate).getVisibility());
    }

    @Test
    public void eventsCardListsTheStoredGamesAndActsEarliestFirst() throws Exception {
        ContentActivity screen = openCard(LoadingActivityTestAccess.syncAndOpenHome(), "Events");
        android.widget.ListView list = screen.findViewById(R.id.events_list);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Demo Marching Band Concert", list.getAdapter().getItem(0));
        assertEquals("Demo Hawks Football vs. Demo Owls", list.getAdapter().getItem(1));
        assertEquals("Demo Hawks Basketball vs. Demo Foxes", list.getAdapter().getItem(4));
    }

    /** The seed's football game, opened from the Events card's list, once the game detail call is done. */
    private static com.ixmerex.fan.app.activity.EventDetailActivity openFootballGame() throws Exception {
        return openGame(1);
    }

    private static com.ixmerex.fan.app.activity.EventDetailActivity openGame(int row) throws Exception {
        return openGameController(row).get();
    }

    private static ActivityController<EventDetailActivity> openGameController(int row) throws Exception {
        ContentActivity events = openCard(LoadingActivityTestAccess.syncAndOpenHome(), "Events");
        android.widget.ListView list = events.findViewById(R.id.events_list);
        list.performItemClick(null, row, row);
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(com.ixmerex.fan.app.activity.EventDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<EventDetailActivity> controller = Robolectric.buildActivity(EventDetailActivity.class, opened).setup();
        EventDetailActivity screen = controller.get();
        // the game detail answer from the stand-in hides the progress bar and draws the header
        idleUntil(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && screen.findViewById(R.id.game_header_name) != null);
        return controller;
    }

    @Test
    public void anEventsRowOpensTheGameWithItsHeaderTabsAndMediaAfterTheGameDetailCall() throws Exception {
        com.ixmerex.fan.app.activity.EventDetailActivity screen = openFootballGame();
        assertEquals("Demo Hawks Football vs. Demo Owls", ((TextView) screen.findViewById(R.id.game_header_name)).getText().toString());
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tabGameDetail);
        // the seed game has statistics for both sides, so the stats tab comes first
        assertEquals(3, tabs.getTabCount());
        assertEquals("Stats", tabs.getTabAt(0).getText().toString());
        assertEquals("Chatter", tabs.getTabAt(2).getText().toString());
        TextView stats = null;
        for (androidx.fragment.app.Fragment detail : screen.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : detail.getChildFragmentManager().getFragments()) {
                stats = tab instanceof GameDetailTabStatsFragment ? (TextView) tab.getView() : stats;
            }
        }
        assertEquals("Team statistics\nTotal yards: 312\n\nOpponent statistics\nTotal yards: 275", stats.getText().toString());
        assertEquals("Demo Hawks Football vs. Demo Owls", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("Demo Hawks Radio", ((TextView) screen.findViewById(R.id.audio_station_name)).getText().toString());
    }

    @Test
    public void theMediaTabsTicketsAndWatchRowsOpenTheEventsUrls() throws Exception {
        com.ixmerex.fan.app.activity.EventDetailActivity screen = openFootballGame();
        screen.findViewById(R.id.get_tickets).performClick();
        assertEquals("http://127.0.0.1:18080/fan/pages/tickets.html", shadowOf(screen).getNextStartedActivity().getDataString());
        ((View) screen.findViewById(R.id.video_station_name).getParent()).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/fan/video/pregame.m3u8", video.getStringExtra(VideoActivity.VIDEO_URL));
    }

    /** The basketball team sells through Ticketmaster: the lookup finds the event at the team's venue, though more than a page of other events fall on that day. */
    @Test
    public void aTicketmasterTeamsGameGetsItsTicketsUrlFromTheLookup() throws Exception {
        com.ixmerex.fan.app.activity.EventDetailActivity screen = openGame(4);
        View tickets = screen.findViewById(R.id.get_tickets);
        idleUntil(() -> tickets.getVisibility() == View.VISIBLE);
        tickets.performClick();
        // ButterKnife's click debounce turns itself back on from the main looper
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:18080/fan/pages/tickets.html?tm=demo-tm-event-1", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** The lookup's answer reaches the media tab on the main thread, the only one that may change its views. */
    @Test
    public void theTicketmasterLookupAnswersOnTheMainThread() throws Exception {
        LoadingActivityTestAccess.syncAndOpenHome();
        Thread[] answeredOn = new Thread[1];
        TicketmasterCallback callback = new TicketmasterCallback();
        callback.setFragment(new EventDetailTabMediaFragment() {
            @Override
            public void enableGetTicketsButton(boolean enable) {
                answeredOn[0] = Thread.currentThread();
            }
        });
        callback.setVenueId("demo-tm-arena");
        TicketmasterService lookup = new TicketmasterService();
        lookup.setEvent(App.dataService().fetchGame("demo-game-2"));
        lookup.getEventIdFromEventDetails(callback);
        idleUntil(() -> answeredOn[0] != null);
        assertEquals(android.os.Looper.getMainLooper().getThread(), answeredOn[0]);
    }

    @Test
    public void eachScreenShowsOnlyTheToolbarItemsOfItsViewType() throws Exception {
        ContentActivity screen = openCard(LoadingActivityTestAccess.syncAndOpenHome(), "Videos");
        Menu menu = screen.getMenu();
        // the Videos page offers none of the seven items: search and the offers are the home's
        int[] items = {R.id.calendar_list, R.id.share, R.id.map, R.id.redeemables, R.id.search, R.id.tickets, R.id.multi_arena};
        for (int item : items) {
            assertEquals(false, menu.findItem(item).isVisible());
        }
        assertTrue(com.ixmerex.fan.app.model.ViewType.HOME.showSearchMenu());
        assertTrue(com.ixmerex.fan.app.model.ViewType.HOME.showRedeemablesMenu());
        assertTrue(com.ixmerex.fan.app.model.ViewType.EVENTS.showCalendarMenu());
        assertTrue(com.ixmerex.fan.app.model.ViewType.PLACE.showMapMenu());
    }

    /** The game's media tab for a validated rewards fan at the stadium during the game, its check-in card offered. */
    private static ActivityController<EventDetailActivity> checkInCard() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        boolean[] signedIn = new boolean[1];
        AccountManager.getInstance(app).authenticate("fan@example.com", new AccountManager.AuthenticationCallback() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure(String message) { }
        });
        idleUntil(() -> signedIn[0]);
        assertEquals(200, ((HttpURLConnection) new URL(StubServer.BASE_URL + "fan/mobile/validate?email=fan%40example.com").openConnection()).getResponseCode());
        AwsCallManager account = new AwsCallManager(app);
        account.addCall("account data");
        account.doCalls(null);
        idleUntil(() -> App.dataService().fetchAccountData() != null);

        // at the stadium (Demo Stadium: 500 m around 40, -83); CheckInManager keeps the location
        // service of the application it first met, so it is made again for this test's application
        Field checkIns = CheckInManager.class.getDeclaredField("instance");
        checkIns.setAccessible(true);
        checkIns.set(null, null);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.001);
        here.setLongitude(-83.0);
        shadowOf(locations).simulateLocation(here);

        ActivityController<EventDetailActivity> controller = openGameController(1);
        EventDetailActivity screen = controller.get();
        // the app reads the real clock: the stored game is moved to have started half an hour ago,
        // the media page rebuilt from the store and the card's state set again on resume
        Gson gson = new Gson();
        JsonObject game = gson.toJsonTree(App.dataService().fetchGame("demo-game-1")).getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        game.addProperty("epoch", now - 1800);
        game.addProperty("endEpoch", now + 7200);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(gson.fromJson(game, Game.class)));
        realm.close();
        for (androidx.fragment.app.Fragment detail : screen.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : detail.getChildFragmentManager().getFragments()) {
                if (tab instanceof EventDetailTabMediaFragment) {
                    ((EventDetailTabMediaFragment) tab).update();
                }
            }
        }
        controller.pause().resume();
        assertEquals("10pts " + screen.getString(R.string.check_in), ((TextView) screen.findViewById(R.id.check_in_button_text)).getText().toString());
        return controller;
    }

    /** A validated rewards fan at the stadium during the game: the card's tap checks in and the points come back. */
    @Test
    public void aSignedInFanInTheWindowAndAtTheVenueChecksInFromTheMediaTab() throws Exception {
        EventDetailActivity screen = checkInCard().get();
        screen.findViewById(R.id.rewards_check_in).performClick();
        TextView status = screen.findViewById(R.id.check_in_status);
        idleUntil(() -> status.getText().toString().equals(screen.getString(R.string.check_in_status_checked_in)));
        // the stand-in added the game's 10 points to the seed account's 120
        assertEquals(Integer.valueOf(130), App.dataService().fetchAccountData().getPoints());
        assertTrue(App.dataService().getTransactionForId("demo-game-1") != null);
    }

    /** The fan leaves the game before the check-in's answer: the answer finds the tab gone and is dropped. */
    @Test
    public void aCheckInAnsweredAfterTheFanLeftIsDropped() throws Exception {
        ActivityController<EventDetailActivity> controller = checkInCard();
        controller.get().findViewById(R.id.rewards_check_in).performClick();
        controller.pause().stop().destroy();
        Thread.sleep(1000); // the stand-in's answer, which comes to the main thread
        ShadowLooper.idleMainLooper(); // throws if the answer reaches for the gone tab's resources
    }
}
