package com.cynetor.vnorderui.orders

import com.cynetor.vnorderui.model.TipSuggestionItem

/** The Java tip item under the Kotlin names the checkout uses: its flags and a copy with a new amount or choice. */
internal val TipSuggestionItem.tipSelected: Boolean get() = isTipSelected
internal val TipSuggestionItem.tipCustom: Boolean get() = isTipCustom

internal fun TipSuggestionItem.copy(tipSelected: Boolean = isTipSelected, tipAmountInCents: Int = this.tipAmountInCents) =
    copy(tipAmountInCents, tipDisplayText, tipSelected, isTipCustom, index)
