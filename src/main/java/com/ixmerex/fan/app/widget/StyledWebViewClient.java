/*
 * Renders app-styled HTML fragments in a WebView and sends clicked links to other apps.
 * wrapWithHTML surrounds a fragment with CSS whose colours and sizes are read from the app's text
 * styles. As the WebView's client, the class opens each link through ACTION_VIEW, and when a page
 * finishes loading it makes the WebView transparent and asks the enclosing ViewGroup to lay out
 * again.
 */
package com.ixmerex.fan.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixmerex.fan.app.R;

public class StyledWebViewClient extends WebViewClient {
    private ViewGroup viewGroup;

    public StyledWebViewClient(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * The alpha byte is masked off before formatting; for example, 0xFF336699 becomes "#336699".
     * "#000000" is used only if no TypedArray is returned.
     */
    private static String getFontColor(Context context, int res) {
        TypedArray a = context.obtainStyledAttributes(res, new int[]{android.R.attr.textColor});
        String fontColor = "#000000";
        if (a != null) {
            fontColor = String.format("#%06x", a.getColor(0, 0) & 0xffffff);
            a.recycle();
        }

        return fontColor;
    }

    /**
     * Parses the attribute's string form after stripping "sp", so "16.0sp" becomes 16. 14 is used
     * only if no TypedArray is returned.
     */
    private static int getFontSize(Context context, int res) {
        TypedArray a = context.obtainStyledAttributes(res, new int[]{android.R.attr.textSize});
        int fontSize = 14;
        if (a != null) {
            fontSize = (int) Float.parseFloat(a.getString(0).replaceAll("sp", ""));
            a.recycle();
        }

        return fontSize;
    }

    private static String getStyleString(Context context) {
        String fontColor = getFontColor(context, R.style.TextStyle_Body);
        String fontColorHighlight = getFontColor(context, R.style.TextStyle_Accent);
        int fontSizeBody = getFontSize(context, R.style.TextStyle_Body);

        int fontSizeTitle = getFontSize(context, R.style.TextStyle_ListItemTitle);
        // The h2 size is the integer mean of the title and body sizes; for example, 20 and 14 give
        // 17.
        int fontSizeSubtitle = (fontSizeTitle + fontSizeBody) / 2;

        // Sizes are written as bare integers with no CSS unit.
        return "body {\n" +
                "    margin: 0;\n" +
                "    padding: 0;\n" +
                "    color: " + fontColor + ";\n" +
                "    font-size: " + Integer.toString(fontSizeBody) + ";\n" +
                "}\n" +
                "h1 {\n" +
                "    font-size: " + Integer.toString(fontSizeTitle) + ";\n" +
                "    font-weight: normal;\n" +
                "}\n" +
                "h2 {\n" +
                "    font-size: " + Integer.toString(fontSizeSubtitle) + ";\n" +
                "    font-weight: normal;\n" +
                "}\n" +
                "a {\n" +
                "    color: " + fontColorHighlight + ";\n" +
                "}";
    }

    private boolean handleUrlLoad(WebView view, Uri url) {
        // Returning true keeps the WebView from loading the link itself; whichever app handles
        // ACTION_VIEW opens it instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        view.getContext().startActivity(intent);
        return true;
    }

    public static String wrapWithHTML(Context context, String html) {
        // The fragment is inserted as given, without escaping.
        return "<html>" +
                "<head>" +
                "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">" +
                "<style>" + getStyleString(context) + "</style>" +
                "</head>" +
                "<body>" + html + "</body>" +
                "</html>";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A transparent background lets the parent's background show through. The requestLayout
        // call lets the container remeasure once the content is loaded.
        view.setBackgroundColor(0x00000000);
        view.getSettings().setNeedInitialFocus(false);
        viewGroup.requestLayout();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL returns false, leaving the WebView to handle it.
        if (url == null) {
            return false;
        }
        // Below API 24 this overload handles the link, and from API 24 the request overload does.
        // Each returns false on the other's API levels, so every link is handled by exactly one
        // overload.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            return handleUrlLoad(view, Uri.parse(url));
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request == null) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return handleUrlLoad(view, request.getUrl());
        } else {
            return false;
        }
    }

}
