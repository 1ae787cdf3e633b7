/*
 * Stand-in for Realm's RealmList: a plain list of stored models or values.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /**
     * Realm's managed list, backed by a native list, which does not exist on the JVM.
     */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("Realm's native list is not available on the JVM");
    }

    /**
     * Always false: every list here is a plain list in memory.
     */
    public boolean isManaged() {
        return false;
    }
}
