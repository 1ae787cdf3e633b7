/*
 * Round-trips a Seat and a one-item Sale list through Converters' encode and decode methods, and
 * joins and splits string lists. Empty and null inputs are checked at each step: they encode to ""
 * and "" decodes to null.
 */
package com.cynetor.vnorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.menu.model.Sale;
import org.junit.Test;
import seats.model.Seat;

/** Room's column converters: models as JSON, string lists as comma-separated text, "" for none. */
public class ConvertersTest {

    @Test
    public void aSeatRoundTripsThroughItsJsonColumn() {
        // The fifth argument is null here so the round trip shows a null field comes back null.
        Seat seat = new Seat("seat-1", "12", "C", "Section 104", null, "orders-seat-1", true, "stand-1", "location-1");

        Seat back = Converters.decodeRecord(Converters.encodeRecord(seat));

        assertEquals("seat-1", back.getSeatUuid());
        assertEquals("C", back.getRow());
        assertNull(back.getOrdersSectionName());
        assertTrue(back.isSuite());
        // Fields after the null and the boolean still decode, so the JSON keeps every field.
        assertEquals("stand-1", back.getStandId());
    }

    @Test
    public void salesRoundTripAndAnEmptyListIsStoredAsNothing() {
        Sale sale = new Sale();
        sale.setId("sale-1");
        sale.setName("Early bird");

        List<Sale> back = Converters.decodeOptions(Converters.encodeOptions(Collections.singletonList(sale)));

        assertEquals(1, back.size());
        assertEquals("Early bird", back.get(0).getName());
        // An empty list is stored as "", not as an empty JSON array.
        assertEquals("", Converters.encodeOptions(Collections.<Sale>emptyList()));
        // Decoding "" gives null, not an empty list, so callers must handle null after a round
        // trip of an empty list.
        assertNull(Converters.decodeOptions(""));
    }

    @Test
    public void stringListsAreJoinedWithCommasAndSplitTrimmed() {
        String joined = Converters.joinStrings(Arrays.asList("a", "b", "c"));

        // Elements are joined with ", "; splitting trims the space back off each element.
        assertEquals("a, b, c", joined);
        assertEquals(Arrays.asList("a", "b", "c"), Converters.splitStrings(joined));
        // A null list joins to "", the same as an empty one.
        assertEquals("", Converters.joinStrings(null));
        assertNull(Converters.splitStrings(""));
        // A null record also encodes to the empty string.
        assertFalse(Converters.encodeRecord(null).length() > 0);
    }
}
