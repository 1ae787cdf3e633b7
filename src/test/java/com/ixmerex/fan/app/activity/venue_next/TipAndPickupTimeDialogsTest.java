/*
 * Opens each dialog on a host activity, drives it as a user would, and checks what it reports
 * through its callback or delegate. The custom tip dialog turns typed amounts into cents and stays
 * open on input it can't parse; when an activity recreate rebuilds it, it removes itself. The
 * pickup time picker reads today's slots from StandMenuViewModel for the stand selected in
 * StandsViewModel, lists only slots that serve a menu, and on close reports and stores the dialed
 * time. showTimePicker sets up that shared state and the static picked list, and the number sheet
 * reports the dialed quantity on its button.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.openInVenue;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.waitForStands;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.menu.model.Stand;
import app.menu.model.TimeSlot;
import app.resources.ResourceIds;
import app.tip.TipSuggestionItem;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.ui.NumberPickerBottomSheetDialogFragment;
import com.cynetor.vnorderui.orders.CustomTipDialogFragment;
import com.cynetor.vnorderui.orders.StandMenuViewModel;
import com.cynetor.vnorderui.orders.TimePickerDelegate;
import com.cynetor.vnorderui.orders.TimePickerFragment;
import com.cynetor.vnorderui.stands.StandsAdapter;
import com.cynetor.vnorderui.stands.StandsViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The checkout's custom tip and pickup time dialogs and the order summary's number sheet, shown from the in-venue activity. */
@RunWith(RobolectricTestRunner.class)
public class TipAndPickupTimeDialogsTest {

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
    public void aCustomTipIsReportedInWholeCentsAndBadInputKeepsTheDialogOpen() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        waitForStands(activity, 3); // the screen's own calls done before the server stops
        List<Integer> received = new ArrayList<>();
        // Collects every cents value reported by both dialogs below, so the last check sees the
        // values in order.
        Function1<Integer, Unit> callback = cents -> {
            received.add(cents);
            return Unit.INSTANCE;
        };
        // 250 is the suggestion's amount in cents, shown in the field as 2.50.
        CustomTipDialogFragment dialog = new CustomTipDialogFragment(new TipSuggestionItem(250, "Custom", false, true, 3), callback);
        dialog.show(activity.getSupportFragmentManager(), "PaymentFragment");
        ShadowLooper.idleMainLooper();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        EditText amount = alert.findViewById(ResourceIds.tip_edit_text);
        assertEquals("2.50", amount.getText().toString());

        // Text that doesn't parse sets an error on the field, keeps the dialog showing and
        // triggers no callback.
        amount.setText("ten");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(alert.isShowing());
        assertNotNull(amount.getError());
        assertTrue(received.isEmpty());

