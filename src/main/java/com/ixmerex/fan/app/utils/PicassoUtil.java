package com.ixmerex.fan.app.utils;

import android.widget.ImageView;

import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.model.realm.Attachment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an attachment's image into a view, telling the callback how it went.
 */
public class PicassoUtil {

    public static void LoadWithImageLoader(Attachment image, ImageLoadingStrategy strategy, int placeholder, Callback callback, ImageView imageView) {
        RequestCreator request = Picasso.get().load(image == null ? null : image.getUrl());
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        if (strategy == ImageLoadingStrategy.CENTER_INSIDE) {
            request.fit().centerInside();
        }
        request.into(imageView, callback);
    }
}
