package com.cynetor.vnorderui.experience.transfer

import androidx.lifecycle.MutableLiveData
import app.melvolia.transfer.MelvoliaRepository
import com.cynetor.vncore.protocol.CoreNavigator
import com.cynetor.vnorderui.myorders.MyOrdersViewModel
import com.cynetor.vnorderui.myorders.acceptTransfer
import com.cynetor.vnorderui.orders.summary.OrderSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The names the transfer screens (ExperienceTransferFragment, AcceptMarketplaceTransferDialogFragment)
// use for members that stand under other names in the classes they read.

internal val ExperienceTransferViewModel.getTransferStateLiveData get() = transferStateLiveData

internal val ExperienceTransferViewModel.melvoliaRepository: MelvoliaRepository
    get() = ExperienceTransferViewModel.`access$getMelvoliaRepository$p`(this)

@Suppress("UNCHECKED_CAST")
internal val ExperienceTransferViewModel.transferStateMutable
    get() = ExperienceTransferViewModel.`access$get_transferStateLiveData$p`(this) as MutableLiveData<ExperienceTransferViewModel.TransferState>

/** The view model's transferItems, called as the suspend function it is. */
internal suspend fun ExperienceTransferViewModel.transferItems(data: ExperienceTransferFragment.Data) =
    suspendCoroutineUninterceptedOrReturn<Unit> { transferItems(data, it) }

/** The job of ExperienceTransferViewModel.transferItems: one transfer per item, then the state. */
internal class TransferItemsCoroutine(
    private val viewModel: ExperienceTransferViewModel,
    private val data: ExperienceTransferFragment.Data,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferItemsCoroutine(viewModel, data)
}

/** After a transfer the user's orders are read again when My Orders shows next. */
internal fun MyOrdersViewModel.orderSummaryUpdated(updated: Boolean) {
    if (updated) orders = null
}

/** The receipt's order, its experiences read again now that they were sent. */
internal fun OrderSummaryViewModel.markOrderTransferred(orderId: String) =
    loadDataAsync(orderId, true, emptyList())

internal fun CoreNavigator.onNavigateUp() = onNavigatedBack()

/** The accept button's listener is the handler of the accept job: the transfer and the orders' view model. */
internal typealias AcceptTransferHandler = AcceptTransferSubmitClickListener
internal val AcceptTransferSubmitClickListener.request get() = data
internal val AcceptTransferSubmitClickListener.myOrdersViewModel get() = viewModel

/** Accepts the transfer on the server; its id once accepted, null when refused. */
internal suspend fun MyOrdersViewModel.fetchOrderNumber(transferId: String): String? =
    withContext(Dispatchers.IO) { if (acceptTransfer(transferId) == null) transferId else null }
