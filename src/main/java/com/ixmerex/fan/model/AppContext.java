package com.ixmerex.fan.model;

import com.ixmerex.fan.app.model.ViewType;

import org.parceler.Parcel;

/**
 * What a screen shows: a kind of view and, for a single item, its id. Passed between screens
 * wrapped by Parceler.
 */
@Parcel
public class AppContext {
    ViewType viewType;
    String id;

    public AppContext() {
    }

    public AppContext(ViewType viewType) {
        this.viewType = viewType;
    }

    public AppContext(ViewType viewType, String id) {
        this.viewType = viewType;
        this.id = id;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public String getId() {
        return id;
    }
}
