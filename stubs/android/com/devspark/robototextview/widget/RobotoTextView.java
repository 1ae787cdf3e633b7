// Stand-in for com.devspark.robototextview.widget.RobotoTextView from the robototextview library
// (com.github.johnkil.android-robototextview), which no registry serves. A plain TextView with the
// constructors that layout inflation and code use; it does not apply Roboto typefaces.
package com.devspark.robototextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextView extends TextView {

    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
