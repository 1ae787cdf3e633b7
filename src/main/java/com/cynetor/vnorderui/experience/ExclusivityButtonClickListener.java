/*
 * Handles a tap on an experience detail fragment's exclusivity action button. It disables that
 * button, then asks the view model to start adding a payment method through the fragment's payment
 * navigator. If that fails, PaymentErrorLambda logs the error and re-enables the clicked view, so
 * the control becomes usable again.
 */
package com.cynetor.vnorderui.experience;

import android.view.View;
import android.widget.Button;

import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;

final class ExclusivityButtonClickListener implements View.OnClickListener {
    final ExperienceDetailFragment fragment;
    final ExperienceDetailViewModel.ViewState state;

    ExclusivityButtonClickListener(ExperienceDetailFragment experienceDetailFragment, ExperienceDetailViewModel.ViewState viewState) {
        this.fragment = experienceDetailFragment;
        this.state = viewState;
    }

    @Override
    public final void onClick(View view) {
        Button button = ExperienceDetailFragment.access$getBinding$p(this.fragment).exclusivityActionButton;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) button, "binding.exclusivityActionButton");
        // The button is disabled before the request starts, so repeated taps cannot start a second
        // payment flow while the first is pending.
        button.setEnabled(false);
        ExperienceDetailFragment.access$getViewModel$p(this.fragment).addPaymentMethodClicked(ExperienceDetailFragment.access$getPaymentNavigator$p(this.fragment), new PaymentErrorLambda(view));
    }
}
