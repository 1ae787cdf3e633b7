/*
 * Holds the suspended state of CartRepository.getOrderMenuUUID. label records where execution
 * stopped, and result carries the value delivered on resume. The local fields keep the function's
 * variables alive across the suspension.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.cynetor.vnorder.orders.data.CartRepository",
   f = "CartRepository.kt",
   l = {305},
   m = "getOrderMenuUUID"
)
final class GetOrderMenuUUIDContinuation extends ContinuationImpl {
   Object result;
   int label;
   Object local0;
   Object local1;
   Object local2;
   Object local3;
   final CartRepository cartRepository;

   GetOrderMenuUUIDContinuation(CartRepository cartRepository, Continuation completion) {
      super(completion);
      this.cartRepository = cartRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters getOrderMenuUUID passing itself, so the function continues from its saved label
      // and locals instead of starting over.
      return this.cartRepository.getOrderMenuUUID(null, null, this);
   }
}
