package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.ModelEnum;

import org.json.JSONObject;

/**
 * A push's additional data: its text, the item it is about (by document type and id, or by the
 * kind of view to open) and the link and image it carries.
 */
public class Notification {
    private final JSONObject data;

    public Notification(JSONObject data) {
        this.data = data;
    }

    private String text(String key) {
        return data.isNull(key) ? null : data.optString(key);
    }

    public String getTitle() {
        return text("title");
    }

    public String getMessage() {
        return text("message");
    }

    public String getId() {
        return text("id");
    }

    public String getAction() {
        return text("action");
    }

    public String getUrl() {
        return text("url");
    }

    public String getImageUrl() {
        return text("imageUrl");
    }

    /** The pushed document's type ("promotion", "augmentedReality", ...); null when absent or unknown. */
    public ModelEnum getModelEnum() {
        return ModelEnum.fromString(text("type"));
    }

    public boolean isViewTypePopulated() {
        return getViewType() != null;
    }

    /** The kind of view the push opens, by name ignoring case; null when absent or unknown. */
    public ViewType getViewType() {
        String name = text("viewType");
        for (ViewType viewType : ViewType.values()) {
            if (viewType.name().equalsIgnoreCase(name)) {
                return viewType;
            }
        }
        return null;
    }

    /**
     * What the tapped notification shows: its view type and id; a place needs its stored subtype
     * (null without it); a pushed promotion or AR content its own view; anything else the home
     * screen.
     */
    public AppContext getApplicationContext(PlaceSubTypeEnum subType) {
        if (isViewTypePopulated()) {
            if (getViewType() == ViewType.PLACE && subType == null) {
                return null;
            }
            return new AppContext(getViewType(), getId());
        } else if (getModelEnum() == ModelEnum.PROMOTION) {
            return new AppContext(ViewType.PROMOTION, getId());
        } else if (getModelEnum() == ModelEnum.AUGMENTED_REALITY) {
            return new AppContext(ViewType.AR, getId());
        }
        return new AppContext(ViewType.HOME);
    }
}
