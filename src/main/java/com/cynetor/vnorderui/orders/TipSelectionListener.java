/*
 * Callback for code that reports a chosen Seat through onTipSelected.
 */
package com.cynetor.vnorderui.orders;

import seats.model.Seat;

public interface TipSelectionListener {
    void onTipSelected(Seat seat);
}
