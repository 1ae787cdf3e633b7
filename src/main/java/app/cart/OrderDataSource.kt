package app.cart

import android.content.Context
import app.cart.model.Order
import com.cynetor.vnorder.CyneTorDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The orders kept on the device: my orders' fetched orders and the summary's updated totals go to the order table. */
class OrderDataSource(context: Context) {
    private val orderDao = CyneTorDatabase.getInstance(context).orderDao()

    fun insertOrder(order: Order): Deferred<Unit> = GlobalScope.async { orderDao.insert(order) }

    fun updateOrder(order: Order): Deferred<Unit> = GlobalScope.async { orderDao.insert(order) }
}
