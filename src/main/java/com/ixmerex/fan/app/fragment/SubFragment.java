package com.ixmerex.fan.app.fragment;

/**
 * Marks a fragment shown inside another one (a tab or a header), which leaves the page setup to
 * its parent.
 */
public interface SubFragment {
}
