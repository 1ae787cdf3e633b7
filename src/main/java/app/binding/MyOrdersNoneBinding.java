package app.binding;

import android.view.View;
import android.widget.TextView;

/** A My Orders section's "no orders" row (item_my_orders_none). */
public class MyOrdersNoneBinding extends MyOrdersRowBinding {
    public final TextView noOrdersTextView;

    public MyOrdersNoneBinding(View root) {
        super(root);
        noOrdersTextView = (TextView) root;
    }
}
