/*
 * Fetches event, product and user information and security nonces from the Experience backend, and
 * turns the JSON replies into model objects. Each public event fetch builds an EventInfoRequest
 * for one endpoint path with the SDK config. It runs the request on a background RestCallTask and
 * blocks the calling thread for the reply. parseResultsJson then walks the reply per event,
 * passing nested userInfo and productInfo objects to the private parsers. Nonces follow the same
 * pattern with a SecurityCallTask and a shorter wait. Parsing is lenient, so bad or missing
 * replies give null or empty results rather than errors.
 */
package com.zenritor.android.api;

import android.util.Log;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.core.utils.RestCallTask;
import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.Product;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.model.api.EventInfoRequest;
import com.zenritor.android.model.api.EventInfoResponse;
import com.zenritor.android.model.api.ProductInfoResponse;
import com.zenritor.android.model.api.ProductInfosResponse;
import com.zenritor.android.model.api.UserInfoResponse;
import com.zenritor.android.requests.security.NonceRequest;
import com.zenritor.android.requests.security.SecurityCallTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpApiClient {
    /**
     * Single shared instance created when the class loads; the constructor is private, so callers
     * go through this field.
     */
    public static ExpApiClient sharedInstance = new ExpApiClient();
    private ExpApiClient() {
    }

    /**
     * Shared by the three event fetchers. A failure of the task or its wait, including the
     * 10-second timeout or an interruption, surfaces as an ExperienceException. A null parse
     * result, from an empty or unparseable body, becomes an empty list.
     */
    private List<EventInfoResponse> getInfos(EventInfoRequest request) throws ExperienceException {
        try {
            // Call the restcall API
            RestCallTask callTask = new RestCallTask();
            callTask.execute(request);
            // get blocks the caller until the background POST finishes or 10 seconds pass; on
            // timeout it throws a TimeoutException, which is wrapped below.
            String resultJson = callTask.get(10, TimeUnit.SECONDS);
            List<EventInfoResponse> resultValue = parseResultsJson(resultJson);
            if (resultValue == null) {
                resultValue = new ArrayList(0); // Don't barf for things like no network access, just return empty array
            }
            return resultValue;
        } catch (Exception e) {
            throw new ExperienceException("Experience Api call failed", e);
        }
    }

    /**
     * Requests the combined info endpoint; the two methods below differ only in the path,
     * productInfo and userInfo.
     */
    public List<EventInfoResponse> getEventInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo) throws ExperienceException {
        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, ExperienceSDK.sharedExperienceSDK().getExpappConfig(), "event/allInfo"));
    }

    public List<EventInfoResponse> getEventProductInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo) throws ExperienceException {
        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, ExperienceSDK.sharedExperienceSDK().getExpappConfig(), "event/productInfo"));
    }

    public List<EventInfoResponse> getEventUserInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo) throws ExperienceException {
        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, ExperienceSDK.sharedExperienceSDK().getExpappConfig(), "event/userInfo"));
    }

    /**
     * Waits at most 3 seconds; a timeout or any other failure returns null, as does a reply
     * without a readable nonce.
     */
    public String getNonce(NonceRequest nonceRequest) {
        try {
            // Call the restcall API
            SecurityCallTask callTask = new SecurityCallTask();
            callTask.execute(nonceRequest);
            String resultJson = callTask.get(3, TimeUnit.SECONDS);
            return parseSecurityResultJson(resultJson);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for a null, empty or unparseable body, otherwise one entry per array element in
     * array order. Each element must carry string eventId and gameId fields, and missing userInfo
     * or productInfo objects give null parts. A JSONException inside the loop ends parsing, so the
     * list holds only the elements before the bad one. For example, three elements with the second
     * lacking eventId yield a list of one.
     */
    protected List<EventInfoResponse> parseResultsJson(String resultsJson) {
        List<EventInfoResponse> infoResponses = null;
        JSONArray respArray;

        try {
            if (resultsJson == null || resultsJson.isEmpty()) {
                return infoResponses;
            }
            respArray = new JSONArray(resultsJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null; // Unparseable response, return null so we don't error
        }
        int numResults = respArray.length();
        infoResponses = new ArrayList<>(numResults);

        try {
            for (int j = 0; j < numResults; j++) {
                JSONObject jsonObject = respArray.getJSONObject(j);
                String eventId = jsonObject.getString("eventId");
                String gameName = jsonObject.getString("gameId");
                UserInfoResponse userInfoResponse = parseUserInfoResponse(jsonObject.optJSONObject("userInfo"));
                ProductInfosResponse infosResponse = parseProductInfosResponse(jsonObject.optJSONObject("productInfo"));

                EventInfoResponse infoResponse = new EventInfoResponse(eventId, gameName, userInfoResponse, infosResponse);
                // j always equals the current list size here, so this appends.
                infoResponses.add(j, infoResponse);
            }
        } catch (JSONException e) {
            e.printStackTrace(); // Keep the entries parsed before the failure
        }
        return infoResponses;
    }

    /**
     * Expects an object with a string nonce field; a null or empty input, bad JSON or a missing
     * field all return null.
     */
    protected String parseSecurityResultJson(String resultsJson) {
        String resultValue = null;
        try {
            if (resultsJson != null && !resultsJson.isEmpty()) {
                JSONObject jsonObject = new JSONObject(resultsJson);
                resultValue = jsonObject.getString("nonce");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultValue;
    }

    /**
     * When productInfo is present, upgrades, sitWithFriends and notGoing must all be objects. A
     * missing one throws, which ends the loop in parseResultsJson.
     */
    private ProductInfosResponse parseProductInfosResponse(JSONObject jsonObject) throws JSONException {
        ProductInfosResponse productInfosResponse = null;
        if (jsonObject != null) {
            JSONObject upgradeStatusObj = jsonObject.getJSONObject("upgrades");
            JSONObject sitWithFriendsObj = jsonObject.getJSONObject("sitWithFriends");
            JSONObject notGoingObj = jsonObject.getJSONObject("notGoing");
            ProductInfoResponse upgradeInfoResponse = parseProductInfoResponse(upgradeStatusObj);
            ProductInfoResponse sitWithFriendsInfoResponse = parseProductInfoResponse(sitWithFriendsObj);
            ProductInfoResponse notGoingInfoResponse = parseProductInfoResponse(notGoingObj);
            productInfosResponse = new ProductInfosResponse(upgradeInfoResponse, sitWithFriendsInfoResponse, notGoingInfoResponse);
        }
        return productInfosResponse;
    }

    /**
     * Dates are epoch milliseconds. An absent field, or one that cannot be read as a number,
     * leaves the date null, and so does an explicit -1. For example, openDate 0 gives the epoch
     * instant, while closeDate -1 gives null.
     */
    private ProductInfoResponse parseProductInfoResponse(JSONObject jsonObject) {
        Date openDate = null;
        Date closeDate = null;
        Long ms;
        ms = jsonObject.optLong("openDate", -1);
        if (ms != -1) {
            openDate = new Date(ms);
        }

        ms = jsonObject.optLong("closeDate", -1);
        if (ms != -1) {
            closeDate = new Date(ms);
        }
        return new ProductInfoResponse(openDate, closeDate);
    }

    /**
     * Requires a productsUsed array of integers, and a non-integer entry throws to the caller.
     * Values below the number of Product constants are mapped through Product.withValue, larger
     * ones are logged and skipped, and repeats collapse in the set.
     */
    private UserInfoResponse parseUserInfoResponse(JSONObject jsonObject) throws JSONException {
        UserInfoResponse userInfoResponse = null;
        if (jsonObject != null) {
            JSONArray productArray = jsonObject.getJSONArray("productsUsed");
            Set<Product> products = new HashSet<>();
            for (int j = 0; j < productArray.length(); j++) {
                int productValue = productArray.getInt(j);
                if (Product.values().length > productValue) {
                    products.add(Product.withValue(productValue));
                } else {
                    Log.i("ExpappSDK", "Unrecognized Experience SDK Product Type " + productValue);
                }
            }
            userInfoResponse = new UserInfoResponse(products);
        }
        return userInfoResponse;
    }
}