        // The third decimal is cut, not rounded: 12.345 reports 1234, not 1235, and the dialog
        // closes.
        amount.setText("12.345");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1234), received);
        assertFalse(alert.isShowing());

        // 1.13 is 113 cents, though 1.13 * 100 in doubles is 112.99...
        CustomTipDialogFragment again = new CustomTipDialogFragment(new TipSuggestionItem(250, "Custom", false, true, 3), callback);
        again.show(activity.getSupportFragmentManager(), "PaymentFragment");
        ShadowLooper.idleMainLooper();
        AlertDialog second = (AlertDialog) again.getDialog();
        ((EditText) second.findViewById(ResourceIds.tip_edit_text)).setText("1.13");
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1234, 113), received);
    }

    /** The dialog made again by the system (a rotation) has lost its tip and callback: it closes instead of crashing. */
    @Test
    public void aCustomTipDialogMadeAgainByTheSystemCloses() {
        // recreate rebuilds the activity, and the restored fragment is made by the system rather
        // than by the constructor call used here.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CustomTipDialogFragment(new TipSuggestionItem(250, "Custom", false, true, 3), cents -> Unit.INSTANCE)
                .show(host.get().getSupportFragmentManager(), "tip");
        ShadowLooper.idleMainLooper();
        host.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("tip"));
    }

    /**
     * Holds the times the picker's delegate reports; the picker tests share it and showTimePicker
     * clears it, so each test sees only its own picker's reports.
     */
    private static List<String> picked = new ArrayList<>();

    /**
     * Waits for the three stands, selects the one with the given uuid in the activity-scoped
     * StandsViewModel, then shows a new picker whose delegate appends to picked. If no stand
     * matches, nothing is selected. getTag() is called before the picker is added, so it gives
     * null and the picker is added without a tag.
     */
    private static TimePickerFragment showTimePicker(CyneTorActivity activity, String standUuid) throws Exception {
        waitForStands(activity, 3);
        // ViewModelProvider on the activity returns the instance held for that activity, the same
        // one that later lookups in the test get.
        StandsViewModel stands = new ViewModelProvider(activity).get(StandsViewModel.class);
        // the stand a row tap selects (StandSelectionHandler), from the list's own stands
        for (Stand stand : ((StandsAdapter) CyneTorActivityTest.standsList(activity).getAdapter()).getStands()) {
            if (standUuid.equals(stand.getUuid())) {
                stands.setSelectedStand(stand);
            }
        }
        picked.clear();
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setDelegate((TimePickerDelegate) text -> picked.add(text));
        timePicker.show(activity.getSupportFragmentManager(), timePicker.getTag());
        ShadowLooper.idleMainLooper();
        return timePicker;
    }

    @Test
    public void todaysSlotsWithMenusAreOfferedAndClosingKeepsTheDialedOne() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        // the shop's availability as loaded (the stand-in's seed): today, one slot serving no menu.
        // Preloaded: a later app start in one JVM can't decrypt its token (HostKeyStoreProvider's keys outlive a test)
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        // Three slots today; the 17:30 slot lists no menu and is expected to be left out.
        new ViewModelProvider(activity).get(StandMenuViewModel.class).setItemsByCategory(Map.of(today, List.of(
                new TimeSlot(3, "17:00", List.of("menu-shop"), null), new TimeSlot(3, "17:30", List.of(), null),
                new TimeSlot(3, "18:00", List.of("menu-shop"), null))));
        TimePickerFragment timePicker = showTimePicker(activity, "stand-shop");
        NumberPicker dial = timePicker.requireView().findViewById(ResourceIds.numberPicker);
        idleUntil(() -> dial.getDisplayedValues() != null);
        assertArrayEquals(new String[] {"17:00", "18:00"}, dial.getDisplayedValues());
        // Two entries, at indexes 0 and 1.
        assertEquals(1, dial.getMaxValue());

        // as a turn of the dial does: the value changes and the listener hears it
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Index 1 is the 18:00 entry.
        turn.invoke(dial, 1, true);
        timePicker.requireView().findViewById(ResourceIds.closeButton).performClick();
        ShadowLooper.idleMainLooper();

        // Closing reports the dialed slot once, stores it as the selected time on
        // StandMenuViewModel and dismisses the picker.
        assertEquals(List.of("18:00"), picked);
        assertEquals("18:00", new ViewModelProvider(activity).get(StandMenuViewModel.class).getSelectedTime());
        assertFalse(timePicker.isAdded());
    }

    @Test
    public void availabilityWithNoSlotsTodaySaysSoAndPicksNothing() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        // the grill's availability as already loaded: slots on another day only
        new ViewModelProvider(activity).get(StandMenuViewModel.class).setItemsByCategory(
                Map.of("2030-01-02", List.of(new TimeSlot(3, "12:00", List.of("menu-grill"), null))));
        TimePickerFragment timePicker = showTimePicker(activity, "stand-grill");
        View none = timePicker.requireView().findViewById(ResourceIds.noPickupTimesAvailable);
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, timePicker.requireView().findViewById(ResourceIds.numberPicker).getVisibility());

        timePicker.requireView().findViewById(ResourceIds.closeButton).performClick();
        ShadowLooper.idleMainLooper();
        // Closing with nothing to pick calls the delegate zero times.
        assertTrue(picked.isEmpty());
    }

    @Test
    public void theNumberSheetReportsTheDialedNumber() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        waitForStands(activity, 3); // the screen's own calls done before the server stops
        List<Integer> received = new ArrayList<>();
        NumberPickerBottomSheetDialogFragment sheet = NumberPickerBottomSheetDialogFragment.newInstance(
                new NumberPickerBottomSheetDialogFragment.Options("Transfer", "How many?", "Send", 1, 3));
        sheet.setListener(quantity -> {
            received.add(quantity);
            return Unit.INSTANCE;
        });
        // showNow adds the sheet synchronously, so requireView works straight after.
        sheet.showNow(activity.getSupportFragmentManager(), "OrderSummaryFragment");
        NumberPicker dial = sheet.requireView().findViewById(ResourceIds.number_picker);
        assertEquals(3, dial.getMaxValue());
        // setValue fires no listener; the sheet reads the dial's value when its button is clicked,
        // and that click is what reports 2.
        dial.setValue(2);
        sheet.requireView().findViewById(ResourceIds.dialog_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2), received);
        assertFalse(((DialogFragment) sheet).isAdded());
    }
}
