/*
 * LiveData observer that passes each location state update to the experience detail fragment's
 * onLocationStateChanged handler.
 */
package com.cynetor.vnorderui.experience;

import androidx.lifecycle.Observer;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

final class ExperienceErrorObserver<T> implements Observer<ExperienceDetailViewModel.LocationState> {
    final ExperienceDetailFragment fragment;

    ExperienceErrorObserver(ExperienceDetailFragment experienceDetailFragment) {
        this.fragment = experienceDetailFragment;
    }

    @Override
    public final void onChanged(ExperienceDetailViewModel.LocationState locationState) {
        ExperienceDetailFragment experienceDetailFragment = this.fragment;
        // A null update throws here, before the fragment handler is reached, so the fragment only
        // ever receives non-null states.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) locationState, "it");
        ExperienceDetailFragment.access$onLocationStateChanged(experienceDetailFragment, locationState);
    }
}
