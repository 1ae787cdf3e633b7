package app.binding;

import app.resources.LayoutIds;

/** The layout FragmentCheckoutBinding inflates, under the class name it reads it from (the number LayoutIds holds). */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int fragment_checkout = LayoutIds.fragment_checkout;
}
