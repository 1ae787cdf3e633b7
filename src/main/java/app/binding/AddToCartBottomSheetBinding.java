/*
 * Holds the add-to-cart sheet's views as public final fields, along with the bindable view model.
 * The subclass's setViewModel stores the model and getViewModel returns it. The subclass's
 * constructor passes the mapped views in the order of the constructor parameters, which is not
 * slot order, since the quantity text sits in slot 1 but comes ninth here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cynetor.vncoreui.ui.BottomSheetListView;
import com.cynetor.vnorderui.orders.AddToCartViewModel;

/**
 * Base for the fragment_addtocart layout (the add-to-cart sheet): its views and the bindable
 * add-to-cart view model, whose quantity the subclass shows.
 */
public abstract class AddToCartBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout addToCartCoordinatorLayout;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final TextView menuItemNameTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView maxAllowedTextView;
    @NonNull
    public final BottomSheetListView modifierListView;
    @NonNull
    public final MaterialButton minusButton;
    @NonNull
    public final TextView quantityTextView;
    @NonNull
    public final MaterialButton plusButton;
    @NonNull
    public final MaterialButton addToCartButton;
    /**
     * Marked Bindable, so notifyPropertyChanged with the viewModel id reaches observers of this
     * binding. It stays null until setViewModel is called, and getViewModel returns it as is, null
     * included.
     */
    @Bindable
    protected AddToCartViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
     * the quantity LiveData. The views are stored as given, in parameter order.
     */
    protected AddToCartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout addToCartCoordinatorLayout, MaterialButton closeButton, TextView menuItemNameTextView,
            TextView descriptionTextView, TextView priceTextView, TextView maxAllowedTextView,
            BottomSheetListView modifierListView, MaterialButton minusButton, TextView quantityTextView,
            MaterialButton plusButton, MaterialButton addToCartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartCoordinatorLayout = addToCartCoordinatorLayout;
        this.closeButton = closeButton;
        this.menuItemNameTextView = menuItemNameTextView;
        this.descriptionTextView = descriptionTextView;
        this.priceTextView = priceTextView;
        this.maxAllowedTextView = maxAllowedTextView;
        this.modifierListView = modifierListView;
        this.minusButton = minusButton;
        this.quantityTextView = quantityTextView;
        this.plusButton = plusButton;
        this.addToCartButton = addToCartButton;
    }

    /**
     * Implementations store the model in mViewModel and mark it dirty, so the next executeBindings
     * reads its quantity.
     */
    public abstract void setViewModel(@Nullable AddToCartViewModel viewModel);

    @Nullable
    public AddToCartViewModel getViewModel() {
        return mViewModel;
    }
}
