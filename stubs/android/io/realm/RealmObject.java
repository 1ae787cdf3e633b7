/*
 * Stand-in for Realm's RealmObject (Realm's native store does not load on the JVM): the base of the
 * app's stored models, in Realm's package, with only the members the app calls.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /**
     * Whether the object is a managed proxy; the objects the in-memory store keeps are not.
     */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * A managed proxy is valid while its row is; any other non-null object is always valid.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            return row != null && row.isValid();
        }
        return object != null;
    }
}
