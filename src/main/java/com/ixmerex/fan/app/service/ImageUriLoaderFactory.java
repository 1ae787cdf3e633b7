package com.ixmerex.fan.app.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixmerex.fan.model.realm.Attachment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images by URL with Picasso:
 * {@code ImageUriLoaderFactory.configure().source(url).placeholder(res).strategy(s).load(view)}.
 * {@code load()} without a view only fetches the image into the cache, ahead of its display.
 */
public class ImageUriLoaderFactory {

    private String url;
    private int placeholder;
    private ImageLoadingStrategy strategy;

    public static ImageUriLoaderFactory configure() {
        return new ImageUriLoaderFactory();
    }

    public ImageUriLoaderFactory source(Attachment attachment) {
        this.url = attachment != null ? attachment.getUrl() : null;
        return this;
    }

    public ImageUriLoaderFactory source(String url) {
        this.url = url;
        return this;
    }

    public ImageUriLoaderFactory placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageUriLoaderFactory strategy(ImageLoadingStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /** Fetches the image into Picasso's cache without showing it. */
    public void load() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso picasso = picasso(null);
        if (picasso == null) {
            timber.log.Timber.w("Image loader not ready, not prefetching %s", url);
            return;
        }
        picasso.load(url).fetch();
    }

    /** Shows the image in the view; the placeholder shows while it loads or when there is none. */
    public void load(ImageView imageView) {
        Picasso picasso = picasso(imageView.getContext());
        RequestCreator request = picasso.load(TextUtils.isEmpty(url) ? null : url);
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        if (strategy == ImageLoadingStrategy.CENTER_INSIDE) {
            request.fit().centerInside();
        }
        request.into(imageView);
    }

    /**
     * Picasso's singleton is built from the context that its content provider records. Without
     * it, the singleton is built from the given context; with neither, there is no loader yet.
     */
    public static synchronized Picasso picasso(Context context) {
        try {
            return Picasso.get();
        } catch (IllegalStateException e) {
            if (context == null) {
                return null;
            }
            Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
            Picasso.setSingletonInstance(picasso);
            return picasso;
        }
    }
}
