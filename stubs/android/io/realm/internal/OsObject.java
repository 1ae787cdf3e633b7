// Stand-in for Realm's internal OsObject, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /**
     * Adds a row to a native table, which does not exist on the JVM.
     */
    public static long createRow(Table table) {
        throw new UnsupportedOperationException("Realm's native table is not available on the JVM");
    }
}
