/*
 * Loads an order by UUID from local data, fetching it instead if the local lookup throws, then
 * tracks and saves it.
 */
package app.cart.model

internal suspend fun handleOrderUuidContinuation(analytics: PurchaseAnalyticsOrderChangedListener, orderUuid: String) {
        val order = try {
            // First try local data
            analytics.orderRepository.findLocalOrder(orderUuid).await()
        } catch (e: Exception) {
            analytics.orderRepository.fetchOrder(orderUuid).await()
        }

        // A null order from either source skips both tracking and saving.
        order?.let {
            // Track event
            analytics.trackOrderFrom(order = it)
            analytics.orderRepository.saveOrder(it).await()
        }
    }
