package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import md.z_2;

/**
 * Forwards each handled number to onNumberHandledSuccess on the fragment given at construction.
 */
final class NumberHandledSuccessHandler extends md.i_2 implements ld.l_2 {

   @Override
   public Object invoke(Object value) {
      // A non-String argument fails this cast before the fragment is reached.
      this.invoke((String)value);
      return Unit.INSTANCE;
   }

   public final void invoke(String p1) {
      md.k_2.b(p1, "p1");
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
   public final rd.e_2 getOwner() {
      return z_2.a(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onNumberHandledSuccess(Ljava/lang/String;)V";
   }
}
