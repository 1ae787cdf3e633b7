package com.ixmerex.fan.app.service;

/**
 * How a loaded image is fitted into its view. Without a strategy the view's own scale type
 * applies.
 */
public enum ImageLoadingStrategy {
    /** Scaled down to fit inside the view, keeping its aspect ratio. */
    CENTER_INSIDE
}
