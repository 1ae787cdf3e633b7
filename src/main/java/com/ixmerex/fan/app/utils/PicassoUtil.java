/*
 * Builds a Picasso request for the attachment's URL with the placeholder, sets the view's scale
 * type from the strategy, and reports load success or failure to the callback.
 */
package com.ixmerex.fan.app.utils;

import android.widget.ImageView;

import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.model.realm.Attachment;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an attachment's image into a view with Picasso and tells the callback.
 */
public final class PicassoUtil {
    private PicassoUtil() {
    }

    public static void LoadWithImageLoader(Attachment image, ImageLoadingStrategy strategy, int placeholder,
                                           PicassoSupportCallback callback, ImageView imageView) {
        // Passing the view's context lets picasso() build the singleton when none exists yet, so
        // it returns a loader here.
        RequestCreator request = ImageUriLoaderFactory.picasso(imageView.getContext()).load(image.getUrl()).placeholder(placeholder);
        if (strategy == ImageLoadingStrategy.CENTER_INSIDE) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        request.into(imageView, callback);
    }
}
