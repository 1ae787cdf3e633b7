/*
 * Marks a refused payment-method call, carrying its message.
 */
package com.cynetor.vnpayment.service;

/** A payment-method call the server refused. */
public final class PaymentMethodException extends Exception {
   public PaymentMethodException(String message) {
      super(message);
   }

   /**
    * Kotlin's default-argument entry: when bit 1 of mask is set, the message is dropped for null.
    */
   public PaymentMethodException(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : message);
   }
}
