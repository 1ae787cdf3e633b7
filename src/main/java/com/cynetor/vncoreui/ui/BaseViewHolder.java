package com.cynetor.vncoreui.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no state to RecyclerView.ViewHolder; it only forwards the item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
