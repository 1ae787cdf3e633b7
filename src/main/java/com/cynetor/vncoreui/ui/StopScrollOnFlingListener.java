/*
 * Swallows every fling on the given RecyclerView: onFling stops any scroll in progress and returns
 * true, so RecyclerView starts no fling of its own.
 */
package com.cynetor.vncoreui.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class StopScrollOnFlingListener extends RecyclerView.OnFlingListener {
    private final RecyclerView recycler;

    public StopScrollOnFlingListener(RecyclerView recyclerView) {
        this.recycler = recyclerView;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        this.recycler.stopScroll();
        return true;
    }
}
