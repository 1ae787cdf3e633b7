// Stand-in for Realm's RealmSchema, kept only so the first commit's generated proxy compiles.
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The schema of an open native Realm. None exists on the JVM: BaseRealm.getSchema throws.
 */
public abstract class RealmSchema {

    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
