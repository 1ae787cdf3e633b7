/*
 * LiveData observer that passes each view state emission to the experience detail fragment's
 * onStateChanged handler, which redraws the screen.
 */
package com.cynetor.vnorderui.experience;

import androidx.lifecycle.Observer;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

final class ExperienceUpdateObserver<T> implements Observer<ExperienceDetailViewModel.ViewState> {
    final ExperienceDetailFragment fragment;

    ExperienceUpdateObserver(ExperienceDetailFragment experienceDetailFragment) {
        this.fragment = experienceDetailFragment;
    }

    @Override
    public final void onChanged(ExperienceDetailViewModel.ViewState viewState) {
        ExperienceDetailFragment experienceDetailFragment = this.fragment;
        // A null view state throws an exception here instead of being passed on.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) viewState, "it");
        ExperienceDetailFragment.access$onStateChanged(experienceDetailFragment, viewState);
    }
}
