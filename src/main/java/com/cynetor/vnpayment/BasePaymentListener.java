package com.cynetor.vnpayment;

import android.util.Log;

import app.coroutines.CoroutineHost;
import app.navigation.PaymentNavigator;
import app.payment.PaymentListener;
import app.payment.PaymentProcessable;
import app.payment.PaymentResult;

import kotlin.Unit;

import kotlinx.coroutines.X_2;

import ld.l_2;

import md.k_2;

/**
 * Hands payment results to PaymentHandler in coroutines, and detaches itself from the processable
 * fragment on cancel.
 */
public final class BasePaymentListener implements PaymentListener, CoroutineHost {
   private final l_2<Exception, Unit> onRemovalFailed;
   private final PaymentNavigator paymentNavigator;
   private final PaymentHandler paymentHandler;

   public static final PaymentHandler getPaymentHandler(BasePaymentListener listener) {
      return listener.paymentHandler;
   }

   public static final PaymentNavigator getPaymentNavigator(BasePaymentListener listener) {
      return listener.paymentNavigator;
   }

   @Override
   public ed.i_2 getCoroutineContext() {
      return (ed.i_2)CoroutineHost.DefaultImpls.getCoroutineContext(this);
   }

   @Override
   public void onCancel() {
      Log.d("BasePaymentListener", "Payment method flow canceled");
      this.dismissPaymentFlow();
   }

   public final l_2<Exception, Unit> getOnRemovalFailed() {
      return this.onRemovalFailed;
   }

   @Override
   public void onPaymentResult(PaymentResult paymentResult) {
      k_2.b(paymentResult, "paymentResult");
      Log.d("BasePaymentListener", "Payment result: " + paymentResult);
      // The result is handled in a launched coroutine on this listener's scope, so this callback
      // returns without waiting for the handler.
      kotlinx.coroutines.d_2.b(this, X_2.b(), null, new OnPaymentResultFlowCoroutine(this, paymentResult, null), 2, null);
   }

   @Override
   public void onPaymentMethodsLoaded(PaymentResult paymentResult) {
      // Only a null result starts work; a non-null result is ignored here.
      if(paymentResult == null) {
         Log.i("BasePaymentListener", "No payments available");
         kotlinx.coroutines.d_2.b(this, X_2.b(), null, new OnPaymentRetrievedCoroutine(this, null), 2, null);
      }

   }

   /**
    * Does nothing when no processable fragment has been set in PaymentState.
    */
   private final void dismissPaymentFlow() {
      PaymentProcessable processable = PaymentState.INSTANCE.getPaymentProcessableFragment();
      if(processable != null) {
         processable.removePaymentListener(this);
      }

   }

   public BasePaymentListener(PaymentNavigator paymentNavigator, PaymentHandler paymentHandler, l_2<? super Exception, Unit> onPaymentMethodRemovalFailed) {
      k_2.b(paymentNavigator, "paymentNavigator");
      k_2.b(paymentHandler, "paymentHandler");
      k_2.b(onPaymentMethodRemovalFailed, "onPaymentMethodRemovalFailed");
      this.paymentNavigator = paymentNavigator;
      this.paymentHandler = paymentHandler;
      this.onRemovalFailed = (l_2<Exception, Unit>)onPaymentMethodRemovalFailed;
   }
}
