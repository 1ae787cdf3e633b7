// Stand-in for Realm's internal ColumnInfo, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The column details of one class, by Java field name. A generated proxy's subclass adds its
 * columns and copies its own index fields.
 */
public abstract class ColumnInfo {

    /**
     * Where a field is stored: its column index and the property name in the schema.
     */
    public static final class ColumnDetails {
        public final long columnIndex;
        public final String internalName;

        ColumnDetails(long columnIndex, String internalName) {
            this.columnIndex = columnIndex;
            this.internalName = internalName;
        }
    }

    private final Map<String, ColumnDetails> columnDetails;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this.columnDetails = new HashMap<>(mapSize);
        this.mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.columnDetails = new HashMap<>(src == null ? 0 : src.columnDetails.size());
        if (src != null) {
            this.columnDetails.putAll(src.columnDetails);
        }
        this.mutable = mutable;
    }

    public final boolean isMutable() {
        return mutable;
    }

    public ColumnDetails getColumnDetails(String javaName) {
        return columnDetails.get(javaName);
    }

    /**
     * Records where the field is stored and returns its column index.
     */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnIndex = objectSchemaInfo.getColumnIndex(internalName);
        columnDetails.put(javaName, new ColumnDetails(columnIndex, internalName));
        return columnIndex;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
