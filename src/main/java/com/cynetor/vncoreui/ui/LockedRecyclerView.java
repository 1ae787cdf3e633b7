package com.cynetor.vncoreui.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A list laid out in full inside a scrolling screen (the order summary's lines): it does not scroll on its own. */
public class LockedRecyclerView extends RecyclerView {
    public LockedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
