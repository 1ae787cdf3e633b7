package com.zenritor.android.requests.security;

import android.os.AsyncTask;

import com.zenritor.android.exception.ExperienceException;

import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class SecurityCallTask extends AsyncTask<NonceRequest, Void, String> {
    private String sendGetRequest(String url, Map<String, String> headers) throws ExperienceException {
        String responseString = "[]";
        try {
            HttpGet request = new HttpGet(url);
            for (Map.Entry<String, String> header : headers.entrySet()) request.setHeader(header.getKey(), header.getValue());
            responseString = EntityUtils.toString(HttpClientBuilder.create().build().execute(request).getEntity(), "UTF-8");
        } catch (Exception e) {
            // Exceptions here are printed and swallowed, so the default string is returned instead
            // of an error.
            e.printStackTrace();
        }
        return responseString;
    }

    @Override
    protected String doInBackground(NonceRequest... nonceRequests) {
        String response = null;
        // Only the first request is used. Calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        NonceRequest nonceRequest = nonceRequests[0];
        try {
            response = sendGetRequest(nonceRequest.getUrl(), nonceRequest.getHeaders());
        } catch (ExperienceException e) {
            // a failed request yields no response
        }
        // Null only when sendGetRequest throws ExperienceException.
        return response;
    }
}
