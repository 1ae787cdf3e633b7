package com.ixmerex.fan.rx;

import io.reactivex.Observable;

/**
 * Operators the app's streams share.
 */
public final class Observables {
    private Observables() {
    }

    /**
     * Pairs each value with the one before it, from the second value on.
     */
    public static <T> Observable<CombinationPair<T>> combinePrevious(Observable<T> source) {
        return source.buffer(2, 1)
                .filter(pair -> pair.size() == 2)
                .map(pair -> new CombinationPair<>(pair.get(0), pair.get(1)));
    }
}
