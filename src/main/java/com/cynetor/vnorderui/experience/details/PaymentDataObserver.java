/*
 * LiveData observer that forwards each new PaymentMethod, without any null check, to the view
 * model's static onPaymentMethodChanged.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.lifecycle.Observer;
import com.cynetor.vnpayment.data.PaymentMethod;

final class PaymentDataObserver<T> implements Observer<PaymentMethod> {
	final ExperienceDetailViewModel viewModel;

	@Override
	public final void onChanged(PaymentMethod it) {
		ExperienceDetailViewModel.onPaymentMethodChanged(this.viewModel, it);
	}

	PaymentDataObserver(ExperienceDetailViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
