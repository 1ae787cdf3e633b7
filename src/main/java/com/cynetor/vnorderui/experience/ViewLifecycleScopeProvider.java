package com.cynetor.vnorderui.experience;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

final class ViewLifecycleScopeProvider extends md.l_2<LifecycleCoroutineScope>
    implements ld.a_2<LifecycleCoroutineScope> {
    final ExperienceMenuFragment fragment;

    @Override // ld.a_2
    public final LifecycleCoroutineScope invoke() {
        // getViewLifecycleOwner throws while the fragment has no view. Each call builds a new
        // scope tied to the view lifecycle.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        md.k_2.a(viewLifecycleOwner, "viewLifecycleOwner");
        return new LifecycleCoroutineScope(viewLifecycleOwner);
    }

    ViewLifecycleScopeProvider(ExperienceMenuFragment experienceMenuFragment) {
        super(0);

        fragment = experienceMenuFragment;
    }
}
