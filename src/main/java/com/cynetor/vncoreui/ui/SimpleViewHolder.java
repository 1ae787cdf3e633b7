/*
 * Holds a row view and inherits the empty base bind unchanged.
 */
package com.cynetor.vncoreui.ui;

import android.view.View;

public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
