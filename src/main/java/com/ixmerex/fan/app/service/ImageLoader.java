package com.ixmerex.fan.app.service;

import android.widget.ImageView;

import com.ixmerex.fan.model.realm.Attachment;

/**
 * Loads the images of the rotating (kiosk) screens.
 */
public class ImageLoader {

    public static void loadRotatingImage(Attachment attachment, ImageView imageView) {
        ImageUriLoaderFactory.configure().source(attachment).load(imageView);
    }
}
