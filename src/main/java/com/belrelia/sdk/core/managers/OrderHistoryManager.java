package com.belrelia.sdk.core.managers;

import android.util.Log;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Represents a manager which allows to work with user's order history
 */
public class OrderHistoryManager {
    /**
     * Tag for logging
     */
    private String TAG = OrderHistoryManager.class.getSimpleName();

    /**
     * Shared instance of {@link OrderHistoryManager}
     */
    private static OrderHistoryManager sharedInstance;

    /**
     * The user's orders
     */
    private ArrayList<Order> orders;

    protected OrderHistoryManager() {
    }

    /**
     * @return shared instance of {@link OrderHistoryManager}
     */
    public static OrderHistoryManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrderHistoryManager();
        }
        return sharedInstance;
    }

    /**
     * Gets the user order history
     *
     * @param rows     the max rows which should be fetched
     * @param page     the page number to fetch
     * @param callback is callback for status of request
     */
    public void getOrderList(int rows, int page, final Callback callback) {
        // Reset on every call, so getOrders returns an empty list until a response arrives, and
        // stays empty on the offline path.
        orders = new ArrayList<>();
        if (ConnectionManager.getInstance().isConnected()) {
            final Class<ArrayList> clazz = ArrayList.class;
            final HashMap<String, Object> params = new HashMap<>();
            // Yesterday's date as yyyy-MM-dd, sent under the eventEndDate parameter.
            params.put("eventEndDate", getYesterdayDateString());
            params.put("includeTickets", true);
            params.put("rows", rows);
            params.put("page", page);
            // Both categories go in one comma-separated value.
            params.put("includeEventCategory", "main event,admissions");
            params.put("clientId", Settings.getInstance().getShortClientId());
            final String host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeOrderHistory, 2);
            new HttpRequest("users/0/order/history", params, clazz, TargetAPIType.TargetAPITypeOrderHistory, host, new HttpClientCallback() {
                @Override
                public void onFailure(NetworkException e) {
                    callback.onFailure(e);
                    Log.e(TAG, "Failed to get order history", e);
                }

                @Override
                public void onSuccess(Object result) {
                    // A null result invokes neither callback method.
                    if (result != null) {
                        // The raw ArrayList class makes Gson produce LinkedTreeMap entries. This
                        // cast depends on that.
                        final ArrayList<LinkedTreeMap<String, Object>> list = (ArrayList<LinkedTreeMap<String, Object>>) result;

                        for (LinkedTreeMap<String, Object> orderMap : list) {
                            // Assumed non-null. An order with an empty list adds no entries.
                            ArrayList<?> products = (ArrayList<?>) orderMap.get("products");
                            Boolean isMultiDay = (Boolean) orderMap.get("isMultiDay");

                            // one order entry per product of the order
                            for (Object product : products) {
                                // Every copy is built from the same map. For example, an order
                                // with three products adds three identical Order objects.
                                Order currentOrder = new Order(orderMap);
                                currentOrder.setIsMultiDay(isMultiDay);
                                orders.add(currentOrder);
                            }
                        }

                        // Sorting requires each order to have at least one product with at least
                        // one event.
                        Collections.sort(orders, new orderComparator());

                        // The cache is replaced by the new list. The callback then receives the
                        // cache read back rather than this list.
                        CacheManager.getInstance().saveOrderData(orders.toArray(new Order[0]));
                        callback.onSuccess(getCachedOrders());
                    }
                }
            }).performGetRequest();
        } else {
            // When offline, no request is made and cached orders are reported as success.
            callback.onSuccess(getCachedOrders());
        }
    }

    /**
     * Gets cached user's order history
     *
     * @return cached user's order history
     */
    public ArrayList<Order> getCachedOrders() {
        return CacheManager.getInstance().getOrders();
    }

    /**
     * Gets the date of yesterday
     *
     * @return string-presentation of yesterday's date
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Gets user's orders
     *
     * @return user's orders
     */
    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     * Comparator which can be used to sort list of {@link Order} object according to the event start date
     */
    public class orderComparator implements Comparator<Order> {
        @Override
        public int compare(Order o1, Order o2) {
            // Only the first event of the first product decides the order.
            Event event1 = (Event) ((Product) o1.getProducts().get(0)).getEvents().get(0);
            Event event2 = (Event) ((Product) o2.getProducts().get(0)).getEvents().get(0);
            // parse reads from the start of the string and ignores trailing text. A
            // fractional-second or offset suffix is dropped, and times are read as UTC.
            DateFormat dateformat = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
            dateformat.setTimeZone(TimeZone.getTimeZone("UTC"));

            int result = 0;

            try {
                Date startDate1 = dateformat.parse(event1.getStartDate());
                Date startDate2 = dateformat.parse(event2.getStartDate());

                // Ascending, so the earliest start comes first.
                result = startDate1.compareTo(startDate2);
            } catch (ParseException e) {
                // An unparseable date makes the pair compare as equal.
                e.printStackTrace();
            }
            return result;
        }
    }
}
