/*
 * Builds a confirm-or-dismiss alert for cancelling an order, using the host activity as its
 * context. The LAUNCH_SOURCE argument, if any, is handed to both button listeners, and a
 * StandMenuViewModel scoped to the activity is fetched and kept, exposed through the static access
 * method.
 */
package com.cynetor.vnorderui.orders;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;

import app.resources.StringResources;
import com.cynetor.vnorderui.R;

import java.util.HashMap;

/**
 * Dialog fragment that allows user to cancel order.
 */
public final class OrderCancelDialogFragment extends DialogFragment {
    private StandMenuViewModel timePickerViewModel;
    private HashMap _$_findViewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String launchSource;
        Bundle args = this.getArguments();
        // Missing arguments or a missing key give a null launch source rather than an error.
        if (args != null) {
            launchSource = args.getString("LAUNCH_SOURCE");
        } else {
            launchSource = null;
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // ViewModelProviders.of(activity) scopes the model to the activity, so this dialog
            // gets the same StandMenuViewModel instance as other users of that activity's store.
            ViewModel model = ViewModelProviders.of(activity).get(StandMenuViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(it…kerViewModel::class.java)");
            this.timePickerViewModel = (StandMenuViewModel) model;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.VNDialogFragment);
            builder.setMessage(StringResources.orderCancel).setPositiveButton(StringResources.ok,
                    new OrderCancelConfirmListener(this, launchSource))
                    .setNegativeButton(StringResources.dismiss,
                            new OrderCancelDismissListener(this, launchSource));
            AlertDialog dialog = builder.create();
            if (dialog != null) {
                return dialog;
            }
        }

        // A detached fragment, whose activity is null, ends here, so the dialog can only be
        // created while attached.
        throw new IllegalStateException("Activity cannot be null");
    }

    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared on view teardown so it holds no views past the view's life.
        this._$_clearFindViewByIdCache();
    }


    /**
     * Reading the model before onCreateDialog has set it throws
     * UninitializedPropertyAccessException through Intrinsics instead of returning null.
     */
    public static final StandMenuViewModel access(OrderCancelDialogFragment fragment) {
        StandMenuViewModel viewModel = fragment.timePickerViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerViewModel");
        }

        return viewModel;
    }
}
