package com.zenritor.android.model.api;

import com.zenritor.android.model.Product;

import java.util.Set;

/** The products the fan has used for an event. */
public class UserInfoResponse {
    private final Set<Product> productsUsed;

    public UserInfoResponse(Set<Product> productsUsed) {
        this.productsUsed = productsUsed;
    }

    public Set<Product> getProductsUsed() {
        return productsUsed;
    }
}
