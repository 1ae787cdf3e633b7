package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The payment card the order summary includes (layout_payment_card). It binds no variable of its
 * own: the summary's binding only runs and invalidates it with its own.
 */
public abstract class PaymentCardBinding extends ViewDataBinding {
  protected PaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
