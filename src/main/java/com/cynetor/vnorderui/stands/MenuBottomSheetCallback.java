/*
 * Reacts to the menu screen's bottom sheet. When the sheet reaches the expanded state, it reads
 * the current cart from the shared app state. If a cart exists, it starts a coroutine on the menu
 * fragment's lifecycle scope. The coroutine receives this callback, so it can reach the fragment
 * and the shared ref. Slide events do nothing beyond the null check.
 */
package com.cynetor.vnorderui.stands;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynetor.vnorder.AppState;

import app.cart.model.Cart;
import app.menu.model.Menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

public final class MenuBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "bottomSheet");
        // 3 is the expanded state
        if (i == 3) {
            // This writes into a Ref shared with the code that built this callback, so both sides
            // see the same cart. A null cart is stored as well, which replaces any earlier value.
            this.bottomSheetRef.element = AppState.INSTANCE.getCart();
            if (((Cart) this.bottomSheetRef.element) != null) {
                MenuFragment menuFragment = this.menuFragment;
                // The default context and start.
                BuildersKt.launch(menuFragment.getLifecycleScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnStateChangedMenuLoader(this, null));
            }
        }
    }

    @Override
    public void onSlide(View view, float f) {
        Intrinsics.checkParameterIsNotNull(view, "bottomSheet");
    }

    /**
     * The ObjectRef is kept by reference, so the caller and this callback both hold the same
     * holder.
     */
    MenuBottomSheetCallback(MenuFragment menuFragment, Ref.ObjectRef objectRef, Menu standMenu) {
        this.menuFragment = menuFragment;
        this.bottomSheetRef = objectRef;
        this.bottomSheetStateHolder = standMenu;
    }

    final Ref.ObjectRef bottomSheetRef;
    final Menu bottomSheetStateHolder;

    final MenuFragment menuFragment;
}
