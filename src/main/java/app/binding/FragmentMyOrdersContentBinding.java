/*
 * Holds the two views of the My Orders content layout as final fields, which a concrete subclass
 * fills once through the protected constructor. Callers get an instance from the three-argument
 * inflate. It passes DataBindingUtil's default binding component to the four-argument overload,
 * and that overload has ViewDataBinding.inflateInternal inflate the layout and return the binding
 * made for it. Nothing here reads or changes the views after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A My Orders page's binding (fragment_my_orders_content): the orders list and the loading shimmer.
 * It declares no bindable variables. binding.MyOrdersContentBindingImpl supplies the views.
 */
public abstract class FragmentMyOrdersContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myOrderRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected FragmentMyOrdersContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView myOrderRecyclerView, ShimmerFrameLayout shimmerLayout) {
    // _localFieldCount goes unchanged to ViewDataBinding, and the two views are stored only after
    // the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderRecyclerView = myOrderRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentMyOrdersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrdersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies the layout params, and the view is added to root only when root is non-null
    // and attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_my_orders_content, root, attachToRoot, bindingComponent);
  }
}
