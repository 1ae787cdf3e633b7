/*
 * Shows the SDK's web experience in a full-screen ExperienceWebView, styling the action bar and
 * title from the app's manifest meta-data and resources. onCreate builds the view, reads the
 * caller's "HEADERS" extra, then hands the launching intent to parseDeeplinkIntent, which is also
 * what onNewIntent does for later intents. A view intent carrying a "url" query parameter loads
 * that URL when it is an EXP URI; every other case goes through loadExpUrl. loadExpUrl picks a URL
 * from the intent, a string resource or a built-in default, and turns any user:password in it into
 * a Basic Authorization header. Subclasses can hide the refresh control by overriding
 * shouldShowControls.
 */
package com.zenritor.android.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.utils.ExpRequestUtil;
import com.zenritor.android.utils.ExpUrlUtils;
import com.zenritor.android.utils.ExpUtils;
import com.zenritor.android.views.ExperienceWebView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a minimal example of how to use the components we've created in this library to quickly
 * provide a basic experience app to be installed/deployed with the application.
 *
 */

public class BasicWebViewActivity extends Activity {

    /**
     * The refresh item's id is Menu.NONE, which is 0, and onOptionsItemSelected matches on this
     * same constant.
     */
    private static final int REFRESH_MENU_ITEM = Menu.NONE;
    ExperienceWebView webView;
    /**
     * Extra request headers from the launching intent; both URL loaders send them and add to them.
     */
    HashMap<String, String> headers;

