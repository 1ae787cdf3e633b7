/*
 * LiveData observer that passes each TicketingAccount, unchecked, to
 * ExperienceDetailViewModel.onTicketingAccountChanged.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.lifecycle.Observer;
import app.ticketing.TicketingAccount;

final class ViewStateObserver<T> implements Observer<TicketingAccount> {
	final ExperienceDetailViewModel viewModel;

	@Override
	public final void onChanged(TicketingAccount it) {
		ExperienceDetailViewModel.onTicketingAccountChanged(this.viewModel, it);
	}

	ViewStateObserver(ExperienceDetailViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
