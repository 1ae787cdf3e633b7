// Stand-in for Realm's internal Row, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

/**
 * A row of a native table. Nothing on the JVM implements it: Realm's native tables do not load.
 */
public interface Row {
    long getIndex();

    Table getTable();

    boolean isValid();

    String getString(long columnIndex);

    long getLong(long columnIndex);

    OsList getModelList(long columnIndex);

    void setNull(long columnIndex);

    void setString(long columnIndex, String value);

    void setLong(long columnIndex, long value);
}
