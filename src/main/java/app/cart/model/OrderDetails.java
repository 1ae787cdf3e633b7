package app.cart.model;

import java.util.List;

/** An order as its receipt's amounts and ids read it (app.order.display.OrderDisplayKt). */
public interface OrderDetails {
    List<LineItem> getLineItems();
    String getProductType();
    String getEmailAddress();
    String getExperienceEmailAddress();
    String getId();
    String getAlternateId();
    String getOrderNumber();
    String getExperienceOrderNumber();
}
