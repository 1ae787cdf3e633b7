/*
 * Walks from the home screen into roster detail, team and concession lists, the map and its place
 * detail, the search box, a team's tickets menu, and static ads. Each test begins with home(), a
 * full launcher sync against the stub server; helpers tap a home card by title, build the activity
 * a recorded intent starts after checking its class, type into search, and read the dropdown's
 * titles. Search tests advance the main looper's clock past the box's debounce before waiting for
 * the answer. Analytics events are recorded by a shadow agent whose static list is cleared before
 * each test and counted by event name and parameter.
 */
package com.ixmerex.fan.app.activity;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.app.widget.TagArrayAdapter;
import com.ixmerex.fan.app.widget.TagTextView;
import com.ixmerex.fan.model.AppContext;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Roster detail, map place detail, search and static ads, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class OtherScreensTest {

    @Before
    public void clearEvents() {
        // The list is static, so without clearing it, counts would include events logged by
        // earlier tests.
        ShadowFlurryAgent.events.clear();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The launcher's sync against the stand-in, then the home screen it opens. */
    private static HomeActivity home() throws Exception {
        // Started here and stopped by the @After method.
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /**
     * Clicks every card whose title matches, then returns the next intent recorded as started by
     * home, or null when nothing was started.
     */
    private static Intent tapCard(HomeActivity home, String title) {
        ViewGroup cards = home.findViewById(R.id.home_cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (title.contentEquals(((TextView) cards.getChildAt(i).findViewById(R.id.home_card_title)).getText())) {
                cards.getChildAt(i).performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The intent's target is checked before building, so a wrong route fails as a class mismatch
     * rather than a cast error; the drain lets the new activity's posted setup run.
     */
    private static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the home screen's search box (opened by the toolbar's search item). */
    private static TagTextView search(HomeActivity home, String keyword) {
        TagTextView searchText = home.findViewById(R.id.search_text);
        // A null adapter is taken to mean the box is not open yet, so the toolbar's search item is
        // clicked; later calls only replace the text.
        if (searchText.getAdapter() == null) {
            shadowOf(home).clickMenuItem(R.id.search);
        }
        searchText.setText(keyword);
        return searchText;
    }

    /** Lets the search box's debounce pass, then the stand-in's answer come. */
    private static List<String> answered(TagTextView searchText) throws Exception {
        // Advances the main looper's clock by 500 ms; the next test shows a 300 ms pause does not
        // send a query, so the debounce lies between the two.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Waits until the dropdown lists at least one title.
        idleUntil(() -> !titles(searchText).isEmpty());
        return titles(searchText);
    }

    private static List<String> titles(TagTextView searchText) {
        TagArrayAdapter adapter = (TagArrayAdapter) searchText.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static Intent choose(HomeActivity home, TagTextView searchText, String title) {
        // The listener is called directly with the title's position and null parent and view, so
        // only the position carries the choice.
        searchText.getOnItemClickListener().onItemClick(null, null, titles(searchText).indexOf(title), 0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void searchListsTheStandInsTagsAfterTheDebounceAndOpensTheChosenOne() throws Exception {
        HomeActivity home = home();
        TagTextView searchText = search(home, "football");
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_bar).getVisibility());

        assertEquals(List.of("Demo Hawks Football"), answered(searchText));
        Intent result = choose(home, searchText, "Demo Hawks Football");
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        AppContext context = Parcels.unwrap(result.getParcelableExtra(MainActivity.APP_CONTEXT));
        // Choosing the team opens the search result screen with a TEAM context for the team's id.
        assertEquals(ViewType.TEAM, context.getViewType());
        assertEquals("demo-football", context.getId());
    }

    @Test
    public void searchWaitsForTypingToPauseAndSendsOnlyTheLastText() throws Exception {
        HomeActivity home = home();
        TagTextView searchText = search(home, "sam");
        // Only 300 ms pass before the text changes, so the first query must not be sent and the
        // wait starts over for the second.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        search(home, "grill");
        assertEquals(List.of("Demo Grill"), answered(searchText));
        // A real sleep and another second of looper time give any late answer for the earlier text
        // time to arrive; the list must still hold only the grill result.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(List.of("Demo Grill"), titles(searchText));

        // Clearing, then typing a phrase that matches nothing, must produce a single row holding
        // the app's no-results string.
        search(home, "");
        search(home, "nothing like this");
        assertEquals(List.of(home.getString(R.string.no_results)), answered(searchText));
    }

    @Test
    public void aSeedPlayersRosterDetailOpensWithItsBio() throws Exception {
        HomeActivity home = home();
        TagTextView searchText = search(home, "football");
        answered(searchText);
        SearchResultActivity result = open(SearchResultActivity.class, choose(home, searchText, "Demo Hawks Football"));
        TeamActivity team = open(TeamActivity.class, shadowOf(result).getNextStartedActivity());

        ViewGroup roster = team.findViewById(R.id.team_roster);
        // The seeded football team has one roster entry, whose detail shows the name, bio and
        // toolbar title.
        assertEquals(1, roster.getChildCount());
        roster.getChildAt(0).performClick();
        RosterDetailActivity detail = open(RosterDetailActivity.class, shadowOf(team).getNextStartedActivity());

        assertEquals("Sam Rivera", text(detail, R.id.roster_detail_name));
        assertEquals("Sam is from Springfield. Quarterback, in his third season.", text(detail, R.id.roster_detail_bio));
        assertEquals("Sam Rivera", detail.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theTeamsAndAPlacesCardListTheirItemsAndAChosenPlayerOpensTheRoster() throws Exception {
        HomeActivity home = home();
        ContentActivity teams = open(ContentActivity.class, tapCard(home, "Teams"));
        ListView list = teams.findViewById(R.id.events_list);
        // Three teams are listed; a click at position 1 picks the second, whose content screen
        // then starts the team detail.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        ContentActivity team = open(ContentActivity.class, shadowOf(teams).getNextStartedActivity());
        assertEquals("Demo Hawks Basketball", text(open(TeamActivity.class, shadowOf(team).getNextStartedActivity()), R.id.detail_title));

        ContentActivity concessions = open(ContentActivity.class, tapCard(home, "Concessions"));
        list = concessions.findViewById(R.id.events_list);
        assertEquals(2, list.getAdapter().getCount());
        // The list's items are the place names themselves; the second one opens its place detail.
        assertEquals("Demo Grill", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        assertEquals("Demo Snack Bar", text(open(ContentActivity.class, shadowOf(concessions).getNextStartedActivity()), R.id.place_name));

        TagTextView searchText = search(home, "sam");
        answered(searchText);
        // A player found by search opens roster detail straight from the search result screen.
        SearchResultActivity result = open(SearchResultActivity.class, choose(home, searchText, "Sam Rivera"));
        assertEquals("Sam Rivera", text(open(RosterDetailActivity.class, shadowOf(result).getNextStartedActivity()), R.id.roster_detail_name));
    }

    /** A team's toolbar offers its tickets: the school's ticketing options, as fanx://tickets/all opens them. */
    @Test
    public void aTeamsTicketsItemOpensTheTicketingOptions() throws Exception {
        HomeActivity home = home();
        TagTextView searchText = search(home, "football");
        answered(searchText);
        SearchResultActivity result = open(SearchResultActivity.class, choose(home, searchText, "Demo Hawks Football"));
        TeamActivity team = open(TeamActivity.class, shadowOf(result).getNextStartedActivity());

        // The team's toolbar shows a tickets item, and clicking it starts the ticketing options
        // screen.
        assertTrue(team.getMenu().findItem(R.id.tickets).isVisible());
        shadowOf(team).clickMenuItem(R.id.tickets);
        assertEquals(TicketsAndPassesActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMapCardOpensTheMapWhosePlacesOpenTheirDetail() throws Exception {
        HomeActivity home = home();
        ContentActivity content = open(ContentActivity.class, tapCard(home, "Map"));
        MapActivity map = open(MapActivity.class, shadowOf(content).getNextStartedActivity());
        // The Map card's content screen starts the map and finishes itself.
        assertTrue(content.isFinishing());

        RecyclerView places = map.findViewById(R.id.markerFilterList);
        // Measuring and laying out at 480 by 800 px binds the visible rows, so
        // findViewHolderForAdapterPosition can return the first one; it returns null for a
        // position with no bound holder.
        places.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 480, 800);
        // Four places are listed, the first being the gate whose detail screen is then opened.
        assertEquals(4, places.getAdapter().getItemCount());
        View first = places.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Demo Gate A", ((TextView) first).getText().toString());
        first.performClick();
        MapPlaceDetailActivity detail = open(MapPlaceDetailActivity.class, shadowOf(map).getNextStartedActivity());

        assertEquals("Demo Gate A", text(detail, R.id.place_name));
    }

    @Test
    public void theMapsStaticAdShowsAndItsImpressionAndTapAreLogged() throws Exception {
        HomeActivity home = home();
        ContentActivity content = open(ContentActivity.class, tapCard(home, "Map"));
        MapActivity map = open(MapActivity.class, shadowOf(content).getNextStartedActivity());
        StaticAd ad = map.findViewById(R.id.mapStaticAd);

        assertEquals(View.VISIBLE, ad.getVisibility());
        // Showing the map logs exactly one impression for the map ad, and one tap logs exactly one
        // tap event.
        assertEquals(1, count("static_ad_impression", "ad_id=demo-ad-map"));
        ad.performClick();
        assertEquals(1, count("static_ad_tap", "ad_id=demo-ad-map"));
    }

    @Test
    public void aStaticAdFallsBackToShorterUnitsAndOnlyLogsNewImpressions() throws Exception {
        HomeActivity home = home();
        StaticAd ad = new StaticAd(home);
        ad.setupAd(StaticAd.EVENT, "demo-football");
        ad.performClick();
        // The ad id logged on each tap shows which ad a unit and id resolved to: the event unit
        // with a team id gives the events ad, the map unit with a level id gives the map ad.
        assertEquals(1, count("static_ad_tap", "ad_id=demo-ad-events"));

        StaticAd mapAd = new StaticAd(home);
        mapAd.setupAd(StaticAd.MAP, "level-2");
        mapAd.performClick();
        assertEquals(1, count("static_ad_tap", "ad_id=demo-ad-map"));

        // Going active twice logs one impression; going inactive and active again logs a second,
        // so the count goes from 1 to 2.
        mapAd.setActive(true);
        mapAd.setActive(true);
        assertEquals(1, count("static_ad_impression", "ad_id=demo-ad-map"));
        mapAd.setActive(false);
        mapAd.setActive(true);
        assertEquals(2, count("static_ad_impression", "ad_id=demo-ad-map"));
    }

    private static int count(String event, String param) {
        int n = 0;
        for (String logged : ShadowFlurryAgent.events) {
            // Entries begin with the event name and a space, so one name cannot match a longer
            // name with the same prefix; the parameter may appear anywhere in the entry.
            if (logged.startsWith(event + " ") && logged.contains(param)) {
                n++;
            }
        }
        return n;
    }
}
