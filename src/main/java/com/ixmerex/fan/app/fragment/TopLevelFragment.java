package com.ixmerex.fan.app.fragment;

/**
 * Marks a fragment that fills a screen and so offers the toolbar menu of its view type.
 */
public interface TopLevelFragment {
}
