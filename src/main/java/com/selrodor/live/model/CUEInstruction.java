package com.selrodor.live.model;

/**
 * One instruction row. In the cue data, title and subtitle are text or the name of a string
 * resource and icon the name of a drawable; image is the drawable's id once localized.
 */
public final class CUEInstruction {
    private String title;
    private String subtitle;
    private String icon;
    private transient int image;

    public CUEInstruction(String title, String subtitle, String icon, int image) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public int getImage() {
        return image;
    }
}
