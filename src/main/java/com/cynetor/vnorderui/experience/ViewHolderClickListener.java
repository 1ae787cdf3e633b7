/*
 * View click handler that reports the holder's adapter position and item view type, boxed as
 * Integers, to a two-argument callback.
 */
package com.cynetor.vnorderui.experience;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ViewHolderClickListener implements View.OnClickListener {
    final kotlin.jvm.functions.Function2 callback;
    final RecyclerView.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2 callback = this.callback;
        // Position is read at click time, not bind time, so it follows moved items; it is
        // NO_POSITION (-1) while the holder has none.
        callback.invoke(Integer.valueOf(this.holder.getAdapterPosition()), Integer.valueOf(this.holder.getItemViewType()));
    }

    ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, kotlin.jvm.functions.Function2 callback) {
        this.holder = viewHolder;
        this.callback = callback;
    }
}
