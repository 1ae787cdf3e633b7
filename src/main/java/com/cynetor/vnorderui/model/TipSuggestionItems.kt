package com.cynetor.vnorderui.model

import app.cart.model.OrderItem
import app.tip.TipSuggestionMapperKt

/** The tip choices of app.tip under the names the checkout imports. */
typealias TipSuggestionItem = app.tip.TipSuggestionItem

fun List<OrderItem>.asTipSuggestionItems(): List<TipSuggestionItem> = TipSuggestionMapperKt.asTipSuggestionItems(this)
