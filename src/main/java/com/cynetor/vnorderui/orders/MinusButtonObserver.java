/*
 * Observes the quantity LiveData and keeps the minus button in step with it. At a quantity of 1
 * the button is disabled, so the quantity cannot be lowered below 1 through the button.
 */
package com.cynetor.vnorderui.orders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import app.resources.AppResources;

import com.google.android.material.button.MaterialButton;

final class MinusButtonObserver<T> implements Observer<Integer> {
    final View view;

    // Greys out and disables the minus button while the quantity is below two.
    @Override
    public final void onChanged(Integer num) {
        // Example: a value of 1 compares below 2, so the button is disabled, while a value of 2
        // enables it. A null value throws on intValue().
        if (kotlin.jvm.internal.Intrinsics.compare(num.intValue(), 2) < 0) {
            Button button = (MaterialButton) view.findViewById(AppResources.minusButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "view.minusButton");
            button.setEnabled(false);
            MaterialButton button2 = (MaterialButton) view.findViewById(AppResources.minusButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button2, "view.minusButton");
            // The int is an ARGB colour, given to ColorStateList.valueOf as a single-colour tint.
            button2.setIconTint(ColorStateList.valueOf(-7829368));
            return;
        }
        Button button = (MaterialButton) view.findViewById(AppResources.minusButton);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "view.minusButton");
        button.setEnabled(true);
        MaterialButton button3 = (MaterialButton) view.findViewById(AppResources.minusButton);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button3, "view.minusButton");
        // Restores the enabled tint, which is another ARGB colour int.
        button3.setIconTint(ColorStateList.valueOf(-16777216));
    }

    MinusButtonObserver(View view) {
        this.view = view;
    }
}
