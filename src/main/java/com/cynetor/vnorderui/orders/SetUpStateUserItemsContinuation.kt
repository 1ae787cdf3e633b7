package com.cynetor.vnorderui.orders

// Reads the user items from the view model; the caller keeps the result.
internal suspend fun TransferredAwardedExperiencesFragment.loadUserItems() =
    TransferredAwardedExperiencesFragment.getViewModel(this).userItems
