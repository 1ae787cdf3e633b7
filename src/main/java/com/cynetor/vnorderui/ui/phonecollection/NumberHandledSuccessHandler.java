/*
 * A bound function reference that passes a String to
 * PhoneNumberCollectionFragment.onNumberHandledSuccess on the fragment held as its receiver. The
 * generic invoke casts to String, so any other argument type fails with ClassCastException, and it
 * returns Unit.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

final class NumberHandledSuccessHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

   @Override
   public Object invoke(Object value) {
      this.invoke((String)value);
      return Unit.INSTANCE;
   }

   public final void invoke(String p1) {
      // A null string is rejected here before it reaches the fragment.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
      PhoneNumberCollectionFragment.onNumberHandledSuccess((PhoneNumberCollectionFragment)this.receiver, p1);
   }

   NumberHandledSuccessHandler(PhoneNumberCollectionFragment fragment) {
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "onNumberHandledSuccess";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onNumberHandledSuccess(Ljava/lang/String;)V";
   }
}
