// Stand-in for Realm's internal OsObjectBuilder, kept only so the first commit's generated proxy compiles.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Set;

/**
 * Builds a row of a native table, which does not exist on the JVM: the constructor throws.
 */
public final class OsObjectBuilder {

    private static final String UNAVAILABLE = "Realm's native table is not available on the JVM";

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void addString(long columnIndex, String val) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void addInteger(long columnIndex, Integer val) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public Row createNewObject() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }
}
