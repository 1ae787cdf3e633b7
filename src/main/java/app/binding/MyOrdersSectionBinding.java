/*
 * Keeps the header row's root as its only view; the cast throws ClassCastException unless that
 * root is a TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** A My Orders section header (item_my_orders_section). */
public class MyOrdersSectionBinding extends MyOrdersRowBinding {
    public final TextView myOrdersSectionTextView;

    public MyOrdersSectionBinding(View root) {
        super(root);
        myOrdersSectionTextView = (TextView) root;
    }
}
