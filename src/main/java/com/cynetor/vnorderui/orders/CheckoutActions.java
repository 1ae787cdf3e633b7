/*
 * Operations a checkout component offers: loading state, enabling, error display and validation.
 */
package com.cynetor.vnorderui.orders;

public interface CheckoutActions {
    void setLoading(int value);

    void setEnabled(boolean enabled);

    void showError();

    void hideError();

    boolean isValid();
}
