// Stand-in for Realm's internal OsObjectSchemaInfo, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The schema of one class: its name and its persisted properties, in the order they were added.
 * A property's column index is its position in that order.
 */
public final class OsObjectSchemaInfo {

    private final String className;
    private final List<String> propertyNames;

    private OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = Collections.unmodifiableList(new ArrayList<>(propertyNames));
    }

    public String getClassName() {
        return className;
    }

    public long getMaxColumnIndex() {
        return propertyNames.size() - 1;
    }

    /**
     * The column index of the named property; used by ColumnInfo.
     */
    long getColumnIndex(String propertyName) {
        int index = propertyNames.indexOf(propertyName);
        if (index < 0) {
            throw new IllegalArgumentException(
                "Property '" + propertyName + "' not found in class '" + className + "'.");
        }
        return index;
    }

    public static final class Builder {

        private final String className;
        private final List<String> propertyNames;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.propertyNames = new ArrayList<>(persistedPropertyCapacity);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            propertyNames.add(name);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            propertyNames.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, propertyNames);
        }
    }
}
