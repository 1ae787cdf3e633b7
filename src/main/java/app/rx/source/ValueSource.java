package app.rx.source;

import Lc.g_2;
import Lc.h_2;

import Mc.c_2;

import Qc.d_2;

/**
 * A source that emits a single value.
 *
 * @param <T> The type of the value to return.
 */
public final class ValueSource<T> extends g_2<T> implements d_2<T> {
    final T value;

    /**
     * Constructor for ValueSource.
     * @param value The value to return.
     */
    public ValueSource(T value) {
        this.value = value;
    }

    @Override // Lc.g_2
    protected void b(h_2<? super T> observer) {
        // onSubscribe is sent before onSuccess because observers expect a subscription before any
        // value.
        observer.onSubscribe(c_2.a());
        observer.onSuccess(this.value);
    }

    @Override
    public T call() {
        // Hands back the stored value directly, without going through a subscription.
        return this.value;
    }
}
