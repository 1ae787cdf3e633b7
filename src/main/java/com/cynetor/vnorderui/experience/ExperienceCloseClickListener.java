/*
 * Click listener that ignores which view was clicked and tells the experience detail fragment's
 * view model to start signing in to ticketing.
 */
package com.cynetor.vnorderui.experience;

import android.view.View;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

final class ExperienceCloseClickListener implements View.OnClickListener {
    final ExperienceDetailFragment fragment;
    final ExperienceDetailViewModel.ViewState state;

    ExperienceCloseClickListener(ExperienceDetailFragment experienceDetailFragment, ExperienceDetailViewModel.ViewState viewState) {
        this.fragment = experienceDetailFragment;
        this.state = viewState;
    }

    @Override
    public final void onClick(View view) {
        ExperienceDetailFragment.access$getViewModel$p(this.fragment).signInToTicketing();
    }
}
