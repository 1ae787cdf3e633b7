/*
 * Declares the pickup-time layout's views as public final fields, each set once in the
 * constructor. It also holds a bindable order variable, which a subclass fills through setOrder.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cynetor.vnorderui.orders.StandMenuViewModel;

public abstract class PickupTimeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView selectPickupTimeTextView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView noPickupTimesAvailable;

  /**
   * Holds the StandMenuViewModel last passed to setOrder; it may be null.
   */
  @Bindable
  protected StandMenuViewModel order;

  protected PickupTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, TextView selectPickupTimeTextView, NumberPicker numberPicker,
      TextView noPickupTimesAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.selectPickupTimeTextView = selectPickupTimeTextView;
    this.numberPicker = numberPicker;
    this.noPickupTimesAvailable = noPickupTimesAvailable;
  }

  /**
   * PickupTimeBindingImpl implements this, and its setVariable with the order id also routes here.
   */
  public abstract void setOrder(@Nullable StandMenuViewModel order);
}
