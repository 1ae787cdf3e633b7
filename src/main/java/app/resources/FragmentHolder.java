/*
 * Shares one Fragment reference, null until assigned, through a public static field that
 * getFragment returns.
 */
package app.resources;

import androidx.fragment.app.Fragment;

public final class FragmentHolder {

    public static Fragment fragment = null;

    public static final FragmentHolder INSTANCE = new FragmentHolder();

    private FragmentHolder() {

    }

    public final Fragment getFragment() {
        return fragment;
    }

}
