/*
 * Binds one order row by finding its six child views with findViewById once, in the constructor.
 * It keeps them in public final fields next to the root, which is cast to ConstraintLayout. The
 * base class provides the binding methods, none of which do anything.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cynetor.vnorderui.R;

/** A My Orders row (item_my_orders): names, state and the Receipt / Order again buttons. */
public class MyOrdersItemBinding extends MyOrdersRowBinding {
    public final ConstraintLayout root;
    public final TextView myOrdersItemStandNameTextView;
    public final TextView myOrdersItemDescriptionTextView;
    public final TextView myOrdersItemOrderStateTextView;
    public final View receiptButton;
    public final View myOrdersItemOrderAgainButton;
    public final Guideline myOrdersItemCenterVerticalGuideline;

    public MyOrdersItemBinding(View root) {
        super(root);
        // Throws ClassCastException if the row's root view is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // findViewById returns null for an id that is not in the row, so these final fields can be
        // null.
        myOrdersItemStandNameTextView = root.findViewById(R.id.my_orders_item_stand_name_text_view);
        myOrdersItemDescriptionTextView = root.findViewById(R.id.my_orders_item_description_text_view);
        myOrdersItemOrderStateTextView = root.findViewById(R.id.my_orders_item_order_state_text_view);
        receiptButton = root.findViewById(R.id.my_orders_item_receipt_button);
        myOrdersItemOrderAgainButton = root.findViewById(R.id.my_orders_item_order_again_button);
        myOrdersItemCenterVerticalGuideline = root.findViewById(R.id.my_orders_item_center_vertical_guideline);
    }
}
