package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

/**
 * Binds handleButtonPress on the fragment passed to super as a one-argument function.
 */
final class CustomTipButtonPressHandler extends md.i_2 implements ld.l_2 {
    CustomTipButtonPressHandler(CustomTipDialogFragment customTipDialogFragment) {
        super(1, customTipDialogFragment);
    }

    @Override
    public final String getName() {
        return "handleButtonPress";
    }

    @Override
    public final rd.e_2 getOwner() {
        return md.z_2.a(CustomTipDialogFragment.class);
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
        md.k_2.b(dialogInterface, "p1");
        CustomTipDialogFragment.handleButtonPress((CustomTipDialogFragment) this.receiver, dialogInterface);
    }
}
