package app.order.state;

import app.order.type.OrderType;

import md.k_2;

import ve.w_2;

/**
 * Utility class for order state validation checks.
 */
public final class OrderStateChecks {
    
    /**
     * Holds no per-call state, so this one shared instance serves every caller.
     */
    public static final OrderStateChecks INSTANCE = new OrderStateChecks();
    
    private OrderStateChecks() {
        // Private constructor to enforce singleton pattern
    }

    /**
     * Checks if the given order state represents a redeemed order.
     * 
     * @param orderState The order state to check
     * @return true if the order is redeemed (completed or partially redeemed), false otherwise
     */
    public boolean isRedeemed(String orderState) {
        k_2.b(orderState, "orderState");
        // "completed" also appears in isFinalized and isFulfilled, so one state can pass several
        // of these checks at once.
        return k_2.a(orderState, "completed") || k_2.a(orderState, "partially_redeemed");
    }

    /**
     * Checks if the given order state represents an active order.
     * 
     * @param orderState The order state to check
     * @return true if the order is in an active state, false otherwise
     */
    public boolean isActive(String orderState) {
        k_2.b(orderState, "orderState");
        // None of these literals appears in the isFinalized list, so an active state and a
        // finalized state never come from the same literal.
        return k_2.a(orderState, "incomplete") || 
               k_2.a(orderState, "queued") || 
               k_2.a(orderState, "submitting") || 
               k_2.a(orderState, "submitted") || 
               k_2.a(orderState, "processing") || 
               k_2.a(orderState, "bumped") || 
               k_2.a(orderState, "assigned");
    }

    /**
     * Checks if the given order state represents an active order.
     * 
     * @param state The order state to check
     * @return true if the order is in an active state, false otherwise
     */
    public boolean isActiveState(String state) {
        k_2.b(state, "state");
        // Gives exactly the result of isActive; the active list is kept in isActive alone.
        return isActive(state);
    }

    /**
     * Checks if the given order state represents a terminal state.
     * 
     * @param orderState The order state to check
     * @return true if the order is in a terminal state, false otherwise
     */
    public boolean isTerminal(String orderState) {
        k_2.b(orderState, "orderState");
        // "refunded" is in both this list and the isFinalized list. "completed" is not in this
        // list, so a completed order is not reported as terminal.
        return k_2.a(orderState, "redeemed") ||
                k_2.a(orderState, "payment_failed") ||
                k_2.a(orderState, "cancelled") ||
                k_2.a(orderState, "refunded");
    }

    /**
     * Checks if the given order state represents a finalized order.
     * 
     * @param orderState The order state to check
     * @return true if the order is finalized, false otherwise
     */
    public boolean isFinalized(String orderState) {
        k_2.b(orderState, "orderState");
        // Adding a new finalized state means adding it here. isFinalizedState follows
        // automatically.
        return k_2.a(orderState, "completion_pending") ||
                k_2.a(orderState, "completed") ||
                k_2.a(orderState, "refunded") ||
                k_2.a(orderState, "partially_refunded") ||
                k_2.a(orderState, "delivery_failed") ||
                k_2.a(orderState, "submission_failed") ||
                k_2.a(orderState, "closed_by_admin") ||
                k_2.a(orderState, "authorization_failed") ||
                k_2.a(orderState, "settlement_failed") ||
                k_2.a(orderState, "delivered_without_alcohol") ||
                k_2.a(orderState, "problem_reported") ||
                k_2.a(orderState, "refund_failed") ||
                k_2.a(orderState, "not_collected");
    }
    
    /**
     * Checks if the given order state represents a finalized order.
     * 
     * @param state The order state to check
     * @return true if the order is finalized, false otherwise
     */
    public boolean isFinalizedState(String state) {
        k_2.b(state, "state");
        return isFinalized(state);
    }
    
    /**
     * Checks if the given order state represents a fulfilled order.
     * 
     * @param orderState The order state to check
     * @return true if the order is fulfilled, false otherwise
     */
    public boolean isFulfilled(String orderState) {
        k_2.b(orderState, "orderState");
        // Every fulfilled literal is also in the isFinalized list.
        return k_2.a(orderState, "completed") ||
                k_2.a(orderState, "delivered_without_alcohol") ||
                k_2.a(orderState, "not_collected");
    }
    
    /**
     * Checks if an order is in processing state for a given product type.
     * Blank product types and experiences are excluded.
     * 
     * @param orderState The order state to check
     * @param productType The product type of the order
     * @return true if the order is processing and not an experience, false otherwise
     */
    public boolean isProcessingForProduct(String orderState, String productType) {
        k_2.b(orderState, "orderState");
        k_2.b(productType, "productType");
        // The product-type tests come before and after the state test, and all three must hold.
        // Any state other than "processing" gives false whatever the product type.
        return !w_2.a((CharSequence) productType) && k_2.a(orderState, "processing") && !k_2.a(productType, OrderType.EXPERIENCE.getValue());
    }
}
