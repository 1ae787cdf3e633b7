/*
 * Binds the ExperienceConfiguration model to a Realm table. The proxy's realmGet$ and realmSet$
 * accessors read and write one native row through column indexes held in an
 * ExperienceConfigurationColumnInfo. Static methods build the expected schema, create objects from
 * JSON, copy unmanaged graphs into a Realm, bulk-insert rows and make detached copies. A proxy
 * gets its Realm, row and column info from the thread-local object context, so newProxyInstance
 * fills that context before construction and clears it after. The doors list links to
 * ExperienceDoorConfiguration rows, and each copy or insert path hands a door that is not already
 * cached to that type's matching static method with a shared cache map, so a door reached twice
 * maps to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a proxy can be used wherever the model type is expected; its accessors
 * work on the row held in proxyState instead of on Java fields.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy extends com.ixmerex.fan.model.realm.ExperienceConfiguration
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field, resolved from the schema of an opened
     * Realm so accessors never look columns up by name; maxColumnIndexValue sizes the
     * OsObjectBuilder used in copy.
     */
    static final class ExperienceConfigurationColumnInfo extends ColumnInfo {
        long apiKeyIndex;
        long appIdIndex;
        long appNameIndex;
        long appSourceIndex;
        long doorsIndex;
        long subdomainIndex;
        long maxColumnIndexValue;

        /**
         * Looks up the ExperienceConfiguration object schema and records each field's column
         * index; super(6) matches the six fields registered here, and addColumnDetails pairs a
         * Java field name with an internal column name, which are identical for every field.
         */
        ExperienceConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExperienceConfiguration");
            this.apiKeyIndex = addColumnDetails("apiKey", "apiKey", objectSchemaInfo);
            this.appIdIndex = addColumnDetails("appId", "appId", objectSchemaInfo);
            this.appNameIndex = addColumnDetails("appName", "appName", objectSchemaInfo);
            this.appSourceIndex = addColumnDetails("appSource", "appSource", objectSchemaInfo);
            this.doorsIndex = addColumnDetails("doors", "doors", objectSchemaInfo);
            this.subdomainIndex = addColumnDetails("subdomain", "subdomain", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor cannot know this subclass's fields, so copy(src, this) is needed to
         * carry over the six indexes and maxColumnIndexValue; mutable is passed to the base class
         * unchanged.
         */
        ExperienceConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExperienceConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExperienceConfigurationColumnInfo src = (ExperienceConfigurationColumnInfo) rawSrc;
            final ExperienceConfigurationColumnInfo dst = (ExperienceConfigurationColumnInfo) rawDst;
            dst.apiKeyIndex = src.apiKeyIndex;
            dst.appIdIndex = src.appIdIndex;
            dst.appNameIndex = src.appNameIndex;
            dst.appSourceIndex = src.appSourceIndex;
            dst.doorsIndex = src.doorsIndex;
            dst.subdomainIndex = src.subdomainIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same schema
     * description to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor uses it to
     * find its column.
     */
    private ExperienceConfigurationColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; it is null until realm$injectObjectContext runs, and
     * the constructor body dereferences it, so that method must have run before the body.
     */
    private ProxyState<com.ixmerex.fan.model.realm.ExperienceConfiguration> proxyState;
    /**
     * Lazily created wrapper over the row's doors list, reused by later realmGet$doors calls.
     */
    private RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> doorsRealmList;

    com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy() {
        // Marks construction as finished, after which setters skip the under-construction branch
        // and write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per proxy: a second call returns early and keeps the context taken the
        // first time.
        if (this.proxyState != null) {
            return;
        }

        // Takes Realm, row, column info, the default-value flag and the excluded fields from the
        // thread-local context; the context is per thread, so it must have been filled on this
        // thread just before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExperienceConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixmerex.fan.model.realm.ExperienceConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$apiKey() {
        // checkIfValid throws if the Realm can no longer be used here, before the row is touched;
        // the stored string is returned as is, null included.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.apiKeyIndex);
    }

    @Override
    public void realmSet$apiKey(String value) {
        // While the object is being constructed, a write happens only if the context accepts
        // default values; it then goes through the table with the final true flag marking it as a
        // default value, and null becomes setNull. Otherwise the value is dropped and the row
        // keeps what it held.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apiKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.apiKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the Realm is checked first, and null is stored as a null cell, which
        // the schema allows because apiKey is not a required property.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apiKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.apiKeyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$appId() {
        proxyState.getRealm$realm().checkIfValid();
        // appId is stored as a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 2147483648 would read back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.appIdIndex);
    }

    @Override
    public void realmSet$appId(int value) {
        // Same default-value rule as the string setters, but an int has no null branch and widens
        // to long without loss.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.appIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appName() {
        // Reads appName with the same validity check and null behaviour as realmGet$apiKey.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appNameIndex);
    }

    @Override
    public void realmSet$appName(String value) {
        // Same construction rule and null handling as realmSet$apiKey, applied to the appName
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appSource() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appSourceIndex);
    }

    @Override
    public void realmSet$appSource(String value) {
        // Same construction rule and null handling as realmSet$apiKey, applied to the appSource
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appSourceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appSourceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appSourceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appSourceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (doorsRealmList != null) {
            return doorsRealmList;
        } else {
            // The first call wraps the row's native list in a RealmList and keeps it in
            // doorsRealmList; the wrapper reads through to the native list, so later calls can
            // reuse it and still see its current contents.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.doorsIndex);
            doorsRealmList = new RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration>(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class, osList, proxyState.getRealm$realm());
            return doorsRealmList;
        }
    }

    @Override
    public void realmSet$doors(RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> value) {
        // During construction the list is written only when defaults are accepted and doors is not
        // among the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("doors")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList in which each unmanaged element is
            // first copied into this Realm with copyToRealm, while null and already managed
            // elements are kept as they are; the caller's list is not modified and execution falls
            // through to the write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> original = value;
                value = new RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration>();
                for (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction, or during construction once the list has been prepared
        // above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.doorsIndex);
        // Example: the stored list has 3 links and value has 3 items, so each position is
        // overwritten with setRow; if value has 2 items, the list is emptied and those 2 rows
        // appended in order; if value is null, the list is just emptied.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: replace each element in place.
            final int size = value.size();
            for (int i = 0; i < size; i++) {
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row index is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all rows in old and re-add them in order of the new list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int size = value.size();
            for (int i = 0; i < size; i++) {
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subdomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subdomainIndex);
    }

    @Override
    public void realmSet$subdomain(String value) {
        // Same construction rule and null handling as realmSet$apiKey, applied to the subdomain
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subdomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subdomainIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subdomainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subdomainIndex, value);
        }
    }

    /**
     * Exposes the proxy state so static helpers can tell whether an object is managed and by which
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares six persisted properties and no computed ones; the three flags after the type
        // are primary key, indexed and required, so only appId is required and the four strings
        // accept null, matching the null checks in the JSON readers.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExperienceConfiguration", 6, 0);
        builder.addPersistedProperty("apiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("appName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appSource", RealmFieldType.STRING, false, false, false);
        // doors is a list of links to objects of the ExperienceDoorConfiguration class, named by
        // its internal class name.
        builder.addPersistedLinkProperty("doors", RealmFieldType.LIST, "ExperienceDoorConfiguration");
        builder.addPersistedProperty("subdomain", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Resolves column indexes against the given schema, so the result reflects that schema's
     * column layout.
     */
    public static ExperienceConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExperienceConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal used by the schema builder and by the ColumnInfo lookup;
     * getObjectSchemaInfo finds the schema by this string, so these names have to stay equal.
     */
    public static String getSimpleClassName() {
        return "ExperienceConfiguration";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ExperienceConfiguration";
    }

    @SuppressWarnings("cast")
    public static com.ixmerex.fan.model.realm.ExperienceConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries doors, the field is excluded from defaults at creation, so
        // realmSet$doors returns early during construction and only the JSON list ends up in the
        // row.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("doors")) {
            excludeFields.add("doors");
        }
        // The object is created in the Realm first, with defaults accepted, and fields are then
        // set one by one; keys absent from the JSON leave the created values untouched, and update
        // is used only for the nested doors.
        com.ixmerex.fan.model.realm.ExperienceConfiguration obj = realm.createObjectInternal(com.ixmerex.fan.model.realm.ExperienceConfiguration.class, true, excludeFields);

        final com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) obj;
        if (json.has("apiKey")) {
            if (json.isNull("apiKey")) {
                objProxy.realmSet$apiKey(null);
            } else {
                objProxy.realmSet$apiKey((String) json.getString("apiKey"));
            }
        }
        if (json.has("appId")) {
            // A JSON null for appId throws IllegalArgumentException after the object already
            // exists in the Realm, because an int field cannot hold null.
            if (json.isNull("appId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
            } else {
                objProxy.realmSet$appId((int) json.getInt("appId"));
            }
        }
        if (json.has("appName")) {
            if (json.isNull("appName")) {
                objProxy.realmSet$appName(null);
            } else {
                objProxy.realmSet$appName((String) json.getString("appName"));
            }
        }
        if (json.has("appSource")) {
            if (json.isNull("appSource")) {
                objProxy.realmSet$appSource(null);
            } else {
                objProxy.realmSet$appSource((String) json.getString("appSource"));
            }
        }
        if (json.has("doors")) {
            if (json.isNull("doors")) {
                objProxy.realmSet$doors(null);
            } else {
                // The list is cleared and then gets one object per array element, each made by the
                // door proxy's own JSON method with the same update flag; an empty array leaves
                // doors empty.
                objProxy.realmGet$doors().clear();
                JSONArray array = json.getJSONArray("doors");
                for (int i = 0; i < array.length(); i++) {
                    com.ixmerex.fan.model.realm.ExperienceDoorConfiguration item = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$doors().add(item);
                }
            }
        }
        if (json.has("subdomain")) {
            if (json.isNull("subdomain")) {
                objProxy.realmSet$subdomain(null);
            } else {
                objProxy.realmSet$subdomain((String) json.getString("subdomain"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.ixmerex.fan.model.realm.ExperienceConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged object from the stream and copies it into the Realm only after
        // endObject, so if parsing throws partway this object is never copied in.
        com.ixmerex.fan.model.realm.ExperienceConfiguration obj = new com.ixmerex.fan.model.realm.ExperienceConfiguration();
        final com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("apiKey")) {
                // The null token has to be consumed with skipValue, or the reader would still sit
                // on it when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$apiKey(null);
                } else {
                    objProxy.realmSet$apiKey((String) reader.nextString());
                }
            } else if (name.equals("appId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the whole
                    // parse.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
                } else {
                    objProxy.realmSet$appId((int) reader.nextInt());
                }
            } else if (name.equals("appName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appName(null);
                } else {
                    objProxy.realmSet$appName((String) reader.nextString());
                }
            } else if (name.equals("appSource")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appSource(null);
                } else {
                    objProxy.realmSet$appSource((String) reader.nextString());
                }
            } else if (name.equals("doors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$doors(null);
                } else {
                    // A fresh unmanaged list is set first so the adds below have a list to append
                    // to; each array element is parsed by the door proxy's stream method.
                    objProxy.realmSet$doors(new RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixmerex.fan.model.realm.ExperienceDoorConfiguration item = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$doors().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subdomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subdomain(null);
                } else {
                    objProxy.realmSet$subdomain((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies the parsed object, doors included, and returns the managed copy that
        // the caller receives.
        return realm.copyToRealm(obj);
    }

    private static com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Provide the context the proxy constructor picks up through realm$injectObjectContext
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and nothing is excluded, so setters called during
        // construction leave the row's values alone.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class), false, Collections.<String>emptyList());
        com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy obj = new com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy();
        // Clearing afterwards keeps a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static com.ixmerex.fan.model.realm.ExperienceConfiguration copyOrUpdate(Realm realm, ExperienceConfigurationColumnInfo columnInfo, com.ixmerex.fan.model.realm.ExperienceConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm is checked first: one from a Realm on another
        // thread is refused, and one from a Realm at the same path is returned as is, with no copy
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this operation comes back from the cache; otherwise copy
        // makes a new row. No existing row is looked up, so update only reaches the copies of the
        // doors.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixmerex.fan.model.realm.ExperienceConfiguration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.ixmerex.fan.model.realm.ExperienceConfiguration copy(Realm realm, ExperienceConfigurationColumnInfo columnInfo, com.ixmerex.fan.model.realm.ExperienceConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixmerex.fan.model.realm.ExperienceConfiguration) cachedRealmObject;
        }

        // Scalar fields are collected in an OsObjectBuilder sized by maxColumnIndexValue and
        // written when the row is created in one step.
        Table table = realm.getTable(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.apiKeyIndex, newObject.realmGet$apiKey());
        builder.addInteger(columnInfo.appIdIndex, newObject.realmGet$appId());
        builder.addString(columnInfo.appNameIndex, newObject.realmGet$appName());
        builder.addString(columnInfo.appSourceIndex, newObject.realmGet$appSource());
        builder.addString(columnInfo.subdomainIndex, newObject.realmGet$subdomain());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row, so the cache holds a managed proxy that repeated
        // references can be pointed at.
        com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> doorsList = newObject.realmGet$doors();
        // A null source list leaves the new row's doors empty; otherwise each door is added in
        // order, reusing a cached copy when there is one and otherwise copying it through the door
        // proxy's copyOrUpdate with the same cache and flags.
        if (doorsList != null) {
            RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> doorsRealmList = realmObjectCopy.realmGet$doors();
            doorsRealmList.clear();
            for (int i = 0; i < doorsList.size(); i++) {
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem = doorsList.get(i);
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration cachedcom = (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration) cache.get(doorsItem);
                if (cachedcom != null) {
                    doorsRealmList.add(cachedcom);
                } else {
                    doorsRealmList.add(com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.ExperienceDoorConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class), doorsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.ixmerex.fan.model.realm.ExperienceConfiguration object, Map<RealmModel,Long> cache) {
        // An object already managed by the same Realm is not written again; its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ExperienceConfigurationColumnInfo columnInfo = (ExperienceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        // The row is cached before any field is set, so a later cache lookup for this object, from
        // this call or a nested insert, returns this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$apiKey = object.realmGet$apiKey();
        // Null strings are skipped, leaving the new row's column as created; the final false marks
        // the write as not a default value.
        if (realmGet$apiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, realmGet$apiKey, false);
        }
        // appId is written unconditionally, since an int has no null.
        Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, object.realmGet$appId(), false);
        String realmGet$appName = object.realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        }
        String realmGet$appSource = object.realmGet$appSource();
        if (realmGet$appSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSourceIndex, rowIndex, realmGet$appSource, false);
        }

        RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors = object.realmGet$doors();
        // Each door is looked up in the cache first, so a door shared by several configurations is
        // inserted once and linked from each; doors not yet seen go through the door proxy's
        // insert with the same cache.
        if (realmGet$doors != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
            for (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem : realmGet$doors) {
                Long cacheItemIndexdoors = cache.get(doorsItem);
                if (cacheItemIndexdoors == null) {
                    cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insert(realm, doorsItem, cache);
                }
                osList.addRow(cacheItemIndexdoors);
            }
        }
        String realmGet$subdomain = object.realmGet$subdomain();
        if (realmGet$subdomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subdomainIndex, rowIndex, realmGet$subdomain, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are resolved once for the whole batch rather than
        // per object.
        Table table = realm.getTable(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ExperienceConfigurationColumnInfo columnInfo = (ExperienceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        com.ixmerex.fan.model.realm.ExperienceConfiguration object = null;
        while (objects.hasNext()) {
            object = (com.ixmerex.fan.model.realm.ExperienceConfiguration) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was already written by a nested insert, gets a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm only has its row index recorded, so a
                    // door or later reference to it links to that existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // Each remaining object is written as in the single-object insert, reading
                    // fields through the proxy interface cast.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$apiKey = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$apiKey();
                    if (realmGet$apiKey != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, realmGet$apiKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appId(), false);
                    String realmGet$appName = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appName();
                    if (realmGet$appName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                    }
                    String realmGet$appSource = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appSource();
                    if (realmGet$appSource != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.appSourceIndex, rowIndex, realmGet$appSource, false);
                    }

                    RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$doors();
                    if (realmGet$doors != null) {
                        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
                        for (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem : realmGet$doors) {
                            Long cacheItemIndexdoors = cache.get(doorsItem);
                            if (cacheItemIndexdoors == null) {
                                cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insert(realm, doorsItem, cache);
                            }
                            osList.addRow(cacheItemIndexdoors);
                        }
                    }
                    String realmGet$subdomain = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$subdomain();
                    if (realmGet$subdomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.subdomainIndex, rowIndex, realmGet$subdomain, false);
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, null strings are written explicitly with nativeSetNull and doors are merged
     * like realmSet$doors; a new row is still created for each object not already managed by this
     * Realm.
     */
    public static long insertOrUpdate(Realm realm, com.ixmerex.fan.model.realm.ExperienceConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ExperienceConfigurationColumnInfo columnInfo = (ExperienceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$apiKey = object.realmGet$apiKey();
        if (realmGet$apiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, realmGet$apiKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, object.realmGet$appId(), false);
        String realmGet$appName = object.realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
        }
        String realmGet$appSource = object.realmGet$appSource();
        if (realmGet$appSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSourceIndex, rowIndex, realmGet$appSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appSourceIndex, rowIndex, false);
        }

        // The native list of a freshly created row starts empty, so with a source list of 2 doors
        // the sizes differ, removeAll has nothing to clear and both rows are appended; the
        // in-place branch runs only for an empty source list.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
        RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors = object.realmGet$doors();
        if (realmGet$doors != null && realmGet$doors.size() == osList.size()) {
            // Lists of equal length: replace each element in place.
            int objects = realmGet$doors.size();
            for (int i = 0; i < objects; i++) {
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem = realmGet$doors.get(i);
                Long cacheItemIndexdoors = cache.get(doorsItem);
                if (cacheItemIndexdoors == null) {
                    cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                }
                osList.setRow(i, cacheItemIndexdoors);
            }
        } else {
            // A null source list leaves doors empty after removeAll.
            osList.removeAll();
            if (realmGet$doors != null) {
                for (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem : realmGet$doors) {
                    Long cacheItemIndexdoors = cache.get(doorsItem);
                    if (cacheItemIndexdoors == null) {
                        cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                    }
                    osList.addRow(cacheItemIndexdoors);
                }
            }
        }

        String realmGet$subdomain = object.realmGet$subdomain();
        if (realmGet$subdomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subdomainIndex, rowIndex, realmGet$subdomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subdomainIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate with the same cache rules as the batch insert: cached
        // objects are skipped and same-Realm managed ones only record their row index.
        Table table = realm.getTable(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ExperienceConfigurationColumnInfo columnInfo = (ExperienceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        com.ixmerex.fan.model.realm.ExperienceConfiguration object = null;
        while (objects.hasNext()) {
            object = (com.ixmerex.fan.model.realm.ExperienceConfiguration) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$apiKey = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$apiKey();
                    if (realmGet$apiKey != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, realmGet$apiKey, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appId(), false);
                    String realmGet$appName = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appName();
                    if (realmGet$appName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
                    }
                    String realmGet$appSource = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$appSource();
                    if (realmGet$appSource != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.appSourceIndex, rowIndex, realmGet$appSource, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.appSourceIndex, rowIndex, false);
                    }

                    // Doors are merged per object exactly as in the single-object insertOrUpdate,
                    // with each door inserted or reused through the shared cache.
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
                    RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$doors();
                    if (realmGet$doors != null && realmGet$doors.size() == osList.size()) {
                        // Lists of equal length: replace each element in place.
                        int objectCount = realmGet$doors.size();
                        for (int i = 0; i < objectCount; i++) {
                            com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem = realmGet$doors.get(i);
                            Long cacheItemIndexdoors = cache.get(doorsItem);
                            if (cacheItemIndexdoors == null) {
                                cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                            }
                            osList.setRow(i, cacheItemIndexdoors);
                        }
                    } else {
                        osList.removeAll();
                        if (realmGet$doors != null) {
                            for (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration doorsItem : realmGet$doors) {
                                Long cacheItemIndexdoors = cache.get(doorsItem);
                                if (cacheItemIndexdoors == null) {
                                    cacheItemIndexdoors = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                                }
                                osList.addRow(cacheItemIndexdoors);
                            }
                        }
                    }

                    String realmGet$subdomain = ((com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) object).realmGet$subdomain();
                    if (realmGet$subdomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.subdomainIndex, rowIndex, realmGet$subdomain, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.subdomainIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    public static com.ixmerex.fan.model.realm.ExperienceConfiguration createDetachedCopy(com.ixmerex.fan.model.realm.ExperienceConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null object, so links beyond the depth limit come
        // out as null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth it was reached at.
        // Example: reached first at depth 2 and later at depth 1, the second visit reuses the same
        // unmanaged object, lowers minDepth to 1 and fills it again so links one level deeper get
        // copied; a visit at depth 2 or more returns the cached copy unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixmerex.fan.model.realm.ExperienceConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixmerex.fan.model.realm.ExperienceConfiguration();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixmerex.fan.model.realm.ExperienceConfiguration) cachedObject.object;
            }
            unmanagedObject = (com.ixmerex.fan.model.realm.ExperienceConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$apiKey(realmSource.realmGet$apiKey());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$appName(realmSource.realmGet$appName());
        unmanagedCopy.realmSet$appSource(realmSource.realmGet$appSource());

        // Deep copy of doors
        if (currentDepth == maxDepth) {
            // At maxDepth doors is set to null instead of copied; with maxDepth 0, for example,
            // the copy keeps its scalar fields but has no doors list.
            unmanagedCopy.realmSet$doors(null);
        } else {
            RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> managedDoorsList = realmSource.realmGet$doors();
            RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> unmanagedDoorsList = new RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration>();
            unmanagedCopy.realmSet$doors(unmanagedDoorsList);
            // Each door is detached at currentDepth + 1 with the shared cache, so doors reached
            // here count toward maxDepth like any deeper link.
            int nextDepth = currentDepth + 1;
            int size = managedDoorsList.size();
            for (int i = 0; i < size; i++) {
                com.ixmerex.fan.model.realm.ExperienceDoorConfiguration item = com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.createDetachedCopy(managedDoorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedDoorsList.add(item);
            }
        }
        unmanagedCopy.realmSet$subdomain(realmSource.realmGet$subdomain());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints Invalid object instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ExperienceConfiguration =
        // proxy[{apiKey:null},{appId:7},...,{doors:RealmList<ExperienceDoorConfiguration>[2]},{subdomain:null}],
        // where doors shows only its size, never its elements.
        StringBuilder stringBuilder = new StringBuilder("ExperienceConfiguration = proxy[");
        stringBuilder.append("{apiKey:");
        stringBuilder.append(realmGet$apiKey() != null ? realmGet$apiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        stringBuilder.append(realmGet$appId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appName:");
        stringBuilder.append(realmGet$appName() != null ? realmGet$appName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appSource:");
        stringBuilder.append(realmGet$appSource() != null ? realmGet$appSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doors:");
        stringBuilder.append("RealmList<ExperienceDoorConfiguration>[").append(realmGet$doors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subdomain:");
        stringBuilder.append(realmGet$subdomain() != null ? realmGet$subdomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and row index, the three values equals compares, so
        // equal proxies hash alike; (int)(rowIndex ^ (rowIndex >>> 32)) folds the 64-bit index, so
        // row index 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so a plain unmanaged
        // ExperienceConfiguration never equals a proxy.
        if (o == null || com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.class != o.getClass()) return false;
        com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy aExperienceConfiguration = (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy)o;

        // Two proxies are equal when they point at the same row of the same table in a Realm at
        // the same path, whatever their field values; a null path or table name matches only
        // another null.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExperienceConfiguration.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExperienceConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aExperienceConfiguration.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
