package com.cynetor.vnorderui.experience.transfer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.cynetor.vncore.CyneTor;
import analytics.AnalyticsHook;

/**
 * Pops the navigation back stack, then records a back event if an analytics hook is registered.
 */
final class ExperienceTransferBackClickListener implements View.OnClickListener {
	final ExperienceTransferFragment fragment;

	@Override
	public final void onClick(View it) {
		NavController navController = FragmentKt.findNavController((Fragment)this.fragment);
		navController.popBackStack();
		AnalyticsHook hook = CyneTor.Companion.getCoreNavigation();
		// With no hook, tracking is skipped; navigation has already happened.
		if(hook != null) {
			AnalyticsHook coreNavigation = hook;
			coreNavigation.trackBack();
		}

	}

	ExperienceTransferBackClickListener(ExperienceTransferFragment fragment) {
		this.fragment = fragment;
	}
}
