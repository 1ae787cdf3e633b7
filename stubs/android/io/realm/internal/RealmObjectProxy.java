// Stand-in for Realm's internal RealmObjectProxy, kept only so the first commit's generated proxy compiles.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * What every generated proxy of a managed object implements.
 */
public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /**
     * An unmanaged copy made by createDetachedCopy, with the shallowest depth it was copied at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