    private Bundle getMetaData() throws PackageManager.NameNotFoundException {
        ApplicationInfo app = getPackageManager().getApplicationInfo(
                getPackageName(), PackageManager.GET_META_DATA);
        return app.metaData;
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (getIntent().getAction() == Intent.ACTION_MAIN) {
                actionBar.hide();
            } else {
                try {
                    Bundle bundle = getMetaData();
                    // A missing key gives 0, a fully transparent colour; a missing meta-data
                    // bundle throws, the catch swallows it and the bar keeps its default
                    // background.
                    Integer color = bundle.getInt("com.zenritor.actionBar.color");
                    actionBar.setBackgroundDrawable(new ColorDrawable(color));
                } catch (Exception ex) {}

                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);

                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        }
    }

    private void setupConfigurables() {
        String title = getIntentExtra("activity_title", "activity_title", "Experience");
        String titleColor;
        try {
            Bundle bundle = getMetaData();
            // The colour is read as ARGB and the first two hex digits, the alpha, are dropped:
            // 0xFF336699 gives "ff336699" and then "#336699". A missing key gives "0", whose
            // substring(2) throws, so the title falls back to black.
            titleColor = "#" + Integer
                .toHexString(bundle.getInt("com.zenritor.actionBarTitle.color"))
                .substring(2);
        } catch (Exception ex) {
            titleColor = "#000000";
        }
        setTitle(Html.fromHtml("<font color='" + titleColor + "'>" + title + "</font>"));
    }

    protected String getIntentExtra(String key, String defaultVal) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(key)) {
            return intent.getStringExtra(key);
        } else {
            return defaultVal;
        }
    }

    protected Serializable getIntentExtra(String key, Serializable defaultVal) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(key)) {
            return intent.getSerializableExtra(key);
        } else {
            return defaultVal;
        }
    }

    /**
     * Precedence is intent extra, then the string resource named by defKey, then the literal
     * default.
     */
    protected String getIntentExtra(String key, String defKey, String defaultVal) {
        int stringId = ExpUtils.getResourceId(this, defKey, "string");
        if (stringId > 0) {
            defaultVal = getResources().getString(stringId);
        }
        return getIntentExtra(key, defaultVal);
    }

    protected void loadExpUrl() {
        String defaultUrl = "https://m.expapp.com/?app=true&utm_source=undefinedAndroidApp&utm_medium=app";
        int stringId = ExpUtils.getResourceId(this, "experience_url", "string");
        if (stringId > 0) {
            defaultUrl = getResources().getString(stringId);
        }
        // The intent URL is kept only when it equals the default or is an EXP URI; anything else,
        // or a null extra, falls back to the default.
        String url = getIntentExtra("URL_TO_LOAD", defaultUrl);
        if (url == null || (!url.equals(defaultUrl) && !ExpUrlUtils.isExpUri(Uri.parse(url)))) {
            url = defaultUrl;
        }
        //Regex to parse out anything like this : https://<username>:<password>@
        Pattern pattern = Pattern.compile("\\/\\/(.+:.+)@");
        Matcher matcher = pattern.matcher(url);
        // Credentials are stripped from the logged url
        Log.i("ExpappSDK", "Loading EXP url: " + matcher.replaceFirst("//"));
        // replaceFirst leaves the matcher past its match, so it is reset for find to scan from the
        // start again.
        matcher.reset();
        if (matcher.find()) {
            try {
                //Base64 encode the username:password and add it as an Authorization header
                String toEncode = matcher.group(1);
                String basicAuth = "Basic " + Base64.encodeToString(toEncode.getBytes("UTF-8"), Base64.NO_WRAP);
                // This writes into the shared headers map, so the Authorization header stays in
                // place for later loads and deep links.
                headers.put("Authorization", basicAuth);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        webView.loadUrl(url, headers);
    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's own history first and only leaves the activity when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        // The web view must exist before onNewIntent runs, since every path from there loads a URL
        // into it.
        webView = new ExperienceWebView(this);
        setupConfigurables();
        setupActionBar();

        //  Pull in headers to send on request.
        headers = (HashMap<String, String>) getIntentExtra(
                "HEADERS",
                new HashMap<String, String>()
        );

        setContentView(webView);
        // headers is assigned above because both loaders write to it or copy from it; calling this
        // earlier would hit a null map.
        onNewIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldShowControls()) {
            MenuItem item = menu.add(Menu.NONE, REFRESH_MENU_ITEM, Menu.NONE, "Refresh");
            item.setIcon(ExpUtils.getDrawableResource(this, "ic_menu_refresh"));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        parseDeeplinkIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case REFRESH_MENU_ITEM:
                // Refresh reloads through loadExpUrl, so it reopens the intent or default URL
                // rather than a deep-linked page.
                loadExpUrl();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return false;
        }

        return true;
    }

    protected void parseDeeplinkIntent(Intent intent) {
        parseDeeplinkIntent(intent, null, null);
    }

    protected void parseDeeplinkIntent(Intent intent, String email, String accountId) {
        if(intent.getAction() == Intent.ACTION_VIEW) {
            Uri data = intent.getData();

            Map<String, String> combinedHeaders = new HashMap<>();
            UserInfo info = new UserInfo();

            // The "url" query parameter is decoded and passed through ExpRequestUtil.getUrl; a
            // null result falls through to loadExpUrl below.
            String url = ExpRequestUtil.getUrl(ExpUrlUtils.decodeUrl(data.getQueryParameter("url")));

            // User details are only set when both email and account id are non-empty; the
            // one-argument overload passes nulls, so its UserInfo stays blank.
            if (email != null &&
                    !email.isEmpty() &&
                    accountId != null &&
                    !accountId.isEmpty()) {

                info.setEmail(email);
                info.setUserAccountId(accountId);
            }

            // Later putAll calls override earlier keys, so intent headers win over the built
            // headers, which win over this app URL header.
            combinedHeaders.put("X-EXP-APP-URL", "https://" + getString(R.string.expappSubdomain));
            combinedHeaders.putAll(ExpRequestUtil.buildHeaders(info));
            combinedHeaders.putAll(headers);
            Uri uri = url != null ? Uri.parse(url) : null;
            if (uri != null && ExpUrlUtils.isExpUri(uri)) {
                webView.loadUrl(url, combinedHeaders);
            } else {
                loadExpUrl();
            }
        } else {
            loadExpUrl();
        }
    }

    /**
     * True here, so the refresh item is added; subclasses return false to hide it.
     */
    protected boolean shouldShowControls() {
        return true;
    }
}
