package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Class that retains an Order */
public class Order extends BaseModel {
    private static final String TAG = "Order";

    private String      orderId;
    private String      orderNumber;
    private String      userId;
    private String      orderDate;
    private String      orderStatus;
    private String      ticketingSystem;
    /**
     * A wrapper type, so it is null when the response has no "isMultiDay".
     */
    private Boolean     isMultiDay;
    private List<Product> products = new ArrayList<>();

    public Order() {}

    /**
     * Get if the order spans multiple days
     * @return True if is multiple days false otherwise
     */
    public Boolean getIsMultiDay() {
        return isMultiDay;
    }

    /**
     * Returns order date
     * @return A string representing the order date
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Returns unique order id
     * @return A string that identifies the order
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Get order number
     * @return A string representing the order number
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Get order status
     * @return A string representing the order status
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Get all products
     * @return A list of products that belongs to the order
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * Get ticketing system
     * @return A string representing the ticketing system for this order
     */
    public String getTicketingSystem() { return ticketingSystem; }

    /**
     * Returns the id of user that has the order
     * @return A string value with the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets if order is in multiple days
     * @param multiDay True if it is multiple days false otherwise
     */
    public void setIsMultiDay(Boolean multiDay) {
        isMultiDay = multiDay;
    }

    /**
     * Sets list of products
     * @param products A list of products
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }


    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("order_id", orderId);
        cv.put("order_number", orderNumber);
        cv.put("user_id", userId);
        cv.put("order_date", orderDate);
        cv.put("order_status", orderStatus);
        cv.put("is_multi_day", isMultiDay);
        ArrayList<String> productIds = new ArrayList<>();
        // products must be non-null here; setProducts accepts null.
        for (Product product : products) {
            productIds.add(product.getProductId());
        }
        cv.put("product_ids", ResourceManager.getInstance().getGsonInstance().toJson(productIds));

        return cv;
    }

    /**
     * This constructor is used to build an Order from the response obtained from the backend.
     * @param response LinkedTreeMap containing the response
     */
    public Order(LinkedTreeMap response) {
        // Read first because each Product id is built from this order number.
        orderNumber = (String)response.get("orderNumber");

        // "products" must be present in the response or this loop throws.
        for (LinkedTreeMap linkedTreeMap : ((ArrayList<LinkedTreeMap>)response.get("products")))  {
            Product product = new Product(orderNumber, linkedTreeMap);
            products.add(product);
        }
        orderId         = (String)response.get("uniqueOrderId");
        // The user id comes from the stored preference, not from the response.
        userId = UserPreference.getInstance().getUserId();
        if (response.get("dateCreated") != null) {
            orderDate       = (String)((LinkedTreeMap)response.get("dateCreated")).get("scalar");
        }
        orderStatus     = (String)response.get("orderStateCode");
        // A missing "isMultiDay" leaves this null.
        isMultiDay      = (Boolean)response.get("isMultiDay");
        ticketingSystem = (String)response.get("system");
    }

    /**
     * This constructor is used to build an Order from database access
     * @param response A cursor to the order
     */
    public Order(Cursor response) {
        orderId     = response.getString(response.getColumnIndex("order_id"));
        orderNumber = response.getString(response.getColumnIndex("order_number"));
        userId      = response.getString(response.getColumnIndex("user_id"));
        orderDate   = response.getString(response.getColumnIndex("order_date"));
        orderStatus = response.getString(response.getColumnIndex("order_status"));
        // The Boolean was stored as 1/0, so any value other than 1 reads back as false.
        isMultiDay  = response.getInt(response.getColumnIndex("is_multi_day")) == 1;
    }


}
