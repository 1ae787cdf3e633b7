package com.ixmerex.fan.rx;

import io.reactivex.Observable;

/**
 * Stream helpers.
 */
public class Observables {

    /**
     * Pairs each item with the one before it; the first item only serves as the first previous.
     */
    public static <T> Observable<CombinationPair<T>> combinePrevious(Observable<T> source) {
        return source.buffer(2, 1)
                .filter(items -> items.size() == 2)
                .map(items -> new CombinationPair<>(items.get(0), items.get(1)));
    }
}
