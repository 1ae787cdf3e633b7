/*
 * Handles the menu screen's navigation click. With no cart it leaves the screen. When launched
 * from "VN_NAVIGATION_CONTROLLER", it backs out of the held fragment's activity or finishes this
 * one; otherwise it navigates up and reports the back click. With a cart, it asks for confirmation
 * through OrderCancelDialogFragment instead.
 */
package com.cynetor.vnorderui.stands;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.OrderCancelDialogFragment;

import com.cynetor.vncore.protocol.CoreNavigator;
import kotlin.jvm.internal.Intrinsics;
import app.resources.FragmentHolder;

final class MenuNavigationClickListener implements View.OnClickListener {
   final MenuFragment this$0;

   MenuNavigationClickListener(MenuFragment menuFragment) {
      this.this$0 = menuFragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment holderFragment;
      // A null cart leaves at once. Any non-null cart goes to the cancel dialog in the else
      // branch.
      if (AppState.INSTANCE.getCart() == null) {
         if (this.this$0.getLaunchSource() != null && Intrinsics.areEqual((Object)this.this$0.getLaunchSource(), (Object)"VN_NAVIGATION_CONTROLLER")) {
            // When FragmentHolder holds a fragment, that fragment's activity receives the back
            // press. If the held fragment has no activity, the click does nothing.
            if (FragmentHolder.INSTANCE.getFragment() != null) {
               holderFragment = FragmentHolder.INSTANCE.getFragment();
               ComponentActivity hostActivity;
               if (holderFragment != null) {
                  hostActivity = holderFragment.getActivity();
               } else {
                  hostActivity = null;
               }

               if (hostActivity != null) {
                  hostActivity.onBackPressed();
               }
            } else {
               // With no held fragment, this fragment's own activity is finished. If the fragment
               // is detached, nothing happens.
               Activity activity = this.this$0.getActivity();
               if (activity != null) {
                  activity.finish();
               }
            }
         } else {
            FragmentKt.findNavController(this.this$0).navigateUp();
            CoreNavigator coreNavigation = CyneTor.INSTANCE.getCoreNavigation();
            if (coreNavigation != null) {
               coreNavigation.trackBackClick();
            }
         }
      } else {
         OrderCancelDialogFragment dialogFragment = new OrderCancelDialogFragment();
         // LAUNCH_SOURCE is set only for this controller source. Other sources show the dialog
         // with no arguments.
         if (this.this$0.getLaunchSource() != null && Intrinsics.areEqual((Object)this.this$0.getLaunchSource(), (Object)"VN_NAVIGATION_CONTROLLER")) {
            Bundle bundle = new Bundle();
            bundle.putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER");
            dialogFragment.setArguments(bundle);
         }

         // With a null fragment manager the dialog is never shown, and the click has no effect.
         FragmentManager fragmentManager = this.this$0.getFragmentManager();
         if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, dialogFragment.getTag());
         }
      }

   }
}
