/*
 * Tests DateMetadataFragment's date rule in a bare FragmentActivity. A delegate records every date
 * passed to saveDate, and the test calls onDateSet directly, as a date picker would, then clicks
 * Continue. With an invalid-after date set, a later picked date shows the error text and Continue
 * saves nothing, while an earlier date clears the error and is saved. Without a bound, any picked
 * date is saved.
 */
package com.cynetor.vnorderui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import metadata.DateStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The order metadata's date page takes only a date inside its age bound; Continue hands that date over. */
@RunWith(RobolectricTestRunner.class)
public class DateMetadataRuleTest {

    private static DateMetadataFragment show(DateMetadataFragment page, List<Date> saved) {
        // The delegate is set before the fragment is added. Its other methods do nothing and
        // getMetadata returns null, so the page starts with no stored date.
        page.setDelegate(new MetadataManagerDelegate() {
            public void clearMetadata() { }
            public DateStateHolder.DateValue getMetadata() { return null; }
            public void saveDate(Date date) { saved.add(date); }
            public void saveSeatMetadata(String section, String row, String seat) { }
            public void saveSeatNote(String note) { }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found right after
        // show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aBirthDateAfterTheBoundIsRefusedAndOneBeforeItIsSaved() {
        List<Date> saved = new ArrayList<>();
        // The bound is given as month/day/year text; the builder also sets the error and button
        // texts.
        DateMetadataFragment page = show(new DateMetadataFragment.Builder()
                .setStringInvalidAfterDate("06/30/2008").setErrorText("Must be 18 or older").setContinueButtonText("Continue").build(), saved);
        FragmentActivity activity = page.requireActivity();
        TextInputLayout field = activity.findViewById(app.resources.ResourceIds.metadata_date_text_input_layout);

        // 5 January 2010 is after 30 June 2008, so the field shows the error text.
        page.onDateSet(null, 2010, Calendar.JANUARY, 5);
        assertEquals("Must be 18 or older", String.valueOf(field.getError()));
        activity.findViewById(app.resources.ResourceIds.metadata_date_continue_button).performClick();
        // The looper is idled so that work posted by the click has run before the test checks that
        // nothing was saved.
        ShadowLooper.idleMainLooper();
        assertEquals(0, saved.size());

        // 9 March 2001 is before the bound: the error is cleared, and Continue saves the date.
        page.onDateSet(null, 2001, Calendar.MARCH, 9);
        assertNull(field.getError());
        activity.findViewById(app.resources.ResourceIds.metadata_date_continue_button).performClick();
        Calendar picked = Calendar.getInstance();
        picked.setTime(saved.get(0));
        // Only year, month and day are compared, so the time of day in the saved Date does not
        // matter.
        assertEquals(List.of(2001, Calendar.MARCH, 9), List.of(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void withoutBoundsAnyPickedDateIsSaved() {
        List<Date> saved = new ArrayList<>();
        // No date bound is set, so no date can be out of range.
        DateMetadataFragment page = show(new DateMetadataFragment.Builder().setContinueButtonText("Continue").build(), saved);
        page.onDateSet(null, 2024, Calendar.JULY, 4);
        page.requireActivity().findViewById(app.resources.ResourceIds.metadata_date_continue_button).performClick();
        assertEquals(1, saved.size());
    }
}
