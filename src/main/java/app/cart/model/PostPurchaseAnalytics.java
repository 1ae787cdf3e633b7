/*
 * Reports a purchased order to every registered analytics provider after the order has been
 * loaded. trackPurchase takes an order UUID and logs a warning if it is null or blank; otherwise
 * it launches a coroutine in the lifecycle scope with HandleOrderUuidContinuation.
 * getOrderRepository and trackOrderFrom expose the repository and trackOrder as static calls that
 * take an instance. trackOrder then picks between a single purchase event and a per-line-item
 * report based on the order state.
 */
package app.cart.model;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cynetor.vncore.protocol.AnalyticsInterface;
import app.analytics.events.AnalyticsEventType;
import app.cart.OrderRepository;
import app.order.state.OrderStateChecks;
import app.text.StringHelper;

import com.cynetor.vncore.BindingMarker;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.LifecycleCoroutineScope;
import com.cynetor.vnorder.ResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Handles post purchase analytics
 */
public final class PostPurchaseAnalytics implements BindingMarker {

    @NonNull private final Resources resources;
    @NonNull private final LifecycleCoroutineScope lifecycleScope;
    @NonNull private final OrderRepository orderRepository;

    public PostPurchaseAnalytics(@NonNull Resources resources,
                        @NonNull LifecycleCoroutineScope lifecycleScope,
                        @NonNull OrderRepository orderRepository) {
        this.resources = resources;
        this.lifecycleScope = lifecycleScope;
        this.orderRepository = orderRepository;
    }

    // Used by the tracking coroutine to load the order
    public static OrderRepository getOrderRepository(PostPurchaseAnalytics analytics) {
        return analytics.orderRepository;
    }

    @NonNull
    private Job launchTracking(@NonNull String orderUuid) {
        return BuildersKt.launch(
                lifecycleScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new HandleOrderUuidContinuation(this, orderUuid, null)
        );
    }

    // Used by the tracking coroutine once the order is loaded
    public static void trackOrderFrom(PostPurchaseAnalytics analytics, Order order) {
        analytics.trackOrder(order);
    }

    /**
     * Sends one ECOMMERCE_PURCHASE event per provider, each formatted from the order with the
     * currency string from resources; a null provider list sends nothing.
     */
    private void reportPurchase(Order order) {
        List<AnalyticsInterface> analytics = CyneTor.INSTANCE.getAnalytics();
        if (analytics != null) {
            for (AnalyticsInterface analyticsInterface : analytics) {
                String currency = resources.getString(ResourceIds.us_dollar);
                analyticsInterface.logEvent(
                        AnalyticsEventType.ECOMMERCE_PURCHASE,
                        OrderAnalyticsKt.analyticsFormat(
                                order,
                                resources,
                                currency,
                                4
                        )
                );
            }
        }
    }

    public void trackPurchase(String orderUuid) {
        if (orderUuid == null || StringHelper.isBlank(orderUuid)) {
            logMissingOrderUuid();
        } else {
            launchTracking(orderUuid);
        }
    }

    private void logMissingOrderUuid() {
        Log.w("PostPurchaseAnalytics", "Order UUID is null. Cannot track purchase.");
    }

    private void trackOrder(Order order) {
        String orderUuid = order.getOrderUUID();
        if (orderUuid == null) {
            orderUuid = "";
        }

        // A null state is compared as an empty string. The purchase event is sent when the state
        // counts as fulfilled or as processing for the order's product; any other state sends the
        // line items instead.
        String orderState = order.getState() == null ? "" : order.getState();
        if (!OrderStateChecks.INSTANCE.isFulfilled(orderState)) {
            String productId = order.getProductID();
            if (!OrderStateChecks.INSTANCE.isProcessingForProduct(
                    orderState,
                    productId != null ? productId : ""
            )) {
                List<LineItem> lineItems = order.getLineItems();
                // Null line items become an empty list, so each provider still receives a
                // logLineItems call.
                this.reportLineItems(lineItems == null ? Collections.<LineItem>emptyList() : lineItems, orderUuid);
                return;
            }
        }
        this.reportPurchase(order);
    }

    private void reportLineItems(List<LineItem> lineItems, String orderUuid) {
        // Bundles are built once, and the same list goes to every provider.
        ArrayList<Bundle> analyticsBundle = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            String currency = this.resources.getString(ResourceIds.us_dollar);
            analyticsBundle.add(AnalyticsBundleMapper.toAnalyticsBundle(lineItem, currency));
        }

        List<AnalyticsInterface> analyticsList = CyneTor.INSTANCE.getAnalytics();
        if (analyticsList != null) {
            for (AnalyticsInterface analytics : analyticsList) {
                analytics.logLineItems(analyticsBundle, orderUuid);
            }
        }
    }
}
