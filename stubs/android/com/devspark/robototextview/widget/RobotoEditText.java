// Stand-in for com.devspark.robototextview.widget.RobotoEditText from the robototextview library
// (com.github.johnkil.android-robototextview), which no registry serves. A plain EditText with the
// constructors that layout inflation and code use; it does not apply Roboto typefaces.
package com.devspark.robototextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RobotoEditText extends EditText {

    public RobotoEditText(Context context) {
        super(context);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
