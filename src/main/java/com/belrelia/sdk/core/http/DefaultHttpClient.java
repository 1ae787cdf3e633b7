/*
 * Sends JSON HTTP requests on a background AsyncTask and returns the parsed response through a
 * callback. Every public verb overload funnels into request(path, ...), which builds the URL from
 * the host, path, query parameters and a locale parameter, then hands a TaskData to a new
 * RequestAsyncTask. The background step opens the connection, sets headers and body, and parses a
 * 200 response into the requested type with the shared Gson instance; any other status or
 * exception becomes a NetworkException stored on the TaskData. onPostExecute then calls exactly
 * one of the callback's onFailure or onSuccess on the main thread.
 */
package com.belrelia.sdk.core.http;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.ErrorResponse;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class DefaultHttpClient implements HttpClient {

    /**
     * HTTP client's log identification.
     */
    private static final String TAG = "HttpClient";

    /**
     * HTTP's protocol.
     */
    private static final String HTTPS = "https";

    /**
     * HTTP's requisition method: GET.
     */
    private static final String HTTP_GET = "GET";

    /**
     * HTTP's requisition method: POST.
     */
    private static final String HTTP_POST = "POST";

    /**
     * HTTP's requisition method: PUT.
     */
    private static final String HTTP_PUT = "PUT";

    /**
     * HTTP's requisition method: DELETE.
     */
    private static final String HTTP_DELETE = "DELETE";

    /**
     * HTTP request's locale parameter.
     */
    private static final String PARAM_LOCALE = "locale";

    /**
     * HTTP request's content type header.
     */
    public static final String CONTENT_TYPE = "Content-Type";

    private static final String USER_AGENT = "AXSMobile Android SDK";

    private static final String HEADER_AXS_CLIENT_ID = "CLIENT-ID";

    /**
     * Base host.
     */
    private final String host;

    /**
     * Serializer instance.
     */
    private final Gson serializer;

    /**
     * Constructs an instance with a specific base host.
     * @param host base host.
     */
    public DefaultHttpClient(String host) {
        this.host = host;
        this.serializer = ResourceManager.getInstance().getGsonInstance();
    }

    private Uri buildUri(String path, Map<String, Object> params, boolean isSecure) {
        Uri uri = Uri.parse(path);

        if (TextUtils.isEmpty(uri.getHost())) {
            uri = Uri.parse(host + path);
        }

        Uri.Builder builder = uri.buildUpon();
        // A URI without a scheme gets https; a host's own scheme is kept.
        if (TextUtils.isEmpty(uri.getScheme())) builder.scheme(HTTPS);

        if (params != null) {
            for (Map.Entry<String, Object> paramEntry : params.entrySet()) {
                if (paramEntry.getValue() != null) {
                    builder.appendQueryParameter(paramEntry.getKey(), paramEntry.getValue().toString());
                }
            }
        }

        builder.appendQueryParameter(PARAM_LOCALE, getLocale());
        return builder.build();
    }

    private String getLocale() {
        // Locale "en_US" becomes "en-US"; a language-only locale such as "fr" is unchanged.
        return Locale.getDefault().toString().replace("_", "-");
    }

    /**
     * A malformed URL is thrown to the caller as a RuntimeException right away, while network and
     * HTTP failures arrive later through the callback. AsyncTask.execute must be called from the
     * main thread and runs tasks one at a time on a shared background thread.
     */
    private void request(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, String httpMethod, HttpClientCallback callback) {
        URL url;
        try {
            Uri uri = buildUri(path, queryParams, isSecure);
            url = new URL(uri.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        RequestAsyncTask task = new RequestAsyncTask(callback);
        task.execute(new TaskData(url, httpMethod, headers, jsonData, type));
    }

    /**
     * These four overloads pass null headers, so the request carries only the default Content-Type
     * and Accept-Charset.
     */
    @Override
    public void get(String path, Map<String, Object> queryParams, boolean isSecure, Type type, HttpClientCallback callback) {
        get(path, queryParams, null, isSecure, type, callback);
    }

    @Override
    public void delete(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        delete(path, queryParams, null, jsonData, isSecure, type, callback);
    }

    @Override
    public void put(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        put(path, queryParams, null, jsonData, isSecure, type, callback);
    }

    @Override
    public void post(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        post(path, queryParams, null, jsonData, isSecure, type, callback);
    }

    @Override
    public void get(String path, Map<String, Object> queryParams, Map<String, Object> headers, boolean isSecure, Type type, HttpClientCallback callback) {
        // GET passes a null body, so no output stream is opened.
        request(path, queryParams, headers, null, isSecure, type, HTTP_GET, callback);
    }

    @Override
    public void delete(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        request(path, queryParams, headers, jsonData, isSecure, type, HTTP_DELETE, callback);
    }

    @Override
    public void put(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        request(path, queryParams, headers, jsonData, isSecure, type, HTTP_PUT, callback);
    }

    @Override
    public void post(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback) {
        request(path, queryParams, headers, jsonData, isSecure, type, HTTP_POST, callback);
    }

    /**
     * Blocking request run from doInBackground; it returns the parsed body on status 200 and
     * throws NetworkException for any other status.
     */
    private <T> T request(URL url, String httpMethod, Map<String,Object> headers, String jsonData, Type type) throws Exception {
        Log.d(TAG, httpMethod + ": " + url.toString());

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Below API 21, HTTPS connections use the shared SSL socket factory
        if(Build.VERSION.SDK_INT < 21 && url.getProtocol().equals(HTTPS))   {
            ((HttpsURLConnection) connection).setSSLSocketFactory(ResourceManager.getInstance().getSSLFactory());
        }

        connection.setRequestMethod(httpMethod);

        // Each header value is sent through toString, so values must be non-null, unlike query
        // parameters, which are skipped when null.
        if(headers != null) {
            for (Map.Entry<String, Object> paramEntry : headers.entrySet()) {
                connection.setRequestProperty(paramEntry.getKey(), paramEntry.getValue().toString());
            }
        }

        // A caller's Content-Type wins; the charset default is set only when none was given.
        if (connection.getRequestProperty(CONTENT_TYPE) == null) {
            connection.setRequestProperty(CONTENT_TYPE, "application/json; charset=UTF-8");
        }

        if (connection.getRequestProperty("Accept-Charset") == null) {
            connection.setRequestProperty("Accept-Charset", "UTF-8");
        }

        // A body is written only when jsonData is non-null; getBytes uses the platform default
        // charset, UTF-8 on Android.
        if (jsonData != null) {
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            byte[] input = jsonData.getBytes();
            outputStream.write(input);
            outputStream.close();
        }

        // The finally block disconnects on every outcome, including parse errors and the thrown
        // NetworkException.
        try {
        // Only 200 counts as success, so 201 or 204 responses take the error branch.
        if (connection.getResponseCode() == 200) {
            InputStream inputStream = connection.getInputStream();
            Reader reader = new InputStreamReader(inputStream, "UTF-8");

            return serializer.fromJson(reader, type);
        } else {
            String errorMessage;

            // The error body is read as an ErrorResponse; if the stream is null, the body is not
            // that JSON, or reading fails, the message falls back to text such as "Unexpected HTTP
            // response: 404 Not Found".
            try {
                InputStream errorStream = connection.getErrorStream();
                Reader reader = new InputStreamReader(errorStream, "UTF-8");
                errorMessage = serializer.fromJson(reader, ErrorResponse.class).getErrorMessage();
            }
            catch (Exception e) {
                errorMessage = "Unexpected HTTP response: " + connection.getResponseCode() + " " + connection.getResponseMessage();
            }

            // The HTTP status travels with the exception so callbacks can tell status codes apart.
            throw new NetworkException(errorMessage, connection.getResponseCode());
        }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Carries one request's inputs into the background thread and its result or exception back
     * out; doInBackground fills result or exception and onPostExecute reads them.
     */
    public static class TaskData {
        public URL url;
        public String method;
        public Object result;
        public Exception exception;
        public Map<String, Object> headers;
        public String jsonData;
        public Type type;

        public TaskData(URL url, String method, Map<String, Object> headers, String jsonData, Type type) {
            this.url = url;
            this.method = method;
            this.headers = headers;
            this.jsonData = jsonData;
            this.type = type;
        }
    }

    /**
     * Inner, non-static class so doInBackground can call the enclosing client's blocking request.
     */
    public class RequestAsyncTask extends AsyncTask<TaskData, Object, TaskData> {

        private HttpClientCallback callback;

        public RequestAsyncTask(HttpClientCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskData doInBackground(TaskData... params) {
            // Only the first TaskData is used; request passes exactly one.
            TaskData data = params[0];

            try {
                data.result = request(data.url, data.method, data.headers, data.jsonData, data.type);
            } catch (NetworkException e) {
                data.exception = e;
            } catch (Exception e) {
                e.printStackTrace();
                // 0: no HTTP status, as NetworkException and HttpRequest use.
                data.exception = new NetworkException(e.getMessage(), 0);
            }

            return data;
        }

        @Override
        protected void onPostExecute(TaskData result) {
            super.onPostExecute(result);

            // Both catch branches store a NetworkException, so this cast always holds.
            if (result.exception != null) {
                callback.onFailure((NetworkException) result.exception);
            } else {
                callback.onSuccess(result.result);
            }
        }
    }
}
