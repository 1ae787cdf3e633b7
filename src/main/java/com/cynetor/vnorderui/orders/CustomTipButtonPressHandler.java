package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

/**
 * Binds handleButtonPress on the fragment passed to super as a one-argument function.
 */
final class CustomTipButtonPressHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    CustomTipButtonPressHandler(CustomTipDialogFragment customTipDialogFragment) {
        super(1, customTipDialogFragment);
    }

    @Override
    public final String getName() {
        return "handleButtonPress";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomTipDialogFragment.class);
    }

    @Override
    public final String getSignature() {
        // A JVM descriptor: one DialogInterface parameter and a void return.
        return "handleButtonPress(Landroid/content/DialogInterface;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((DialogInterface) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialogInterface, "p1");
        CustomTipDialogFragment.handleButtonPress((CustomTipDialogFragment) this.receiver, dialogInterface);
    }
}
