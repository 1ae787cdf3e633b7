package app.pool;

import androidx.annotation.NonNull;

/**
 * No-operation resetter for objects that don't need reset.
 */
class NoOpResetter implements ObjectPools.Resetter<Object> {

    /**
     * Used by pools made with ObjectPools.create. Their objects keep their fields between uses.
     */
    @Override
    public void reset(@NonNull Object object) {
        // No op.
    }
}
