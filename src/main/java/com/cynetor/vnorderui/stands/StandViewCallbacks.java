/*
 * Operations a stand view exposes: a seat change with checkout actions, a completion listener, a
 * refresh, and a clickability query.
 */
package com.cynetor.vnorderui.stands;

import com.cynetor.vnorderui.orders.CheckoutActions;

public interface StandViewCallbacks {
   void onSeatChanged(CheckoutActions checkoutActions);

   void setCompletionListener(OnFinishedListener listener);

   void refresh();

   boolean isClickable();
}
