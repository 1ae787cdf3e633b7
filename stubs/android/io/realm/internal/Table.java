// Stand-in for Realm's internal Table, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

/**
 * A native table. None exists on the JVM, so no instance can be made and every member throws.
 */
public final class Table {

    private static final String UNAVAILABLE = "Realm's native table is not available on the JVM";

    private Table() {
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public long getNativePtr() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public String getName() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public Row getUncheckedRow(long index) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }
}
