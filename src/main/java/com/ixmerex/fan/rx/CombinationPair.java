package com.ixmerex.fan.rx;

/**
 * Two consecutive items of a stream: the one before and the one now.
 */
public class CombinationPair<T> {
    private final T previous;
    private final T next;

    public CombinationPair(T previous, T next) {
        this.previous = previous;
        this.next = next;
    }

    public T getPrevious() {
        return previous;
    }

    public T getNext() {
        return next;
    }
}
