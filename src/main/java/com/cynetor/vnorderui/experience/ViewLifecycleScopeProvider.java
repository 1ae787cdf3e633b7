/*
 * Zero-argument function object that builds a LifecycleCoroutineScope bound to the fragment's view
 * lifecycle rather than to the fragment itself.
 */
package com.cynetor.vnorderui.experience;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

final class ViewLifecycleScopeProvider extends kotlin.jvm.internal.Lambda<LifecycleCoroutineScope>
    implements kotlin.jvm.functions.Function0<LifecycleCoroutineScope> {
    final ExperienceMenuFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final LifecycleCoroutineScope invoke() {
        // Each invoke creates a new scope; getViewLifecycleOwner throws if it is called before the
        // view exists or after the view is destroyed.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        return new LifecycleCoroutineScope(viewLifecycleOwner);
    }

    ViewLifecycleScopeProvider(ExperienceMenuFragment experienceMenuFragment) {
        super(0);

        fragment = experienceMenuFragment;
    }
}
