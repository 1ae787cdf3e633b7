/*
 * Holds the display name of a section header row in the orders list.
 */
package com.cynetor.vnorderui.myorders;

public final class MyOrdersSection {

  private final String sectionName;

  public MyOrdersSection(String myOrdersSectionName) {
    sectionName = myOrdersSectionName;
  }

  public final String getSectionName() {
    return sectionName;
  }
}
