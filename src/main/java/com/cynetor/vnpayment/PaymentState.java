/*
 * A process-wide singleton that holds the current payment-processable fragment and reads and
 * writes a virtual-currency flag in a private shared-preferences file. The fragment and the flag
 * are independent pieces of state.
 */
package com.cynetor.vnpayment;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynetor.vnpayment.view.PaymentProcessableFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentState {
   /**
    * The setter rejects null, so once this is set it can only be replaced, never cleared, and it
    * stays reachable for the life of the process.
    */
   private static PaymentProcessableFragment processableFragment;
   public static final PaymentState INSTANCE = new PaymentState();
   private static SharedPreferences preferences;

   public final PaymentProcessableFragment getPaymentProcessableFragment() {
      return processableFragment;
   }

   public final void setVirtualCurrencyEnabled(Context context, boolean enabled) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Uses the cached preferences if there are any, otherwise opens the private
      // "com.cynetor.vnpayment" file.
      SharedPreferences cached = preferences;
      SharedPreferences prefs = cached;
      if(cached == null) {
         // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
         prefs = context.getSharedPreferences("com.cynetor.vnpayment", 0);
      }

      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      // This key must match the one read in isVirtualCurrencyEnabled, or the saved flag will never
      // be seen.
      editor.putBoolean("is_virtual_currency_enabled", enabled);
      editor.commit();
      editor.apply();
   }

   public final void setPaymentProcessableFragment(PaymentProcessableFragment paymentProcessableFragment) {
      Intrinsics.checkParameterIsNotNull(paymentProcessableFragment, "paymentProcessableFragment");
      processableFragment = paymentProcessableFragment;
   }

   public final boolean isVirtualCurrencyEnabled(Context context, boolean defaultValue) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      SharedPreferences cached = preferences;
      SharedPreferences prefs = cached;
      if(cached == null) {
         prefs = context.getSharedPreferences("com.cynetor.vnpayment", 0);
      }

      // defaultValue is returned only while the key has never been written. For example, on a
      // fresh install, isVirtualCurrencyEnabled(ctx, true) returns true.
      return prefs.getBoolean("is_virtual_currency_enabled", defaultValue);
   }

   private PaymentState() {
   }
}
