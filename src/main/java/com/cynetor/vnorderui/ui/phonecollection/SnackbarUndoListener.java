/*
 * Handles the undo action of a snackbar. It calls the fragment's onUndo and then dismisses the
 * snackbar it was built with.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

final class SnackbarUndoListener implements View.OnClickListener {
   final Snackbar snackbar;
   final PhoneNumberCollectionFragment fragment;
   final String message;

   @Override
   public final void onClick(View view) {
      // Undo runs first, and the snackbar is dismissed only after onUndo returns without throwing.
      PhoneNumberCollectionFragment.onUndo(this.fragment);
      this.snackbar.dismiss();
   }

   SnackbarUndoListener(Snackbar snackbar, PhoneNumberCollectionFragment fragment, String message) {
      this.snackbar = snackbar;
      this.fragment = fragment;
      this.message = message;
   }
}
