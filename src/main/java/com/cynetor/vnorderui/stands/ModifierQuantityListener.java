/*
 * Keeps a modifier's quantity in step with a NumberPicker. Each value change writes the new value
 * into the fragment's current Modifier, then calls showError on its CheckoutActions.
 */
package com.cynetor.vnorderui.stands;

import android.widget.NumberPicker;

import com.cynetor.vnorderui.orders.CheckoutActions;

import app.menu.model.Modifier;

final class ModifierQuantityListener implements NumberPicker.OnValueChangeListener {
   final ModifierPickerFragment this$0;

   ModifierQuantityListener(ModifierPickerFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      Modifier modifier = this.this$0.getModifier();
      // With no modifier the new value is dropped, but showError is still called if
      // CheckoutActions exists.
      if (modifier != null) {
         modifier.setValue(Integer.valueOf(newVal));
      }

      CheckoutActions checkoutActions = this.this$0.getCheckoutActions();
      if (checkoutActions != null) {
         checkoutActions.showError();
      }

   }
}
