package price

import app.menu.model.Variant

/** Prices shown in the experience list. */
object PriceHelper {
    /**
     * The variant's price in dollars (0 for none, which shows as free). A variant carries no tax or
     * fee amounts, so includeTax and includeFee add nothing to it.
     */
    fun itemPrice(variant: Variant?, includeTax: Boolean, includeFee: Boolean): Double = variant?.price ?: 0.0
}
