/*
 * Runs the nonce GET off the main thread as an AsyncTask. doInBackground takes the first
 * NonceRequest, and sendGetRequest copies its headers onto an HttpGet, executes it with a new
 * Apache client and returns the body decoded as UTF-8. Any failure while building, sending or
 * reading the request is reported as a null result rather than a thrown exception.
 */
package com.zenritor.android.requests.security;

import android.os.AsyncTask;

import com.zenritor.android.exception.ExperienceException;

import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class SecurityCallTask extends AsyncTask<NonceRequest, Void, String> {
    private String sendGetRequest(String url, Map<String, String> headers) throws ExperienceException {
        String responseString = "[]";
        try {
            HttpGet request = new HttpGet(url);
            for (Map.Entry<String, String> header : headers.entrySet()) request.setHeader(header.getKey(), header.getValue());
            // Try-with-resources closes the response and then the client, in reverse declaration
            // order, after the body has been read.
            try (CloseableHttpClient client = HttpClientBuilder.create().build();
                 CloseableHttpResponse httpResponse = client.execute(request)) {
                responseString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            }
        } catch (Exception e) {
            // Exceptions here are printed and null is returned to signal
            // an error.
            e.printStackTrace();
            responseString = null;
        }
        return responseString;
    }

    @Override
    protected String doInBackground(NonceRequest... nonceRequests) {
        String response = null;
        // execute must be given at least one request: with none, this index throws before the try
        // is reached, and any extra requests are ignored.
        NonceRequest nonceRequest = nonceRequests[0];
        try {
            response = sendGetRequest(nonceRequest.getUrl(), nonceRequest.getHeaders());
        } catch (ExperienceException e) {
            // a failed request yields no response
        }
        // Null when the request fails.
        return response;
    }
}
