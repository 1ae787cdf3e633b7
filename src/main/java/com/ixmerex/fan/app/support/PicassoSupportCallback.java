package com.ixmerex.fan.app.support;

import com.squareup.picasso.Callback;

/**
 * Picasso's load callback, with an error that carries no exception.
 */
public abstract class PicassoSupportCallback implements Callback {

    public abstract void onError();

    @Override
    public void onError(Exception e) {
        onError();
    }
}
