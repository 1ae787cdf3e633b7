/*
 * Bound reference to the view model's onGpsDisabled. invoke calls the static
 * ExperienceDetailViewModel.onGpsDisabled with the bound receiver, and getName, getOwner and
 * getSignature describe that target for Kotlin reflection.
 */
package com.cynetor.vnorderui.experience.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GpsDisabledReference
		extends FunctionReference
		implements Function0 {

	@Override
	public Object invoke() {
		onGpsDisabled();
		return Unit.INSTANCE;
	}

	public final void onGpsDisabled() {
		// receiver is the view model given to the constructor, so this cast holds for any instance
		// built through that constructor.
		ExperienceDetailViewModel.onGpsDisabled((ExperienceDetailViewModel) this.receiver);
	}

	@Override
	public final String getName() {
		return "onGpsDisabled";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(ExperienceDetailViewModel.class);
	}

	@Override
	public final String getSignature() {
		// In JVM descriptor form, "()V" means no parameters and a void result.
		return "onGpsDisabled()V";
	}

	GpsDisabledReference(ExperienceDetailViewModel viewModel) {
		// Arity 0, bound to the given view model as receiver.
		super(0, viewModel);
	}
}
