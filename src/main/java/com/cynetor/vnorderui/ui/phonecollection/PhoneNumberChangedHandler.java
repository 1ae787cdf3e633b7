package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

import md.z_2;

/**
 * Forwards each text change to onPhoneNumberChanged on the fragment given at construction.
 */
final class PhoneNumberChangedHandler extends md.i_2 implements ld.l_2 {

   @Override
   public Object invoke(Object value) {
      // A value that is not a CharSequence fails this cast before the fragment sees it.
      this.invoke((CharSequence)value);
      return Unit.INSTANCE;
   }

   public final void invoke(CharSequence p1) {
      md.k_2.b(p1, "p1");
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
   public final rd.e_2 getOwner() {
      return z_2.a(PhoneNumberCollectionFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onPhoneNumberChanged(Ljava/lang/CharSequence;)V";
   }
}
