/*
 * Single-argument function that takes the hosting FragmentActivity, asks the experience detail
 * fragment's view model to request location permission, and returns Unit. It also keeps the
 * location state it was built with.
 */
package com.cynetor.vnorderui.experience;

import androidx.fragment.app.FragmentActivity;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

import kotlin.Unit;

final class ExperienceStateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ExperienceDetailFragment fragment;
    final ExperienceDetailViewModel.LocationState state;

    ExperienceStateLambda(ExperienceDetailFragment experienceDetailFragment, ExperienceDetailViewModel.LocationState locationState) {
        super(1);
        this.fragment = experienceDetailFragment;
        this.state = locationState;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a FragmentActivity throws ClassCastException, and null is
        // rejected by the parameter check in the typed overload.
        invoke((FragmentActivity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FragmentActivity fragmentActivity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentActivity, "it");
        ExperienceDetailFragment.access$getViewModel$p(this.fragment).requestLocationPermission(fragmentActivity);
    }
}
