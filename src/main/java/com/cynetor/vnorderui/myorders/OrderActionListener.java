package com.cynetor.vnorderui.myorders;

/**
 * A mechanism of communicating events between cells and user experiences.
 */
public interface OrderActionListener {

  /**
   * Action to perform when the receipt button is clicked.
   */
  void onReceiptClick(String orderUuid, String orderType);

  /**
   * Action to perform when the order again button is clicked.
   */
  void onOrderAgainClick(String orderUuid, String orderType);
}
