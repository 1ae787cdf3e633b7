package com.ixmerex.fan.model;

import com.ixmerex.fan.model.realm.Detachable;

/**
 * Small helpers for the models.
 */
public class ModelUtil {

    private ModelUtil() {
    }

    /**
     * The model's detached copy, or null for null.
     */
    public static <T extends Detachable<T>> T detach(T model) {
        return model == null ? null : model.getDetached();
    }

    /**
     * The string, or "" for null.
     */
    public static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * The backend's epoch seconds as epoch milliseconds.
     */
    public static long epochToMillis(long epochSeconds) {
        return epochSeconds * 1000L;
    }
}
