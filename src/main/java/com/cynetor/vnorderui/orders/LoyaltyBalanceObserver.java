/*
 * Observer that stores each loyalty user update on the checkout view model and, for a non-null
 * user, rebuilds the balance label: the cents balance is shown in dollars, formatted as US
 * currency without the dollar sign and placed in a localised template.
 */
package com.cynetor.vnorderui.orders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.resources.StringResources;
import ticketmodel.LoyaltyUser;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

final class LoyaltyBalanceObserver implements Observer<LoyaltyUser> {
    final CheckoutViewModel viewModel;

    LoyaltyBalanceObserver(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final void onChanged(final LoyaltyUser accountBalance) {
        // The user is stored even when null, but then the label keeps its previous text.
        viewModel.setLoyaltyBalance(accountBalance);
        if (accountBalance != null) {
            Double loyaltyBalanceInCents = accountBalance.getLoyaltyBalanceInCents();
            // Cents become dollars before formatting: 12345.0 cents gives 123.45, formatted as
            // $123.45.
            String displayBalance = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(loyaltyBalanceInCents != null ? (Double) (loyaltyBalanceInCents / 100) : null);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) displayBalance, "NumberFormat.getCurrency…ocale.US).format(balance)");
            // Only a leading dollar sign is removed; 123.45 then fills the first placeholder of
            // the checkoutVcBalance string.
            displayBalance = kotlin.text.StringsKt.removePrefix(displayBalance, "$");
            MutableLiveData<String> balanceText = viewModel.getLoyaltyLabel();
            String format = String.format(viewModel.getApplication().getString(StringResources.checkoutVcBalance), Arrays.copyOf(new Object[]{displayBalance}, 1));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
            balanceText.setValue(format);
        }
    }
}
