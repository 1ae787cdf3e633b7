/*
 * Kotlin function reference bound to a custom tip dialog fragment that, when invoked with a
 * dialog, calls the fragment's handleButtonPress method by reflection. getName, getOwner and
 * getSignature describe that target for Kotlin reflection; invoke makes the call and returns Unit.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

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
        return "handleButtonPress(Landroid/content/DialogInterface;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((DialogInterface) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        // A null dialog fails here, in Kotlin's parameter check, before any reflection happens.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialogInterface, "p1");
        try {
            java.lang.reflect.Method method = CustomTipDialogFragment.class.getDeclaredMethod("handleButtonPress", DialogInterface.class);
            // getDeclaredMethod can return a non-public method, and without this invoke would
            // throw IllegalAccessException.
            method.setAccessible(true);
            method.invoke((CustomTipDialogFragment) this.receiver, dialogInterface);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Rethrows what handleButtonPress itself threw, so callers see the original
            // RuntimeException or Error; a checked cause is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // A missing method or denied access becomes an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
