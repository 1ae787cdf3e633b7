/*
 * A Maybe that completes at once for each subscriber without emitting a value; as a
 * ScalarCallable, its call() returning null marks the source as empty.
 */
package app.rx.source;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * An empty source that completes immediately without a value.
 */
public final class EmptyCompletable extends Maybe<Object> implements ScalarCallable<Object> {
    /**
     * One shared instance can serve all subscribers because the class holds no state.
     */
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override // Maybe
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        io.reactivex.internal.disposables.EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
