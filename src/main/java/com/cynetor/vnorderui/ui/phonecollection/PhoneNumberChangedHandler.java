/*
 * A bound function reference that forwards each CharSequence to
 * PhoneNumberCollectionFragment.onPhoneNumberChanged on the receiver fragment. Its reflection
 * methods report that target's name, owner class and JVM signature, and the generic invoke casts
 * its argument and returns Unit.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

final class PhoneNumberChangedHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

   @Override
   public Object invoke(Object value) {
      this.invoke((CharSequence)value);
      return Unit.INSTANCE;
   }

   public final void invoke(CharSequence p1) {
      // Kotlin's check throws on a null text, so the fragment never sees null.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
      PhoneNumberCollectionFragment.onPhoneNumberChanged((PhoneNumberCollectionFragment)this.receiver, p1);
   }

   PhoneNumberChangedHandler(PhoneNumberCollectionFragment fragment) {
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "onPhoneNumberChanged";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onPhoneNumberChanged(Ljava/lang/CharSequence;)V";
   }
}
