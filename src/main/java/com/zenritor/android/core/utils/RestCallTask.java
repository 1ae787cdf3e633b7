/*
 * Performs the HTTP POST for an EventInfoRequest off the main thread as an AsyncTask and hands
 * back the response body as a string. doInBackground takes the first request passed to execute and
 * calls sendPostRequest with its URL and entity. That method catches every failure itself and
 * falls back to an empty JSON array.
 */
package com.zenritor.android.core.utils;

import android.os.AsyncTask;

import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.api.EventInfoRequest;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class RestCallTask  extends AsyncTask<EventInfoRequest, Void, String> {

    /**
     * A new client is built and closed for every call. A 2xx status returns the body decoded as
     * UTF-8. Any other status throws inside the try and, like network or encoding errors, is
     * caught there. The result then stays "[]", which callers parse as no events.
     */
    private String sendPostRequest(String url, Map<String, String> headers, String entity ) {
        String response = "[]";
        CloseableHttpClient client = null;
        try {

            HttpClientBuilder builder = HttpClientBuilder.create();
            client = builder.build();
            HttpPost request = new HttpPost(url);
            //add content type header
            request.setHeader("Content-Type","Application/json");
            // add Accept header
            request.setHeader("Accept","application/json");
            if (entity != null) {
                StringEntity stringEntity = new StringEntity(entity);
                request.setEntity(stringEntity);
            }

            // Execute the request
            HttpResponse responseObj = client.execute(request);
            int responseCode = responseObj.getStatusLine().getStatusCode();

            if (responseCode >= 200 && responseCode <= 299) {
                response = EntityUtils.toString(responseObj.getEntity(), "UTF-8");
            } else {
                throw new ExperienceException("The api call returns an error");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (client != null) {
                try {
                    client.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    @Override
    protected String doInBackground(EventInfoRequest... eventInfoRequests) {
        // Only the first request is used; calling execute with no arguments fails here.
        EventInfoRequest eventInfoRequest = eventInfoRequests[0];
        try {
            return sendPostRequest(eventInfoRequest.getUrl(), eventInfoRequest.getHeaders(), eventInfoRequest.getEntity());
        } catch (ExperienceException e) {
            return null;
        }
    }
}
