/*
 * A column-info class records where the doorType and parameter columns sit in the schema, and the
 * static helpers use it. copyOrUpdate returns objects that are already managed or cached, and
 * throws otherwise. insert and insertOrUpdate share one row-writing path that differs only in
 * whether null strings are written. The JSON factories always throw, and createDetachedCopy throws
 * for every non-null door within depth.
 */
package io.realm;

import android.util.JsonReader;

import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The members of Realm's generated proxy for ExperienceDoorConfiguration that the
 * ExperienceConfiguration proxy references, in the generated shape. Those that need a native
 * table row, or realmGet$/realmSet$ hooks the model does not have, throw.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy {

    private static final String NO_TABLE = "Realm's native table is not available on the JVM";
    private static final String NO_HOOKS = "ExperienceDoorConfiguration has no realmSet$ hooks to fill";

    /**
     * Caches the column keys of both fields, looked up once by name from the schema, so reads and
     * writes later use indices instead of names.
     */
    static final class ExperienceDoorConfigurationColumnInfo extends ColumnInfo {
        long doorTypeIndex;
        long parameterIndex;
        long maxColumnIndexValue;

        ExperienceDoorConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            // The base is sized for the two columns registered just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExperienceDoorConfiguration");
            this.doorTypeIndex = addColumnDetails("doorType", "doorType", objectSchemaInfo);
            this.parameterIndex = addColumnDetails("parameter", "parameter", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base copies its own state and mutability flag, then copy(src,
         * this) copies the three index fields.
         */
        ExperienceDoorConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExperienceDoorConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this class; any other ColumnInfo throws ClassCastException.
            final ExperienceDoorConfigurationColumnInfo src = (ExperienceDoorConfigurationColumnInfo) rawSrc;
            final ExperienceDoorConfigurationColumnInfo dst = (ExperienceDoorConfigurationColumnInfo) rawDst;
            dst.doorTypeIndex = src.doorTypeIndex;
            dst.parameterIndex = src.parameterIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static ExperienceDoorConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NO_HOOKS);
    }

    public static ExperienceDoorConfiguration createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NO_HOOKS);
    }

    public static ExperienceDoorConfiguration copyOrUpdate(Realm realm, ExperienceDoorConfigurationColumnInfo columnInfo, ExperienceDoorConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread is refused, and one from the same Realm file is
        // returned as it is. One from another file on the same thread falls through to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache holds source objects already copied in this call tree, so a door reached twice
        // yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExperienceDoorConfiguration) cachedRealmObject;
        }
        throw new UnsupportedOperationException(NO_TABLE);
    }

    public static long insert(Realm realm, ExperienceDoorConfiguration object, Map<RealmModel,Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, ExperienceDoorConfiguration object, Map<RealmModel,Long> cache) {
        return insert(realm, object, cache, true);
    }

    /**
     * Writes the object to a new row. Plain insert skips null strings; insertOrUpdate writes them.
     */
    private static long insert(Realm realm, ExperienceDoorConfiguration object, Map<RealmModel,Long> cache, boolean writeNulls) {
        // An object already managed in this Realm file is not inserted again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExperienceDoorConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ExperienceDoorConfigurationColumnInfo columnInfo = (ExperienceDoorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ExperienceDoorConfiguration.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached under its row before its fields are written, so a caller walking an
        // object graph can already map it to that row.
        cache.put(object, rowIndex);
        setString(tableNativePtr, columnInfo.doorTypeIndex, rowIndex, object.getDoorType(), writeNulls);
        setString(tableNativePtr, columnInfo.parameterIndex, rowIndex, object.getParameter(), writeNulls);
        return rowIndex;
    }

    private static void setString(long tableNativePtr, long columnIndex, long rowIndex, String value, boolean writeNulls) {
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, value, false);
        } else if (writeNulls) {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
    }

    /**
     * Null past maxDepth and for a null source; a managed door, read from its native row, cannot
     * be copied.
     */
    public static ExperienceDoorConfiguration createDetachedCopy(ExperienceDoorConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Reached for every non-null door within depth, whether it is managed or not.
        throw new UnsupportedOperationException(NO_TABLE);
    }
}
