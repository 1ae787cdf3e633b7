/*
 * Single-argument function that takes the hosting FragmentActivity, asks the experience detail
 * fragment's view model to request that location be enabled, and returns Unit.
 */
package com.cynetor.vnorderui.experience;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

final class ExperienceAttachLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ExperienceDetailFragment fragment;

    ExperienceAttachLambda(ExperienceDetailFragment experienceDetailFragment) {
        super(1);
        this.fragment = experienceDetailFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The cast means any argument other than a FragmentActivity throws ClassCastException, and
        // a null fails the non-null check in the typed overload.
        invoke((FragmentActivity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FragmentActivity fragmentActivity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentActivity, "it");
        ExperienceDetailFragment.access$getViewModel$p(this.fragment).requestLocationEnable(fragmentActivity);
    }
}
