/*
 * Submit handler for the custom tip dialog: it checks the typed amount and either passes it in
 * cents to the fragment's listener and closes the dialog, or logs the text and marks the field
 * with an error, leaving the dialog open.
 */
package com.cynetor.vnorderui.orders;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

import app.resources.StringResources;

final class CustomTipSubmitListener implements View.OnClickListener {
    final CustomTipDialogFragment fragment;

    CustomTipSubmitListener(CustomTipDialogFragment customTipDialogFragment) {
        this.fragment = customTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Validation is left to the fragment's checkInputValid; the parse below needs it to reject
        // text Double.parseDouble cannot read, which would otherwise throw NumberFormatException.
        if (CustomTipDialogFragment.checkInputValid(fragment, String.valueOf(CustomTipDialogFragment.getBinding(fragment).tipEditText.getText()))) {
            EditText editText = CustomTipDialogFragment.getBinding(fragment).tipEditText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "binding.tipEditText");
            // Clears any error left on the field by an earlier failed attempt.
            editText.setError(null);
            AppCompatEditText appCompatEditText = CustomTipDialogFragment.getBinding(fragment).tipEditText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "binding.tipEditText");
            // Dollars become whole cents: text 12.5 gives 12.5, BigDecimal.valueOf keeps its
            // decimal form, and movePointRight(2) makes 1250; intValue drops any remaining
            // fraction, so 1.239 gives 123.
            int parseDouble = BigDecimal.valueOf(Double.parseDouble(String.valueOf(appCompatEditText.getText()))).movePointRight(2).intValue();
            kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) CustomTipDialogFragment.getListener(fragment).get();
            if (listener != null) {
                listener.invoke(parseDouble);
            }
            fragment.dismiss();
            // Returning here means the error branch below runs only for invalid input.
            return;
        }
        StringBuilder append = new StringBuilder().append("Invalid tip amount entered: ");
        AppCompatEditText appCompatEditText2 = CustomTipDialogFragment.getBinding(fragment).tipEditText;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "binding.tipEditText");
        Editable text = appCompatEditText2.getText();
        // A null Editable is logged as the word null.
        Log.i("CustomTipDialog", append.append(text != null ? text.toString() : null).toString());
        EditText editText = CustomTipDialogFragment.getBinding(fragment).tipEditText;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "binding.tipEditText");
        // The dialog stays open, so the user can correct the amount and submit again.
        editText.setError(fragment.getString(StringResources.tip_validation_error_text));
    }
}
