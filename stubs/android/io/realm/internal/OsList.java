// Stand-in for Realm's internal OsList, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

/**
 * A list column of a native row. None exists on the JVM, so the constructor throws and no
 * instance can be made.
 */
public final class OsList {

    private static final String UNAVAILABLE = "Realm's native list is not available on the JVM";

    public OsList(Row row, long columnIndex) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public long size() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void addRow(long targetRowIndex) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setRow(long pos, long targetRowIndex) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void removeAll() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }
}
