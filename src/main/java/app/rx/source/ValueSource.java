package app.rx.source;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposables;

import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * A source that emits a single value.
 *
 * @param <T> The type of the value to return.
 */
public final class ValueSource<T> extends Maybe<T> implements ScalarCallable<T> {
    final T value;

    /**
     * Constructor for ValueSource.
     * @param value The value to return.
     */
    public ValueSource(T value) {
        this.value = value;
    }

    @Override // Maybe
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // onSubscribe is sent before onSuccess because observers expect a subscription before any
        // value.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }

    @Override
    public T call() {
        // Hands back the stored value directly, without going through a subscription.
        return this.value;
    }
}
