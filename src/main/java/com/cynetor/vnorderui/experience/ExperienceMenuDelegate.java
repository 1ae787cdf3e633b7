package com.cynetor.vnorderui.experience;

/** The experience menu screen as its list sees it: taps, the "not available" sheet, and whether taps count. */
public interface ExperienceMenuDelegate extends Clickable {
    void onMenuItemTapped();

    void showNotAvailable();

    void hideNotAvailable();
}
