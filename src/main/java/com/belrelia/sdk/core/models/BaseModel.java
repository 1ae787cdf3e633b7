package com.belrelia.sdk.core.models;

import android.content.ContentValues;

import com.belrelia.sdk.core.managers.ResourceManager;

import java.io.Serializable;

/** Base of the SDK's models: JSON by Gson, a cache row where the model is cached, a public copy. */
public abstract class BaseModel implements Serializable, Cloneable {

    /** The model's row in the SDK's cache; models that aren't cached have none. */
    public ContentValues toContentValues() {
        return null;
    }

    public String toJson() {
        return ResourceManager.getInstance().getGsonInstance().toJson(this);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
