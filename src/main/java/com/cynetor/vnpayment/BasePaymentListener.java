/*
 * Reacts to the end of a payment-method selection flow. A result and an empty retrieval each start
 * their own coroutine on the IO dispatcher, and a cancel detaches this listener from the
 * processable fragment held in PaymentState. The coroutine context comes from BaseCoroutineScope's
 * default implementation, and the static accessors expose the handler and navigator to code given
 * this listener.
 */
package com.cynetor.vnpayment;

import android.util.Log;

import concurrency.BaseCoroutineScope;
import com.cynetor.vnpayment.navigation.PaymentNavigator;
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener;
import com.cynetor.vnpayment.protocol.PaymentProcessable;
import com.cynetor.vnpayment.protocol.PaymentResult;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BasePaymentListener implements PaymentSelectionResultListener, BaseCoroutineScope {
   /**
    * Stored and exposed through its getter, but not called anywhere in this class.
    */
   private final Function1<Exception, Unit> onRemovalFailed;
   private final PaymentNavigator paymentNavigator;
   private final PaymentHandler paymentHandler;

   public static final PaymentHandler getPaymentHandler(BasePaymentListener listener) {
      return listener.paymentHandler;
   }

   public static final PaymentNavigator getPaymentNavigator(BasePaymentListener listener) {
      return listener.paymentNavigator;
   }

   @Override
   public kotlin.coroutines.CoroutineContext getCoroutineContext() {
      // Delegates to the interface's default, so every launch below runs in that context with
      // Dispatchers.IO added.
      return (kotlin.coroutines.CoroutineContext)BaseCoroutineScope.DefaultImpls.getCoroutineContext(this);
   }

   @Override
   public void onCancel() {
      Log.d("BasePaymentListener", "Payment method flow canceled");
      // A cancel only logs and unregisters this listener. No coroutine is started.
      this.dismissPaymentFlow();
   }

   public final Function1<Exception, Unit> getOnRemovalFailed() {
      return this.onRemovalFailed;
   }

   @Override
   public void onPaymentResult(PaymentResult paymentResult) {
      Intrinsics.checkParameterIsNotNull(paymentResult, "paymentResult");
      Log.d("BasePaymentListener", "Payment result: " + paymentResult);
      // launch returns at once and the flow runs on the IO dispatcher, so the calling thread is
      // not blocked while the result is handled.
      kotlinx.coroutines.BuildersKt.launch(this, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OnPaymentResultFlowCoroutine(this, paymentResult).invoke(continuation));
   }

   @Override
   public void onPaymentRetrieved(PaymentResult paymentResult) {
      // Only a null result starts the retrieval coroutine. A non-null result is ignored here.
      if(paymentResult == null) {
         Log.i("BasePaymentListener", "No payments available");
         kotlinx.coroutines.BuildersKt.launch(this, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OnPaymentRetrievedCoroutine(this).invoke(continuation));
      }

   }

   private final void dismissPaymentFlow() {
      // If no processable fragment has been set yet, there is nothing to detach from and the call
      // does nothing.
      PaymentProcessable processable = PaymentState.INSTANCE.getPaymentProcessableFragment();
      if(processable != null) {
         processable.removePaymentListener(this);
      }

   }

   public BasePaymentListener(PaymentNavigator paymentNavigator, PaymentHandler paymentHandler, Function1<? super Exception, Unit> onPaymentMethodRemovalFailed) {
      Intrinsics.checkParameterIsNotNull(paymentNavigator, "paymentNavigator");
      Intrinsics.checkParameterIsNotNull(paymentHandler, "paymentHandler");
      Intrinsics.checkParameterIsNotNull(onPaymentMethodRemovalFailed, "onPaymentMethodRemovalFailed");
      this.paymentNavigator = paymentNavigator;
      this.paymentHandler = paymentHandler;
      // The cast only widens the callback's declared type for storage. The same function object is
      // kept.
      this.onRemovalFailed = (Function1<Exception, Unit>)onPaymentMethodRemovalFailed;
   }
}
