/*
 * Supplies a new empty ArrayList whenever the list pool has none to hand out.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class ListFactory implements ObjectPools.Factory {
    @Override
    @NonNull
    public List create() {
        return new ArrayList();
    }
}
