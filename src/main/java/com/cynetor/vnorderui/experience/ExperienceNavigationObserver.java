/*
 * LiveData observer that passes each location permission state update to the experience detail
 * fragment's onLocationPermissionChanged handler.
 */
package com.cynetor.vnorderui.experience;

import androidx.lifecycle.Observer;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

final class ExperienceNavigationObserver<T> implements Observer<ExperienceDetailViewModel.LocationPermissionState> {
    final ExperienceDetailFragment fragment;

    ExperienceNavigationObserver(ExperienceDetailFragment experienceDetailFragment) {
        this.fragment = experienceDetailFragment;
    }

    @Override
    public final void onChanged(ExperienceDetailViewModel.LocationPermissionState locationPermissionState) {
        ExperienceDetailFragment experienceDetailFragment = this.fragment;
        // If the LiveData emits null, this check throws an exception, and the fragment handler
        // never sees a missing permission state.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) locationPermissionState, "it");
        ExperienceDetailFragment.access$onLocationPermissionChanged(experienceDetailFragment, locationPermissionState);
    }
}
