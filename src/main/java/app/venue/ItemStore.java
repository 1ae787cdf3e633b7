/*
 * Final class holding a private, initially empty list of arbitrary objects.
 */
package app.venue;

import java.util.ArrayList;
import java.util.List;

public final class ItemStore {
    private final List<Object> items = new ArrayList<>();
}
