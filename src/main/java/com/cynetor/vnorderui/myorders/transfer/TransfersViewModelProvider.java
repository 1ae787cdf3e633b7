package com.cynetor.vnorderui.myorders.transfer;

import androidx.lifecycle.ViewModelProviders;

/**
 * Supplies the transfers view model on demand, scoped to the fragment rather than its activity.
 */
final class TransfersViewModelProvider extends md.l_2<MyTransfersViewModel> implements ld.a_2<MyTransfersViewModel> {
    final MyTransfersPageFragment fragment;

    TransfersViewModelProvider(MyTransfersPageFragment myTransfersPageFragment) {
        super(0);
        this.fragment = myTransfersPageFragment;
    }

    @Override
    public final MyTransfersViewModel invoke() {
        return ViewModelProviders.of(fragment).get(MyTransfersViewModel.class);
    }
}
