// Stand-in for Realm's internal OsSchemaInfo, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

/**
 * The schema of an open native Realm, which does not exist on the JVM.
 */
public final class OsSchemaInfo {

    private OsSchemaInfo() {
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        throw new UnsupportedOperationException("Realm's native schema is not available on the JVM");
    }
}
