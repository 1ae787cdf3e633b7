/*
 * Clears each list as it goes back to the pool, so a later acquire gets an empty list.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

class ListResetter implements ObjectPools.Resetter {
    @Override
    public void reset(@NonNull Object list) {
        clearList((List) list);
    }

    public void clearList(@NonNull List list) {
        list.clear();
    }
}
