package com.ixmerex.fan.model.realm;

/**
 * A stored model that can hand out a plain copy of itself, detached from the store, for use
 * outside a Realm transaction or after the Realm is closed.
 */
public interface Detachable<T> {
    T getDetached();
}
