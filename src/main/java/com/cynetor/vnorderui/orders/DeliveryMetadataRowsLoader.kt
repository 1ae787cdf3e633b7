package com.cynetor.vnorderui.orders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The section picker's OK (ConfirmClickListener) starts this: the rows of the section picked. */
internal class DeliveryMetadataRowsLoader(private val listener: ConfirmClickListener) : suspend (CoroutineScope) -> Unit {
    constructor(listener: ConfirmClickListener, completion: Continuation<*>?) : this(listener)

    override suspend fun invoke(scope: CoroutineScope) = listener.loadDeliveryRows()
}
