package com.ixmerex.fan.app.model;

/**
 * Something the media player can show: the title is what the player header and panel display.
 */
public abstract class MediaResource {

    private final String title;

    protected MediaResource(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
