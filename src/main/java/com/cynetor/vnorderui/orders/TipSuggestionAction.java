/*
 * Applies an optional tip amount to CheckoutViewModel's tip selection. A value selects a copy of
 * the stored suggestion built with that amount, and null re-selects whichever suggestion is
 * currently chosen.
 */
package com.cynetor.vnorderui.orders;

import app.tip.TipSuggestionItem;

import java.util.List;

import kotlin.Unit;

final class TipSuggestionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CheckoutFragment checkoutFragment;
    final TipSuggestionItem tipSuggestionItem;

    @Override
    public Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer num) {
        if (num == null) {
            TipSuggestionItem tipSuggestionItem;
            // With no amount, the current choice is looked up by its selected index. A custom
            // choice keeps its own amount in cents as the custom value, and any other choice is
            // re-selected with no custom value.
            List<TipSuggestionItem> tipSuggestions = CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment).getTipSuggestions();
            if (tipSuggestions != null) {
                // An index outside the list throws IndexOutOfBoundsException. A null list leads to
                // the NullPointerException below.
                tipSuggestionItem = tipSuggestions.get(CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment).getSelectedTipIndex());
            } else {
                tipSuggestionItem = null;
            }
            if (tipSuggestionItem != null && tipSuggestionItem.isTipCustom()) {
                CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment).selectTipSuggestion(tipSuggestionItem, Integer.valueOf(tipSuggestionItem.getTipAmountInCents()));
            } else {
                CheckoutViewModel checkoutViewModel = CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment);
                if (tipSuggestionItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                checkoutViewModel.selectTipSuggestion(tipSuggestionItem, null);
            }
        } else {
            // Example: num 500 makes a copy of the stored suggestion built with 500, and 500 is
            // also passed as the custom amount.
            TipSuggestionItem copy = TipSuggestionItem.copyDefaults(this.tipSuggestionItem, num.intValue(), null, false, false, 0, 30, null);
            CheckoutFragmentNamesKt.checkoutViewModelOf(checkoutFragment).selectTipSuggestion(copy, num);
        }
    }

    TipSuggestionAction(CheckoutFragment checkoutFragment, TipSuggestionItem tipSuggestionItem) {
        super(1);
        this.checkoutFragment = checkoutFragment;
        this.tipSuggestionItem = tipSuggestionItem;
    }
}
