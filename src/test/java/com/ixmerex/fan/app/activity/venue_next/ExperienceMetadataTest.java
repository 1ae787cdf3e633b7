/*
 * Walks the metadata sheet that Order Now opens for the Warm-up Viewing experience: a birth-date
 * page checked against an age rule, then a seat page, then a text page, and finally checkout. The
 * first test asserts that each answer ends up on the cart line as a typed modifier; the second
 * rewrites the age rule's comparison on the item selected in StandViewModel to check the ">" and
 * "<" cases. Setup clears the core singleton and AppState's cart, and teardown stops the stub
 * server. The helpers are used in order: openWarmUp loads the detail, orderNow opens the sheet,
 * and pickDate and step then work on that sheet.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.cart.model.CartDateModifier;
import app.cart.model.CartModifier;
import app.cart.model.CartSeatModifier;
import app.menu.model.ItemModifier;
import app.resources.ExperienceDetailFlowDirections;
import app.resources.ResourceIds;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.stands.StandViewModel;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** An experience that asks for metadata: Order Now pages through birth date, seat and text, then checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperienceMetadataTest {

    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        // The cart is cleared so that entries().get(0) can only be this test's line.
        AppState.INSTANCE.setCart(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Picks the date in the date page's picker as a fan does. */
    private static void pickDate(Dialog sheet, int yearsAgo) {
        // Tapping the date field opens a DatePickerDialog, which is then taken as the latest
        // dialog.
        sheet.findViewById(ResourceIds.metadata_date_text_input_edit_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // The date is June 15, yearsAgo years before the current year; with 30, the fan turns 30
        // on June 15 this year, so the age is 29 before that day and 30 from it on, inside the 18
        // to 65 range either way.
        picker.updateDate(date.get(Calendar.YEAR) - yearsAgo, Calendar.JUNE, 15);
        // The positive button commits the date to the field, and idling runs the dialog's
        // callback.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String step(Dialog sheet) {
        // The counter reads like "2 of 3" and tells which page is showing.
        return ((TextView) sheet.findViewById(ResourceIds.metadata_collection_count_text_view)).getText().toString();
    }

    /** The Warm-up Viewing's detail, opened by its link. */
    private static CyneTorActivity openWarmUp() throws InterruptedException {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.EXPERIENCES);
        // A single stand is enough, because the detail is then reached by its link and not through
        // the list.
        CyneTorActivityTest.waitForStands(activity, 1);
        CyneTorActivityTest.navController(activity).navigate(
                ExperienceDetailFlowDirections.Companion.create("menu-tours", "event-tours-opener", "variant-warmup-opener"));
        // The button exists before it is enabled, so both conditions are awaited.
        idleUntil(() -> activity.findViewById(ResourceIds.experience_detail_order_now_button) != null
                && activity.findViewById(ResourceIds.experience_detail_order_now_button).isEnabled());
        return activity;
    }

    /** Taps Order Now and returns the metadata sheet once its date page shows. */
    private static Dialog orderNow(CyneTorActivity activity) throws InterruptedException {
        ExperienceDetailScreenTest.tap(activity, ResourceIds.experience_detail_order_now_button);
        // The dialog can be showing before its date page has inflated, so the page's continue
        // button is awaited too.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ResourceIds.metadata_date_continue_button) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theAskedMetadataIsCollectedInOrderAndCarriedOnTheCartLineToCheckout() throws Exception {
        CyneTorActivity activity = openWarmUp();
        Dialog sheet = orderNow(activity);
        assertEquals("Warm-up Viewing", ((TextView) sheet.findViewById(ResourceIds.metadata_heading)).getText().toString());
        // Three pages: date, seat and text.
        assertEquals("1 of 3", step(sheet));

        // 18 to 65 years old: a 10-year-old's birth date is refused, a 30-year-old's taken
        pickDate(sheet, 10);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        // The counter stays at 1, so the under-age date was refused.
        assertEquals("1 of 3", step(sheet));
        pickDate(sheet, 30);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2 of 3", step(sheet));

        ((EditText) sheet.findViewById(ResourceIds.metadata_seat_section_text_input_edit_text)).setText("101");
        ((EditText) sheet.findViewById(ResourceIds.metadata_seat_row_text_input_edit_text)).setText("1");
        ((EditText) sheet.findViewById(ResourceIds.metadata_seat_seat_text_input_edit_text)).setText("2");
        // Section, row and seat are all filled before continuing.
        sheet.findViewById(ResourceIds.metadata_seat_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3 of 3", step(sheet));

        ((EditText) sheet.findViewById(ResourceIds.metadata_text_text_input_edit_text)).setText("ADA");
        // Continuing from the last page leaves the sheet and moves on to checkout.
        sheet.findViewById(ResourceIds.metadata_text_continue_button).performClick();
        // a free line's checkout hides the total's row
        idleUntil(() -> ExperienceMenuTest.shown(activity.getWindow().getDecorView()).containsAll(List.of("Warm-up Viewing", "$0.00")));
        List<String> checkout = ExperienceMenuTest.shown(activity.getWindow().getDecorView());
        assertTrue(checkout.toString(), checkout.containsAll(List.of("Warm-up Viewing", "$0.00")));
        // the line's answers: the pass's name, the birth date with the age asked, the seat
        String born = String.format("%d-06-15", Calendar.getInstance().get(Calendar.YEAR) - 30);
        // The modifiers follow a different order from the pages: text first, then date, then seat.
        List<Object> answers = AppState.INSTANCE.getCart().getEntries().get(0).getModifiers();
        assertEquals(List.of("Name on the pass", "ADA"), List.of(((CartModifier) answers.get(0)).getName(), ((CartModifier) answers.get(0)).getData()));
        assertEquals(List.of(born, "Birth date"), List.of(((CartDateModifier) answers.get(1)).getDate(), ((CartDateModifier) answers.get(1)).getAge()));
        // The seat id joins section, row and seat with slashes, so 101, 1 and 2 become 101/1/2.
        assertEquals(List.of("Your seat", "101/1/2"), List.of(((CartSeatModifier) answers.get(2)).getValue(), ((CartSeatModifier) answers.get(2)).getSeat().getSeatId()));
    }

    @Test
    public void anOlderThanAgeHasNoUpperBoundAndAYoungerThanAgeRefusesAdults() throws Exception {
        CyneTorActivity activity = openWarmUp();
        // The first modifier of the selected item is the age rule, and changing it before Order
        // Now changes the rule the sheet checks.
        ItemModifier age = new ViewModelProvider(activity).get(StandViewModel.class).getSelectedItem().getModifiers().get(0);
        // With ">", 10 years is refused but 70 is accepted although it is above 65.
        age.getOption().setComparison(">");
        Dialog sheet = orderNow(activity);
        pickDate(sheet, 10);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        assertEquals("1 of 3", step(sheet));
        pickDate(sheet, 70);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2 of 3", step(sheet));
        // Closing the sheet lets the next orderNow wait for a new dialog's date page.
        sheet.findViewById(ResourceIds.metadata_close_button).performClick();
        ShadowLooper.idleMainLooper();

        // With "<", 30 years is refused and 10 is accepted.
        age.getOption().setComparison("<");
        sheet = orderNow(activity);
        pickDate(sheet, 30);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        assertEquals("1 of 3", step(sheet));
        pickDate(sheet, 10);
        sheet.findViewById(ResourceIds.metadata_date_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2 of 3", step(sheet));
    }
}
