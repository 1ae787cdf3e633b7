package com.ixmerex.fan.app.support;

import com.squareup.picasso.Callback;

/**
 * Told when an image has loaded into its view, or failed to.
 */
public interface PicassoSupportCallback extends Callback {
    @Override
    void onSuccess();

    void onError();

    @Override
    default void onError(Exception e) {
        onError();
    }
}
