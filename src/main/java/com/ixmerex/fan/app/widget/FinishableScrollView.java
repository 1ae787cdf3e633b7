package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling part of a detail screen, under its media.
 */
public class FinishableScrollView extends ScrollView {

    public FinishableScrollView(Context context) {
        super(context);
    }

    public FinishableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
