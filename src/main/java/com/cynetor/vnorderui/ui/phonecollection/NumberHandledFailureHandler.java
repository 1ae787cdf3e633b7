package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import md.z_2;

/**
 * Forwards each failure to onNumberHandledFailure on the fragment given at construction.
 */
final class NumberHandledFailureHandler extends md.i_2 implements ld.l_2 {

   @Override
   public Object invoke(Object value) {
      // A value that is not a Throwable fails this cast before the fragment is called.
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable p1) {
      md.k_2.b(p1, "p1");
      PhoneNumberCollectionFragment.onNumberHandledFailure((PhoneNumberCollectionFragment)this.receiver, p1);
   }

   NumberHandledFailureHandler(PhoneNumberCollectionFragment fragment) {
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "onNumberHandledFailure";
   }

   @Override
   public final rd.e_2 getOwner() {
      return z_2.a(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onNumberHandledFailure(Ljava/lang/Throwable;)V";
   }
}
