package com.belrelia.sdk.ui.listeners;

/** A ticket list whose selection changed: how many tickets are now selected. */
public interface OnTicketListCheckedListener {
    void onTicketRowChecked(int selectedTicketCount);
}
