package com.cynetor.vncoreui.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no state to RecyclerView.ViewHolder; it only forwards the item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** Shows the row at position of the adapter's items; each row type's holder overrides it. */
    public void bind(BaseViewHolder holder, int position, java.util.List<Object> items, ViewModel model, View.OnClickListener listener, Context context) {
    }
}
