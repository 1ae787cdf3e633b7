/*
 * Kotlin function reference to MyTransfersPageFragment.showExperienceDetails, bound to one
 * fragment, for use as a one-argument callback on list items. The untyped invoke casts its
 * argument to Item, forwards to the typed invoke and returns Unit. getName, getOwner and
 * getSignature describe the target for Kotlin reflection.
 */
package com.cynetor.vnorderui.myorders.transfer;

import kotlin.Unit;

final class ExperienceDetailsFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
   @Override
   public Object invoke(Object item) {
      // Any argument that is not an Item fails here with ClassCastException.
      this.invoke((MyTransfersListItems.Item)item);
      return Unit.INSTANCE;
   }

   public final void invoke(MyTransfersListItems.Item item) {
      MyTransfersPageFragment.showExperienceDetails((MyTransfersPageFragment)this.receiver, item);
   }

   ExperienceDetailsFunction(MyTransfersPageFragment fragment) {
      // Arity 1; the fragment becomes the receiver that the typed invoke casts back.
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "showExperienceDetails";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyTransfersPageFragment.class);
   }

   @Override
   public final String getSignature() {
      return "showExperienceDetails(Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems$Item;)V";
   }
}
