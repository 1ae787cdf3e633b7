/*
 * Forwards a click on a RecyclerView item to a two-argument callback, passing the holder's current
 * adapter position and its view type.
 */
package com.cynetor.vnorderui.stands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows item moves; it can be
        // RecyclerView.NO_POSITION (-1), and it is passed on as it is.
        this.listener.invoke(Integer.valueOf(this.holder.getAdapterPosition()), Integer.valueOf(this.holder.getItemViewType()));
    }

    ItemClickListener(RecyclerView.ViewHolder viewHolder, Function2 function2) {
        this.holder = viewHolder;
        this.listener = function2;
    }

    final RecyclerView.ViewHolder holder;
    final Function2 listener;
}
