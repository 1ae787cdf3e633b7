/*
 * Receives deep-link intents and routes them by the URI host. A web host with a url query
 * parameter forwards to BasicWebViewActivity with headers built from a UserInfo. A viewbarcode
 * host with a ticket_event_id parameter goes to handleBarcodeDeeplink. Every other case, including
 * a missing or empty parameter, just finishes, and the activity shows nothing itself on any path.
 */
package com.zenritor.android.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenritor.android.activities.BasicWebViewActivity;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.utils.ExpRequestUtil;
import com.zenritor.android.utils.ExpUrlUtils;

public class ExpDeeplinkActivity extends AppCompatActivity {

    public static final String TAG = "ExpAppDeeplink";
    public static final String URL_QUERY_PARAM = "url";
    public static final String WEB_HOST = "web";
    public static final String TICKET_EVENT_ID_QUERY_PARAM = "ticket_event_id";
    public static final String TICKET_CLIENT_ID = "ticket_client_id";
    public static final String VIEWBARCODE_HOST = "viewbarcode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleExperienceDeeplink();
    }

    /**
     * Runs once from onCreate on the launching intent; a host other than the two constants ends
     * the activity at once.
     */
    protected void handleExperienceDeeplink() {
        Intent incomingIntent = getIntent();
        Uri incomingData = incomingIntent.getData();
        String host = incomingData.getHost();
        if (host.equals(WEB_HOST)) {
            String url = getQueryParam(incomingData, URL_QUERY_PARAM);
            if (url != null && ! url.isEmpty()) {
                handleWebDeeplink(url, new UserInfo());
            } else {
                finish();
            }
        } else if (host.equals(VIEWBARCODE_HOST)) {
            String ticketId = getQueryParam(incomingData, TICKET_EVENT_ID_QUERY_PARAM);
            if (ticketId != null && ! ticketId.isEmpty()) {
                handleBarcodeDeeplink(ticketId);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Reads the raw parameter and passes it through ExpUrlUtils.decodeUrl; it is static so other
     * classes can reuse it.
     */
    public static String getQueryParam(Uri intentData, String queryParam) {
        return ExpUrlUtils.decodeUrl(intentData.getQueryParameter(queryParam));
    }

    /**
     * A null userInfo is replaced by an empty one, so header building always gets an object.
     */
    protected void handleWebDeeplink(String url, UserInfo userInfo) {
        Log.i(TAG, "Launching Expapp Deeplink WebView with url: " + url);

        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        // Start basic webview with the url
        Intent incomingIntent = getIntent();
        Intent launch = new Intent(this, BasicWebViewActivity.class);
        launch.setData(incomingIntent.getData()); // Make sure we keep same data as incoming
        launch.putExtra("URL_TO_LOAD", url);
        launch.putExtra("HEADERS", ExpRequestUtil.buildHeaders(userInfo));
        launch.setAction(Intent.ACTION_VIEW);

        startActivity(launch);
        // Finishing right after starting the webview leaves only the webview on the back stack.
        finish();
    }

    /**
     * Only logs the event id and finishes; it is protected, so a subclass can override it.
     */
    protected void handleBarcodeDeeplink(String ticketEventId) {
        Log.i(TAG, "Stub Launching barcode for event: " + ticketEventId);
        finish();
    }
}
