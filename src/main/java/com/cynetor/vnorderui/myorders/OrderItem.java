package com.cynetor.vnorderui.myorders;

import app.cart.model.Order;

/**
 * An item to display on the my orders screen.
 */
public final class OrderItem {

  /**
   * The order to display in the item.
   */
  private final Order order;

  /**
   * The item's section, for grouping.
   */
  private final String itemSection;

  /**
   * An order whose uuid is empty acts as the "no orders" placeholder in OrdersAdapter.
   */
  public OrderItem(Order order, String itemSection) {
    this.order = order;
    this.itemSection = itemSection;
  }

  public final String getItemSection() {
    return itemSection;
  }

  public final Order getOrder() {
    return order;
  }
}
