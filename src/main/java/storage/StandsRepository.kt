package storage

import android.content.Context

/**
 * The stands screen's check of whether the user may have orders brought to the seat. Nothing in the
 * app records that check yet, so it answers null and the stands screen leaves delivery off.
 */
class StandsRepository(context: Context) {

    class PaymentCheck(val valid: Boolean)

    fun checkPayment(userUuid: String): PaymentCheck? = null
}
