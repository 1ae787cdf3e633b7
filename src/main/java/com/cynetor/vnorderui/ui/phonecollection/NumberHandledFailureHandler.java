/*
 * A bound one-argument function reference that forwards a Throwable to
 * PhoneNumberCollectionFragment.onNumberHandledFailure for the fragment given at construction. The
 * untyped invoke casts its argument and returns Unit, while getName, getOwner and getSignature
 * describe the target for Kotlin reflection.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

final class NumberHandledFailureHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable p1) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
      PhoneNumberCollectionFragment.onNumberHandledFailure((PhoneNumberCollectionFragment)this.receiver, p1);
   }

   NumberHandledFailureHandler(PhoneNumberCollectionFragment fragment) {
      // Arity 1, with the fragment stored as the reference's receiver and cast back in invoke.
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "onNumberHandledFailure";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onNumberHandledFailure(Ljava/lang/Throwable;)V";
   }
}
