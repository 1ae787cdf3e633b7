/*
 * Zero-argument Kotlin function that looks up the transfers view model for the fragment only when
 * invoked, not when built.
 */
package com.cynetor.vnorderui.myorders.transfer;

import androidx.lifecycle.ViewModelProviders;

final class TransfersViewModelProvider extends kotlin.jvm.internal.Lambda<MyTransfersViewModel> implements kotlin.jvm.functions.Function0<MyTransfersViewModel> {
    final MyTransfersPageFragment fragment;

    TransfersViewModelProvider(MyTransfersPageFragment myTransfersPageFragment) {
        super(0);
        this.fragment = myTransfersPageFragment;
    }

    @Override
    public final MyTransfersViewModel invoke() {
        // ViewModelProviders.of(fragment) keeps one instance per fragment store, so repeated calls
        // return the same view model while that store lives.
        return ViewModelProviders.of(fragment).get(MyTransfersViewModel.class);
    }
}
