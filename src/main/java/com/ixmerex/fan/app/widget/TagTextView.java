package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The search box: typing lists the matching tags (TagTextChangedListener, TagArrayAdapter)
 * under it.
 */
public class TagTextView extends AppCompatAutoCompleteTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
