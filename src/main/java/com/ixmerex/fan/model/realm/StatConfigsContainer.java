package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * The school's statistics settings. Nothing in the app reads a value from it yet; it is kept and
 * copied with the school.
 */
public class StatConfigsContainer extends RealmObject implements Detachable<StatConfigsContainer> {

    public StatConfigsContainer() {
    }

    @Override
    public StatConfigsContainer getDetached() {
        return new StatConfigsContainer(this);
    }

    /**
     * There is no value to copy.
     */
    public StatConfigsContainer(StatConfigsContainer model) {
    }
}
