/*
 * Turns a call name into a Retrofit request against the backend and reports the outcome through
 * AwsCallback or SearchCallback. The constructor builds one API client. Its Gson reads AwsResponse
 * and SearchResponse bodies through their own deserializers, and its callbacks are posted to the
 * main looper. doAwsCallByType looks the name up in callFor, which picks the endpoint and its
 * arguments. It then enqueues the request and turns the HTTP status plus the body's success flag
 * into onSuccess or onFailure. authenticate and doSearch skip the name lookup and call their
 * endpoints directly.
 */
package com.ixmerex.fan.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationInfo;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.aws.AwsApi;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.ixmerex.fan.service.aws.AwsResponseDeserializer;
import com.ixmerex.fan.service.aws.SearchCallback;
import com.ixmerex.fan.service.aws.SearchResponse;
import com.ixmerex.fan.service.aws.SearchResponseDeserializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend calls by name. The base URL, the school id and the API key come from the
 * app's settings (fanx_base_url, fanx_school_id, fanx_api_key). Responses are read by
 * AwsResponseDeserializer, which saves their documents in the store; callbacks run on the main
 * thread. The rewards and account calls send the signed-in fan's token (AccountManager) as
 * Authorization.
 */
public class EndpointService {
    private final AwsApi api;
    private final String schoolId;
    private final String apiKey;
    private final Context context;

    public EndpointService(Context context) {
        // The school id and API key are read once here and sent with every request, so a change in
        // the settings needs a new instance.
        schoolId = context.getString(R.string.fanx_school_id);
        apiKey = context.getString(R.string.fanx_api_key);
        // Only the application context is kept, and callFor hands it to AccountManager on each
        // call.
        this.context = context.getApplicationContext();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(AwsResponse.class, new AwsResponseDeserializer())
                .registerTypeAdapter(SearchResponse.class, new SearchResponseDeserializer())
                .create();
        // Retrofit runs its callbacks through this executor, so every onResponse and onFailure
        // below, and the callback given to authenticate, run on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.fanx_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(main::post)
                .build()
                .create(AwsApi.class);
    }

    public void doAwsCallByType(String name, AwsCallback callback) {
        // With no param the id is null, so this overload suits only the calls that use neither an
        // id nor a body.
        doAwsCallByType(name, callback, null);
    }

    /**
     * An unknown name answers onFailure at once; param is the id for the detail calls and the
     * body for the rewards and account calls that send one.
     */
    public void doAwsCallByType(final String name, final AwsCallback callback, Object param) {
        // The id is param's text form; for "rewards redeem" that text becomes the prize id, so any
        // param whose toString gives the id works.
        String id = param == null ? null : param.toString();
        Call<AwsResponse> call = callFor(name, id, param);
        if (call == null) {
            // This failure is reported at once on the calling thread, not posted to the main
            // thread like the network answers.
            callback.onFailure(name, "Unknown call: " + name);
            return;
        }
        call.enqueue(new Callback<AwsResponse>() {
            @Override
            public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                AwsResponse body = response.body();
                // All three must hold: a 2xx status, a parsed body and the body's own success
                // flag. A 200 whose body says it failed still goes to onFailure, with a message of
                // status and reason, e.g. "404 Not Found".
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    // The tag lets one callback shared by several calls tell the answers apart.
                    body.setTag(name);
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(name, response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AwsResponse> call, Throwable t) {
                // Network and parse errors land here, and the message may be null.
                callback.onFailure(name, t.getMessage());
            }
        });
    }

    private Call<AwsResponse> callFor(String name, String id, Object param) {
        // The token is read for every name, even for the school-wide calls that do not send it; it
        // is whatever AccountManager holds at this moment.
        String token = AccountManager.getInstance(context).getIdToken();
        // Names match exactly and by case, e.g. "FAQ"; a null name throws NullPointerException
        // from the switch.
        switch (name) {
            case "school":
                return api.getSchool(schoolId, schoolId, apiKey);
            case "configuration":
                return api.getAppConfiguration(schoolId, schoolId, apiKey);
            case "arenas":
                return api.getArenas(schoolId, schoolId, apiKey);
            case "teams":
                return api.getTeams(schoolId, schoolId, apiKey);
            case "events":
                return api.getEvents(schoolId, schoolId, apiKey);
            case "places":
                return api.getPlaces(schoolId, schoolId, apiKey);
            case "promotions":
                return api.getPromos(schoolId, schoolId, apiKey);
            case "guide tree":
                return api.getTreeNodes(schoolId, schoolId, apiKey);
            case "container guides":
                return api.getContainerGuides(schoolId, schoolId, apiKey);
            case "detail guides":
                return api.getDetailGuides(schoolId, schoolId, apiKey);
            case "dfp configuration":
                return api.getDfpConfiguration(schoolId, schoolId, apiKey);
            case "rewards configuration":
                return api.getRewardsConfiguration(schoolId, schoolId, apiKey);
            case "augmented reality":
                return api.getAlternateCallConfig(schoolId, schoolId, apiKey);
            case "videos":
                return api.getOnDemandVideos(schoolId, schoolId, apiKey);
            case "api keys":
                return api.getApiKeys(schoolId, schoolId, apiKey);
            case "sponsors":
                return api.getSponsors(schoolId, schoolId, apiKey);
            case "FAQ":
                return api.getFaq(schoolId, schoolId, apiKey);
            case "game detail":
                return api.getGameDetail(schoolId, schoolId, apiKey, id);
            case "act detail":
                return api.getEventDetail(schoolId, schoolId, apiKey, id);
            case "promo detail":
                return api.getPromoDetail(schoolId, schoolId, apiKey, id);
            case "account data":
                return api.getUserData(token, schoolId, apiKey);
            case "update account":
                // param must be an AccountProfile here and a RewardsCheckInData for "rewards
                // checkin"; any other type throws ClassCastException before a request is made.
                return api.updateUserData(token, schoolId, apiKey, (AccountProfile) param);
            case "rewards transactions":
                return api.getUserTransactions(token, schoolId, apiKey);
            case "rewards point sources":
                // These two endpoints take the school id ahead of the token, unlike the other
                // signed-in calls.
                return api.getRewardablePoints(schoolId, token, schoolId, apiKey);
            case "rewards inventory":
                return api.getPrizes(schoolId, token, schoolId, apiKey);
            case "rewards redeem":
                return api.redeemPrize(token, schoolId, apiKey, new RedeemPrizeInfo(id));
            case "rewards checkin":
                return api.doCheckIn(token, schoolId, apiKey, (RewardsCheckInData) param);
            default:
                // null makes doAwsCallByType report an unknown call.
                return null;
        }
    }

    /**
     * Signs the fan in by e-mail; the answer carries the token of the later rewards calls.
     */
    public void authenticate(String email, Callback<AuthenticationResponse> callback) {
        // The caller's callback gets the raw Retrofit response, so it must check the status and
        // body itself.
        api.authenticate(schoolId, apiKey, new AuthenticationInfo(email)).enqueue(callback);
    }

    public void doSearch(String keyword, final SearchCallback callback) {
        api.getSearch(schoolId, schoolId, apiKey, keyword).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                SearchResponse body = response.body();
                // This is the same test as for named calls; search failures carry no name, only
                // the status and reason or the error message.
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
