/*
 * Reacts to a tapped tip suggestion. A custom suggestion first opens the custom tip dialog, and
 * every suggestion is then selected in the checkout view model with no custom amount.
 */
package com.cynetor.vnorderui.orders;

import app.tip.TipSuggestionItem;

import kotlin.Unit;

final class CheckoutItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CheckoutFragment checkoutFragment;

    @Override
    public Object invoke(Object obj) {
        invoke((TipSuggestionItem) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(TipSuggestionItem tipSuggestionItem) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tipSuggestionItem, "it");
        if (tipSuggestionItem.isTipCustom()) {
            checkoutFragment.showCustomTipDialog(tipSuggestionItem);
        }
        // This also runs for custom suggestions, so the selection does not wait for the dialog to
        // close.
        CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment).selectTipSuggestion(tipSuggestionItem, null);
    }

    CheckoutItemUpdater(CheckoutFragment checkoutFragment) {
        super(1);
        this.checkoutFragment = checkoutFragment;
    }
}
