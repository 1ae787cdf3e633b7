/*
 * Refreshes the checkout tip list on each change of an observed String: it pushes the view model's
 * current tips into the tip RecyclerView's adapter, then calls the fragment's tip-change hook. The
 * emitted string itself is not used.
 */
package com.cynetor.vnorderui.orders;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.vnorderui.ui.TipAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.tip.TipSuggestionItem;

import java.util.List;

final class TipListObserver<T> implements Observer<String> {
    final CheckoutFragment fragment;

    @Override
    public final void onChanged(String it) {
        RecyclerView tipRecyclerView = CheckoutFragment.invokeGetCheckoutViewBinding(this.fragment).tipRecyclerView;
        Intrinsics.checkExpressionValueIsNotNull(tipRecyclerView, "checkoutViewBinding.tipRecyclerView");
        RecyclerView.Adapter adapter = tipRecyclerView.getAdapter();
        // A missing adapter, or one that is not a TipAdapter, skips the data update, but the
        // tip-change hook below still runs.
        TipAdapter tipAdapter = (adapter instanceof TipAdapter) ? (TipAdapter) adapter : null;
        if (tipAdapter != null) {
            List<TipSuggestionItem> tips = CheckoutFragment.invokeGetCheckoutViewModel(this.fragment).getTips();
            // Null tips become an empty list, so setData never receives null.
            if (tips == null) {
                tips = CollectionsKt.emptyList();
            }

            tipAdapter.setData(tips);
        }

        CheckoutFragment.invokeOnTipChanged(this.fragment);
    }

    TipListObserver(CheckoutFragment fragment) {
        this.fragment = fragment;
    }
}
