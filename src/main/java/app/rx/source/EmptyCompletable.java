package app.rx.source;

import Lc.g_2;
import Lc.h_2;

import Qc.d_2;

/**
 * An empty source that completes immediately without a value.
 */
public final class EmptyCompletable extends g_2<Object> implements d_2<Object> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override // Lc.g_2
    protected void b(h_2<? super Object> observer) {
        Oc.d_2.complete(observer);
    }

    /**
     * Returns null because this source never carries a value.
     */
    @Override
    public Object call() {
        return null;
    }
}
