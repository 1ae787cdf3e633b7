/*
 * Back-press handler for the menu screen. It receives the OnBackPressedCallback, clears AppState's
 * cart, navigates up from the fragment's view, then reports the back click if a core navigator is
 * set.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;

import app.cart.model.Cart;
import com.cynetor.vncore.protocol.CoreNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MenuBackPressedLambda extends Lambda<Unit> implements Function1<Object, Unit> {
   final MenuFragment this$0;

   MenuBackPressedLambda(MenuFragment menuFragment) {
      super(1);
      this.this$0 = menuFragment;
   }

   @Override
   public Unit invoke(Object callback) {
      this.invoke((OnBackPressedCallback)callback);
      return Unit.INSTANCE;
   }

   public final void invoke(OnBackPressedCallback $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // The cart is dropped without any prompt, whatever it held.
      AppState.INSTANCE.setCart((Cart)null);
      // requireView throws IllegalStateException if the fragment has no view at this moment.
      Navigation.findNavController(this.this$0.requireView()).navigateUp();
      CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
      if (coreNavigation != null) {
         coreNavigation.trackBackClick();
      }

   }
}
