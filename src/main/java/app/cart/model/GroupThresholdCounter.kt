package app.cart.model

/** How many modifiers of a thresholded modifier group a cart line holds, against the group's threshold. */
class GroupThresholdCounter(val groupID: String?, val priceInCentsAfterThreshold: Int, val thresholdCount: Int, var count: Int) {
    fun remainingCount(): Int = thresholdCount - count
}
