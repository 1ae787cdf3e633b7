/*
 * Back button handler for the transfer screen. It pops the navigation back stack first and then,
 * if a core navigator is registered, records the back click through it.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.protocol.CoreNavigator;

final class ExperienceTransferBackClickListener implements View.OnClickListener {
	final ExperienceTransferFragment fragment;

	@Override
	public final void onClick(View it) {
		NavController navController = FragmentKt.findNavController((Fragment)this.fragment);
		navController.popBackStack();
		CoreNavigator hook = CyneTor.INSTANCE.getCoreNavigation();
		// getCoreNavigation may return null. In that case the back navigation still happens but
		// nothing is tracked.
		if(hook != null) {
			CoreNavigator coreNavigation = hook;
			coreNavigation.trackBackClick();
		}

	}

	ExperienceTransferBackClickListener(ExperienceTransferFragment fragment) {
		this.fragment = fragment;
	}
}
