package com.belrelia.sdk.ui.interfaces;

/** The linked-accounts list, refreshed after a sign-in started from it. */
public interface LinkedAccountHandler {
    void refreshListData();
}
