/*
 * Callbacks reporting a changed seat, quantity or position.
 */
package com.cynetor.vnorderui.stands;

import seats.model.Seat;

public interface StandActionListener {
   void onSeatChanged(Seat seat);

   void onQuantityChanged(int quantity);

   void onPositionChanged(int position);
}
