/*
 * Declares the Retrofit endpoints of the school content and rewards backend, and Retrofit turns
 * each method into a Call that the caller must enqueue or execute. Every method sends the
 * fanx-school-id and fanx-api-key headers, and the school-scoped ones also put the school id into
 * the path. Methods for a signed-in user add an Authorization header holding the id token, and the
 * currentMobileUser routes take no path parameter at all. Bodies are parsed into AwsResponse,
 * except search, which uses SearchResponse, and authentication, which uses AuthenticationResponse.
 */
package com.ixmerex.fan.service.aws;

import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationInfo;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.model.aws.FeedbackData;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.model.trivia.TriviaSubmissionInfoNonRewards;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash resolve against the base URL Retrofit was built with. The routes
 * that start with "/api/" resolve from the host root instead and ignore any path segment in that
 * base URL.
 */
public interface AwsApi {
    String JOIN = ": ";

    // Schools
    @GET("schools/{schoolId}")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getSchool(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    // Search
    @GET("schools/{schoolId}/search")
    @Headers("Content-Type: application/json")
    Call<SearchResponse> getSearch(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                              @Query("filter.tags") String query);

    // Content Calls
    @GET("schools/{schoolId}/guides")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getFanGuideInfo(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Unlike most of its neighbours, this method sets no fixed Content-Type header, so the request
     * carries only the two fanx headers and the school id in the path.
     */
    @GET("schools/{schoolId}/configuration")
    Call<AwsResponse> getAppConfiguration(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Returns the school's event list; a single event is fetched by id through getEventDetail or
     * getGameDetail.
     */
    @GET("schools/{schoolId}/events")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getEvents(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Uses the same URL as getGameDetail but without its include query, so this request asks for
     * no extra included records.
     */
    @GET("schools/{schoolId}/events/{eventId}")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getEventDetail(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("eventId") String eventId);

    /**
     * The fixed query in the relative URL asks for gameStatistics records to be included. Path
     * placeholders are still allowed here because both sit before the "?".
     */
    @GET("schools/{schoolId}/events/{eventId}?include=gameStatistics")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getGameDetail(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("eventId") String eventId);

    /**
     * Asks for coaches, events and players to be included alongside the team, so related documents
     * can arrive in the response's included member.
     */
    @GET("schools/{schoolId}/teams/{teamId}?include=coaches,events,players")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getTeamDetail(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("teamId") String teamId);

    @GET("schools/{schoolId}/players/{playerId}")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getPlayerById(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("playerId") String playerId);

    /**
     * Returns every team of the school; one team with its related records comes from
     * getTeamDetail.
     */
    @GET("schools/{schoolId}/teams")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getTeams(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Like getAppConfiguration, this call carries no fixed Content-Type header.
     */
    @GET("schools/{schoolId}/teamGroups")
    Call<AwsResponse> getTeamGroups(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Reads the school's guide tree in a single request, separate from the container and detail
     * guide lists below.
     */
    @GET("schools/{schoolId}/guideTree")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getTreeNodes(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/places")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getPlaces(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Same place lookup as getPlaces narrowed to one id, and it also asks for the place's
     * inventories to be included.
     */
    @GET("schools/{schoolId}/places/{id}?include=inventories")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getPlaceById(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("id") String id);

    @GET("schools/{schoolId}/promotions")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getPromos(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * The annotation name must match the placeholder spelling exactly, capital ID included, or
     * Retrofit rejects the method when it parses it.
     */
    @GET("schools/{schoolId}/promotions/{promotionID}")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getPromoDetail(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                  @Path("promotionID") String promotionID);

    /**
     * Sponsors, arenas and promotions each come from their own endpoint, so a caller that wants
     * all of them issues separate calls.
     */
    @GET("schools/{schoolId}/sponsors")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getSponsors(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/arenas")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getArenas(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/affiliations")
    Call<AwsResponse> getAffiliations(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Also sends no Content-Type header; it returns the school's on-demand video documents.
     */
    @GET("schools/{schoolId}/videos")
    Call<AwsResponse> getOnDemandVideos(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/containerGuides")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getContainerGuides(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/detailGuides")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getDetailGuides(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Lists the trivia games; answers go back through submitTrivia or submitTriviaNonRewards.
     */
    @GET("schools/{schoolId}/triviaGames")
    Call<AwsResponse> getTriviaGames(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/sections")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getSections(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * The leading slash makes this resolve under /api/ at the host root, outside any path the base
     * URL adds.
     */
    @GET("/api/schools/{schoolId}/augmentedReality")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getAlternateCallConfig(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Lists inventories for the whole school, whereas getPlaceById includes only the inventories
     * tied to one place.
     */
    @GET("schools/{schoolId}/inventories")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getInventory(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    @GET("schools/{schoolId}/rewardsConfiguration")
    Call<AwsResponse> getRewardsConfiguration(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * The Authorization value is sent exactly as given, so any scheme prefix must already be part
     * of idToken.
     */
    @GET("schools/{schoolId}/rewardablePoints")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getRewardablePoints(@Path("schoolId") String schoolId, @Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId,
                                       @Header("fanx-api-key") String fanxApiKey);

    /**
     * Like getAlternateCallConfig, this route is rooted at /api/ on the host rather than at the
     * base URL.
     */
    @GET("/api/schools/{schoolId}/socialMedia")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getSocialMedia(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * The v2 prefix has no leading slash, so it stays relative to the base URL, unlike the /api/
     * routes.
     */
    @GET("v2/schools/{schoolId}/faq")
    Call<AwsResponse> getFaq(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    // Feedback
    @Headers("Content-Type: application/json")
    @POST("schools/{schoolId}/feedbackMessages")
    Call<AwsResponse> postFeedback(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                   @Body FeedbackData feedbackData);

    // Dfp Configuration
    @GET("schools/{schoolId}/dfpConfiguration")
    Call<AwsResponse> getDfpConfiguration(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    // Rewards Authenticated Calls
    @GET("currentMobileUser?include=rewardsTransactions")
    Call<AwsResponse> getUserData(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Sends the AccountProfile as the PATCH body through the configured converter; the user is not
     * named in the path.
     */
    @PATCH("currentMobileUser")
    Call<AwsResponse> updateUserData(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                     @Body AccountProfile mobileUser);

    /**
     * Fetches only the transaction list, which getUserData also asks for through its include
     * query.
     */
    @GET("currentMobileUser/rewardsTransactions")
    Call<AwsResponse> getUserTransactions(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * The prize catalogue needs both the school id in the path and the user's token.
     */
    @GET("schools/{schoolId}/rewardsInventory")
    Call<AwsResponse> getPrizes(@Path("schoolId") String schoolId, @Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId,
                                 @Header("fanx-api-key") String fanxApiKey);

    /**
     * Posts RedeemPrizeInfo as a rewards debit against the current mobile user.
     */
    @POST("currentMobileUser/rewardsDebits")
    Call<AwsResponse> redeemPrize(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                 @Body RedeemPrizeInfo redeemPrizeInfo);

    /**
     * Posts the check-in data for the current mobile user; the school is known only from the
     * fanx-school-id header.
     */
    @POST("currentMobileUser/rewardsCheckin")
    Call<AwsResponse> doCheckIn(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                @Body RewardsCheckInData rewardsCheckInData);

    /**
     * The rewards variant of a trivia submission: it is tied to the token's user but uses the same
     * body type as submitTriviaNonRewards.
     */
    @POST("currentMobileUser/triviaGames")
    Call<AwsResponse> submitTrivia(@Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey,
                                 @Body TriviaSubmissionInfoNonRewards triviaSubmissionInfo);

    /**
     * Used when no user is signed in: instead of Authorization it sends the fanx-install-id
     * header, and it posts under the v2 school path.
     */
    @POST("v2/schools/{schoolId}/triviaGameEntries")
    Call<AwsResponse> submitTriviaNonRewards(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey, @Header("fanx-install-id") String installId,
                                             @Body TriviaSubmissionInfoNonRewards triviaSubmissionInfo);

    /**
     * The leaderboard needs the user's token even though it is scoped by school in the path.
     */
    @GET("schools/{schoolId}/rewardsLeaderboard")
    Call<AwsResponse> getLeaderBoard(@Path("schoolId") String schoolId, @Header("Authorization") String idToken, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    /**
     * Although it sits in the rewards group, this call sends no Authorization header, only the two
     * school headers.
     */
    @GET("schools/{schoolId}/rewardsOpportunities")
    @Headers("Content-Type: application/json")
    Call<AwsResponse> getRewardableOpportunities(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);

    // Mobile authentication
    @Headers("Content-Type: application/json")
    @POST("mobile/authenticate")
    Call<AuthenticationResponse> authenticate(@Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey, @Body AuthenticationInfo authenticationInfo);

    // Apikeys
    @GET("schools/{schoolId}/apiKeys")
    Call<AwsResponse> getApiKeys(@Path("schoolId") String schoolId, @Header("fanx-school-id") String fanxSchoolId, @Header("fanx-api-key") String fanxApiKey);
}
