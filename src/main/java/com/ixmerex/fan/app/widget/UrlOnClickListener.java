/*
 * Keeps a context and a url from construction and hands both to UiUtil.openInternalWebview on
 * every tap.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.view.View;

import com.ixmerex.fan.app.service.UiUtil;

/**
 * Opens a link when its view is tapped.
 */
public class UrlOnClickListener implements View.OnClickListener {
    protected Context context;
    protected String url;

    public UrlOnClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is ignored; the url is passed on as given.
        UiUtil.openInternalWebview(context, url);
    }
}
