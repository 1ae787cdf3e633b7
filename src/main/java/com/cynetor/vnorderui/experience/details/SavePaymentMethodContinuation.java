/*
 * Continuation for the view model's suspending savePaymentMethod. It holds the resumed result and
 * the label between suspensions, and when resumed it re-enters that method with itself.
 */
package com.cynetor.vnorderui.experience.details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel",
		f = "ExperienceDetailViewModel.kt",
		l = 267,
		m = "savePaymentMethod"
)
final class SavePaymentMethodContinuation extends ContinuationImpl {
	Object spilledValue1;
	int label;
	Object result;
	final ExperienceDetailViewModel viewModel;
	Object spilledValue0;

	SavePaymentMethodContinuation(ExperienceDetailViewModel viewModel, Continuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public Object invokeSuspend(Object $result) {
		this.result = $result;
		// This sets the sign bit and keeps the low bits, so a label of 1 becomes -2147483647. The
		// continuation is then passed back into savePaymentMethod with a null first argument.
		label |= Integer.MIN_VALUE;
		return this.viewModel.savePaymentMethod(null, this);
	}
}
