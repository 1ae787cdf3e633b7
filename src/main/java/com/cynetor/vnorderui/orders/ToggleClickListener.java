/*
 * View click handler that passes a flag, fixed when the listener is built, to the fragment's
 * toggleEnabled on every tap, so separate instances can carry true and false.
 */
package com.cynetor.vnorderui.orders;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final TransferredAwardedExperiencesFragment fragment;
    final boolean enabled;

    ToggleClickListener(TransferredAwardedExperiencesFragment transferredAwardedExperiencesFragment,
                        boolean z) {
        this.fragment = transferredAwardedExperiencesFragment;
        this.enabled = z;
    }

    @Override
    public final void onClick(View view) {
        TransferredAwardedExperiencesFragment.toggleEnabled(fragment, enabled);
    }
}
