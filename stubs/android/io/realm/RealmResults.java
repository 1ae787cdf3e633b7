/*
 * Stand-in for Realm's RealmResults: the objects a query found, as a list.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }

    /**
     * A new result in the order of the named field; nulls sort before any value when ascending
     * and after every value when descending, as in Realm. The sort is stable.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = (a, b) -> {
            Comparable left = (Comparable) Realm.fieldValue(a, fieldName);
            Comparable right = (Comparable) Realm.fieldValue(b, fieldName);
            if (left == null || right == null) {
                return left == right ? 0 : (left == null ? -1 : 1);
            }
            return left.compareTo(right);
        };
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return sorted;
    }
}
