package com.cynetor.vnorderui.myorders

import app.melvolia.transfer.MelvoliaRepository

// The names the accept job (AcceptTransferCoroutine) uses on MyOrdersViewModel.

internal val MyOrdersViewModel.transferRepository: MelvoliaRepository
    get() = MyOrdersViewModel.accessPreferences(this)

/** Accepts a transfer for the signed-in user; null when accepted, else the message to show. */
internal suspend fun MyOrdersViewModel.acceptTransfer(transferId: String): String? = acceptTransferCoroutine(this, transferId)
