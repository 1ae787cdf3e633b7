package com.cynetor.vnorderui.experience;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

final class ExperienceAttachLambda extends md.l_2 implements ld.l_2 {
    final ExperienceDetailFragment fragment;

    ExperienceAttachLambda(ExperienceDetailFragment experienceDetailFragment) {
        super(1);
        this.fragment = experienceDetailFragment;
    }

    /**
     * Casts its argument to FragmentActivity and always returns Unit; any other argument type
     * throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((FragmentActivity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FragmentActivity fragmentActivity) {
        md.k_2.b(fragmentActivity, "it");
        ExperienceDetailFragment.access$getViewModel$p(this.fragment).requestLocationEnable(fragmentActivity);
    }
}
