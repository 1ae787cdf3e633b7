/*
 * Keeps one stored payment method in step across the payment service, the local database and an
 * in-memory field. Reads check the field first, then the DAO, unless a refresh is forced, in which
 * case the service result replaces both. Every successful write goes through
 * updateCachedPaymentMethod, which swaps the table contents in one transaction and then sets the
 * field. Removal and a not-found answer from the service clear both stores. Database failures
 * surface as DatabaseException, while service failures during a refresh are logged and yield null.
 */
package com.cynetor.vnpayment.data

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.cynetor.vnpayment.CyneTorDatabase
import com.cynetor.vnpayment.service.PaymentNotFoundException
import com.cynetor.vnpayment.service.PaymentService as PaymentMethodService
import com.cynetor.vncore.http.HttpError
import api.PaymentMethodMapper
import com.cynetor.vnpayment.model.PaymentMethodResponse
import com.cynetor.vnpayment.protocol.PaymentResult
import concurrency.BaseCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PaymentMethodRepository(private val context: Context) : BaseCoroutineScope {

    private val database: CyneTorDatabase = CyneTorDatabase.getInstance(context)
    private val dao: PaymentMethodDao = database.paymentMethodDao()
    /**
     * In-memory copy read before the DAO; null means the DAO must be asked, not that no method
     * exists.
     */
    private var cachedPaymentMethod: PaymentMethod? = null

    /**
     * Provides the current payment method as LiveData.
     */
    fun getPaymentMethodLiveData(): LiveData<PaymentMethod?> = dao.observePaymentMethod()

    /**
     * Retrieves the current payment method. If `forceRefresh` is true, fetches from the server.
     */
    suspend fun getPaymentMethod(userId: String?, forceRefresh: Boolean): PaymentMethod? =
        withContext(Dispatchers.IO) {
            // A forced refresh needs a user id; without one it throws before any network call.
            if (forceRefresh) {
                fetchAndCachePaymentMethod(
                    userId ?: throw IllegalArgumentException("User UUID must be provided to refresh data")
                )
            } else {
                try {
                    // Only a non-null DAO result is cached, so an empty table is queried again on
                    // every call.
                    cachedPaymentMethod ?: dao.paymentMethod?.also {
                        cachedPaymentMethod = it
                    }
                } catch (e: Exception) {
                    throw DatabaseException(e)
                }
            }
        }

    suspend fun postPaymentResult(paymentResult: PaymentResult): Any? {
        val response = createService()
            .submitPaymentAsync(paymentResult)
            .await()

        // Only a PaymentMethodResponse changes local state; an HttpError is logged and any other
        // type is ignored, yet the raw response is still returned to the caller.
        val paymentMethod = when (response) {
            is PaymentMethodResponse -> PaymentMethodMapper.map(response)
            is HttpError -> {
                Log.e("PaymentMethodRepository", response.errorMessage)
                null
            }
            else -> null
        }

        paymentMethod?.let { updateCachedPaymentMethod(it) }
        return response
    }

    @Throws(DatabaseException::class)
    private fun clearPaymentMethod() {
        try {
            dao.deleteAll()
        } catch (e: Exception) {
            throw DatabaseException(e)
        } finally {
            // Runs in finally, so the in-memory copy is dropped even when the delete fails and the
            // next read goes to the DAO.
            cachedPaymentMethod = null
        }
    }

    /**
     * Removes the stored payment method.
     */
    fun removePaymentMethod(userId: String) {
        // The server removal must succeed before local data is cleared; a not-found answer becomes
        // PaymentRemovalFailedException and leaves local data as it was.
        try {
            createService().removePaymentMethod(userId)
        } catch (e: PaymentNotFoundException) {
            throw PaymentRemovalFailedException(e)
        }
        clearPaymentMethod()
    }

    private fun updateCachedPaymentMethod(paymentMethod: PaymentMethod) {
        // Delete and insert share one transaction, so a failure between them cannot leave the
        // table empty.
        database.runInTransaction(Runnable {
            dao.deleteAll()
            dao.insert(paymentMethod)
        })
        // The field is set only after the transaction returns, so a failed write keeps the
        // previous cached value.
        cachedPaymentMethod = paymentMethod
    }

    private fun fetchAndCachePaymentMethod(userUUID: String): PaymentMethod? {
        return try {
            val mapped = PaymentMethodMapper.map(createService().getPaymentMethod(userUUID))
            updateCachedPaymentMethod(mapped)
            mapped
        } catch (e: PaymentNotFoundException) {
            // Remove old stored data if payment method no longer exists
            try {
                // A not-found answer means the server has no method, so local copies are cleared;
                // a failure here is only logged and the call still returns null.
                clearPaymentMethod()
            } catch (e: DatabaseException) {
                Log.e("PaymentMethodRepository", "Failed to remove payment method after fetching", e)
            }

            null
        } catch (e: Exception) {
            // Any other failure, including one from mapping or the database write, is logged and
            // yields null instead of propagating.
            Log.e("PaymentMethodRepository", "Unknown error fetching payment method", e)
            null
        }
    }

    /**
     * A new service is built for each call from the repository's context; none is kept.
     */
    private fun createService(): PaymentMethodService = PaymentMethodService(context)
}
