package com.cynetor.vnorderui.orders;

import android.app.Application;

/**
 * The add-to-cart view model under the name its screens and binding use (AddToCartFragment,
 * AddToCartBottomSheetBinding, the experience detail and metadata sheet, checkout): OrderViewModel.
 */
public class AddToCartViewModel extends OrderViewModel {
    public AddToCartViewModel(Application application) {
        super(application);
    }
}
