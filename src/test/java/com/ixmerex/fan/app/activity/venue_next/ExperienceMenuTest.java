/*
 * Drives the in-venue experiences screen against the stub server: choosing a menu lists its
 * experiences, the event date sheet narrows that list, an event picked on one menu is dropped on a
 * menu that lacks it, and navigation arguments open a menu directly. Each test clears the core
 * singleton's environment, user and web socket before it starts and stops the stub server after it
 * ends, so no test inherits another's session. The static helpers shown, experiences and dateSheet
 * are shared with other tests in the package. Waits go through idleUntil, because rows and sheets
 * appear only after queued main-looper work has run.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorderui.experience.ExperienceEventDateFragment;
import com.ixmerex.fan.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The venue's experiences and their event date sheet, from the in-venue experiences route against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceMenuTest {

    @Before
    public void noEarlierStart() {
        // Cleared before each test so that openInVenue's startup never begins from state left
        // behind by an earlier test.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        // Runs after each test whether it passed or failed, so the next test never meets this
        // test's server.
        StubServer.stop();
    }

    static List<String> shown(View view) {
        // texts gathers every string in the view tree, and blank ones are removed so the expected
        // lists hold only strings with words, for example the four texts of a row without its
        // empty labels.
        List<String> texts = texts(view);
        texts.removeIf(String::isEmpty);
        return texts;
    }

    static RecyclerView experiences(CyneTorActivity activity) {
        // Null until the menu fragment has inflated, so every caller checks for null inside
        // idleUntil before it counts children.
        return activity.findViewById(ResourceIds.menuRecyclerView);
    }

    static Fragment dateSheet(CyneTorActivity activity) {
        // A date fragment counts only once its view exists, so a sheet that is still being built
        // or has been torn down is skipped.
        for (Fragment f : MenuScreenTest.screens(activity).getFragments()) {
            if (f instanceof ExperienceEventDateFragment && f.getView() != null) {
                return f;
            }
        }
        // The null result makes idleUntil keep polling until the sheet has shown.
        return null;
    }

    @Test
    public void theToursMenuListsItsExperiencesWithPricesAndAnotherDateChangesTheList() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        assertEquals(R.id.cyneTorExperiencesFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
        // waitForStands waits for two stands and returns their texts; the first stand, whose texts
        // are Tours and Venue Experiences, is clicked next.
        assertEquals(List.of("Tours", "Venue Experiences", "VIP experiences", "Venue VIP Lounge"), CyneTorActivityTest.waitForStands(activity, 2));

        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        // Three rows when no event is picked: Stadium Tour, Warm-up Viewing and Meet the Players.
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 3);
        // no event picked yet: each experience at its earliest event's price
        assertEquals(List.of("STADIUM TOUR", "Walk the tunnel onto the field", "$25.00", "3 remaining",
                "WARM-UP VIEWING", "FREE", "MEET THE PLAYERS", "$50.00"), shown(experiences(activity)));

        // The update button opens the event date sheet on the screens' fragment manager.
        activity.findViewById(ResourceIds.experience_update_button).performClick();
        idleUntil(() -> dateSheet(activity) != null);
        RecyclerView dates = dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_recyclerview);
        // Four children: the January header at 0, Season Opener at 1, the February header at 2 and
        // Rivalry Night at 3.
        idleUntil(() -> dates.getChildCount() == 4);
        assertEquals(List.of("Events in JANUARY 2030", "1", "TUE", "SEASON OPENER", "7:00 PM",
                "Events in FEBRUARY 2030", "14", "THU", "RIVALRY NIGHT", "8:00 PM"), shown(dates));
        // Index 3 is the Rivalry Night row, following the order asserted just above.
        dates.getChildAt(3).performClick();
        dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_done_button).performClick();
        // Idling lets the sheet deliver its result and dismiss before the narrowed list is
        // awaited.
        ShadowLooper.idleMainLooper();

        // Rivalry Night offers two of the three experiences: Warm-up Viewing drops out, and the "3
        // remaining" text goes with it.
        idleUntil(() -> experiences(activity).getChildCount() == 2);
        assertEquals(List.of("STADIUM TOUR", "Walk the tunnel onto the field", "$25.00", "MEET THE PLAYERS", "$50.00"),
                shown(experiences(activity)));
        // The header shows the picked event's name in title case, while the sheet lists it in
        // capitals.
        assertEquals("Rivalry Night", ((TextView) activity.findViewById(ResourceIds.experience_event_name_textview)).getText().toString());

        // Done reports the picked event once: the sheet's dismissal adds no second report
        List<Integer> reported = new ArrayList<>();
        // The listener only appends positions, so the list's length counts how many reports
        // arrive.
        ExperienceEventDateFragment sheet = ExperienceEventDateFragment.Companion.newInstance(null, -1, (event, position) -> reported.add(position));
        sheet.show(MenuScreenTest.screens(activity), "dates");
        idleUntil(() -> sheet.getView() != null);
        sheet.getView().findViewById(ResourceIds.experience_event_date_done_button).performClick();
        ShadowLooper.idleMainLooper();
        // A single entry whose value, 3, is the same position as the Rivalry Night row clicked
        // earlier.
        assertEquals(List.of(3), reported);
    }

    /** The sheet made again by the system (a rotation) has no listener left: it closes instead of crashing. */
    @Test
    public void theDateSheetMadeAgainByTheSystemCloses() {
        // A bare AppCompatActivity hosts the sheet, so nothing from the app's own activity takes
        // part in the recreation.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_Ordering); // the in-venue screen's theme
        // The theme is set before setup, so it is in place when the host's views inflate.
        host.setup();
        // The listener lambda belongs to this instance only, and the framework's rebuilt copy of
        // the fragment will not have it.
        ExperienceEventDateFragment.Companion.newInstance(null, -1, (event, position) -> { }).show(host.get().getSupportFragmentManager(), "dates");
        ShadowLooper.idleMainLooper();
        // Recreation destroys and rebuilds the host, and its fragment manager restores the sheet
        // under the same tag.
        host.recreate();
        ShadowLooper.idleMainLooper();
        // No fragment left under the tag shows that the restored sheet dismissed itself.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("dates"));
    }

    @Test
    public void anEventPickedOnOneMenuGivesWayOnAnotherMenu() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 2);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 3);
        activity.findViewById(ResourceIds.experience_update_button).performClick();
        idleUntil(() -> dateSheet(activity) != null);
        RecyclerView dates = dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_recyclerview);
        idleUntil(() -> dates.getChildCount() == 4);
        dates.getChildAt(3).performClick();
        dateSheet(activity).getView().findViewById(ResourceIds.experience_event_date_done_button).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> experiences(activity).getChildCount() == 2);

        // Rivalry Night is no event of the VIP menu: its experiences all show
        CyneTorActivityTest.navController(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        CyneTorActivityTest.waitForStands(activity, 2);
        // Child 1 is the second stand, the VIP menu.
        CyneTorActivityTest.standsList(activity).getChildAt(1).performClick();
        // Four rows means the earlier Rivalry Night pick filtered nothing out on this menu.
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 4);
        // The empty-state title stays hidden, so the carried-over event did not leave the menu
        // blank.
        assertEquals(View.GONE, activity.findViewById(ResourceIds.experience_menu_title_empty_state).getVisibility());
        assertTrue(shown(experiences(activity)).containsAll(List.of("FIELD PASS", "LOCKER TOUR")));
    }

    @Test
    public void theHostsLinkOpensAMenuByItsIdAtTheLinkedEvent() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 2);
        // Opens a menu by its id with a default event id, skipping the stands list entirely.
        CyneTorActivityTest.navController(activity).navigate(com.ixmerex.fan.app.AppNavigationDirections.actionStartToExperienceMenu()
                .setToMenuId("menu-tours").setDefaultEventId("event-tours-rivalry"));
        // Two rows, the same list seen after picking Rivalry Night by hand.
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 2);
        assertEquals(List.of("STADIUM TOUR", "Walk the tunnel onto the field", "$25.00", "MEET THE PLAYERS", "$50.00"),
                shown(experiences(activity)));
        // The stand name header shows the menu's title in capitals.
        assertEquals("VENUE EXPERIENCES", ((TextView) activity.findViewById(ResourceIds.standNameTextView)).getText().toString());
    }

    @Test
    public void aHostsNavigationOpensTheSelectedMenu() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        CyneTorActivityTest.waitForStands(activity, 2);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 3);

        // a host with its own navigation opens the experience menu of the selected stand
        android.os.Bundle source = new android.os.Bundle();
        // The launch-source key and value that a host's own navigation controller passes.
        source.putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER");
        // Navigates by action id with only that bundle and no menu id, so the screen falls back to
        // the stand already selected.
        CyneTorActivityTest.navController(activity).navigate(R.id.action_start_to_experience_menu, source);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> experiences(activity) != null && experiences(activity).getChildCount() == 3);
        // Tours is the stand clicked at the start of this test.
        assertEquals("Tours", ((TextView) activity.findViewById(ResourceIds.pickUpTextView)).getText().toString());
    }
}
