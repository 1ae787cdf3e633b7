package app.order.state;

import app.order.model.OrderType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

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
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        // "completed" also appears in isFinalized and isFulfilled, so one state can pass several
        // of these checks at once.
        return Intrinsics.areEqual(orderState, "completed") || Intrinsics.areEqual(orderState, "partially_redeemed");
    }

    /**
     * Checks if the given order state represents an active order.
     * 
     * @param orderState The order state to check
     * @return true if the order is in an active state, false otherwise
     */
    public boolean isActive(String orderState) {
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        // None of these literals appears in the isFinalized list, so an active state and a
        // finalized state never come from the same literal.
        return Intrinsics.areEqual(orderState, "incomplete") || 
               Intrinsics.areEqual(orderState, "queued") || 
               Intrinsics.areEqual(orderState, "submitting") || 
               Intrinsics.areEqual(orderState, "submitted") || 
               Intrinsics.areEqual(orderState, "processing") || 
               Intrinsics.areEqual(orderState, "bumped") || 
               Intrinsics.areEqual(orderState, "assigned");
    }

    /**
     * Checks if the given order state represents an active order.
     * 
     * @param state The order state to check
     * @return true if the order is in an active state, false otherwise
     */
    public boolean isActiveState(String state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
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
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        // "refunded" is in both this list and the isFinalized list. "completed" is not in this
        // list, so a completed order is not reported as terminal.
        return Intrinsics.areEqual(orderState, "redeemed") ||
                Intrinsics.areEqual(orderState, "payment_failed") ||
                Intrinsics.areEqual(orderState, "cancelled") ||
                Intrinsics.areEqual(orderState, "refunded");
    }

    /**
     * Checks if the given order state represents a finalized order.
     * 
     * @param orderState The order state to check
     * @return true if the order is finalized, false otherwise
     */
    public boolean isFinalized(String orderState) {
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        // Adding a new finalized state means adding it here. isFinalizedState follows
        // automatically.
        return Intrinsics.areEqual(orderState, "completion_pending") ||
                Intrinsics.areEqual(orderState, "completed") ||
                Intrinsics.areEqual(orderState, "refunded") ||
                Intrinsics.areEqual(orderState, "partially_refunded") ||
                Intrinsics.areEqual(orderState, "delivery_failed") ||
                Intrinsics.areEqual(orderState, "submission_failed") ||
                Intrinsics.areEqual(orderState, "closed_by_admin") ||
                Intrinsics.areEqual(orderState, "authorization_failed") ||
                Intrinsics.areEqual(orderState, "settlement_failed") ||
                Intrinsics.areEqual(orderState, "delivered_without_alcohol") ||
                Intrinsics.areEqual(orderState, "problem_reported") ||
                Intrinsics.areEqual(orderState, "refund_failed") ||
                Intrinsics.areEqual(orderState, "not_collected");
    }
    
    /**
     * Checks if the given order state represents a finalized order.
     * 
     * @param state The order state to check
     * @return true if the order is finalized, false otherwise
     */
    public boolean isFinalizedState(String state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        return isFinalized(state);
    }
    
    /**
     * Checks if the given order state represents a fulfilled order.
     * 
     * @param orderState The order state to check
     * @return true if the order is fulfilled, false otherwise
     */
    public boolean isFulfilled(String orderState) {
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        // Every fulfilled literal is also in the isFinalized list.
        return Intrinsics.areEqual(orderState, "completed") ||
                Intrinsics.areEqual(orderState, "delivered_without_alcohol") ||
                Intrinsics.areEqual(orderState, "not_collected");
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
        Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        Intrinsics.checkParameterIsNotNull(productType, "productType");
        // The product-type tests come before and after the state test, and all three must hold.
        // Any state other than "processing" gives false whatever the product type.
        return !StringsKt.isBlank((CharSequence) productType) && Intrinsics.areEqual(orderState, "processing") && !Intrinsics.areEqual(productType, OrderType.EXPERIENCE.getValue());
    }
}
