/*
 * Bound one-argument reference to the view model's onLocationInBounds. invoke unboxes the Boolean
 * and passes it with the bound receiver to the static
 * ExperienceDetailViewModel.onLocationInBounds, and the other overrides describe that target for
 * Kotlin reflection.
 */
package com.cynetor.vnorderui.experience.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class LocationInBoundsReference
		extends FunctionReference
		implements Function1 {
	@Override
	public Object invoke(Object inBounds) {
		// Unboxing a null argument throws NullPointerException, and an argument that is not a
		// Boolean throws ClassCastException.
		invoke(((Boolean) inBounds).booleanValue());
		return Unit.INSTANCE;
	}

	public final void invoke(boolean inBounds) {
		ExperienceDetailViewModel.onLocationInBounds((ExperienceDetailViewModel) this.receiver, inBounds);
	}

	@Override
	public final String getName() {
		return "onLocationInBounds";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(ExperienceDetailViewModel.class);
	}

	@Override
	public final String getSignature() {
		// In "(Z)V", Z is one boolean parameter and V is a void result.
		return "onLocationInBounds(Z)V";
	}

	LocationInBoundsReference(ExperienceDetailViewModel viewModel) {
		// Arity 1, bound to the given view model.
		super(1, viewModel);
	}
}
