/*
 * Talks to the FlashSeats host chosen by the current API environment, adding the signed-in user's
 * token as a query parameter when there is one. Offer search is a blocking GET done through read
 * and parsed with the shared Gson; its result replaces the stored offers list, while the category
 * filters only work on a list passed in. The listing calls are asynchronous through HttpClient:
 * the fees preview and a new listing post the same JSON body, and retraction sends a DELETE. Their
 * listeners get null on a network failure, and get the parsed answer when it carries
 * errorMessages.
 */
package com.belrelia.sdk.core.managers.flashseats;

import android.net.Uri;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.flashseats.OnConfirmListingListener;
import com.belrelia.sdk.core.events.flashseats.OnListingRetractListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The FlashSeats marketplace: offers to buy (searched by text), and the user's own listings (seller
 * fees preview, listing tickets for sale, retracting a listing).
 */
public final class MarketPlaceManager {
    private static final MarketPlaceManager instance = new MarketPlaceManager();
    /**
     * The last search's result, replaced whole by each getOffers(text) call; readers only ever get
     * copies.
     */
    private List<Offer> offers = new ArrayList<>();

    private MarketPlaceManager() {
    }

    public static MarketPlaceManager getInstance() {
        return instance;
    }

    private static String host() {
        return HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeFlashSeats);
    }

    /**
     * A new map on each call, so callers may add their own parameters; with no signed-in user it
     * stays empty and the request carries no token.
     */
    private static Map<String, Object> auth() {
        Map<String, Object> query = new HashMap<>();
        if (UserManager.getInstance().getUser() != null) {
            query.put("token", UserManager.getInstance().getUser().getToken());
        }
        return query;
    }

    /** A GET on the FlashSeats host that blocks until the body is read; not on the main thread. */
    static byte[] read(String path, Map<String, Object> query) throws IOException {
        // Each query entry is appended as text, for example path offers with search set to rock
        // gives the host followed by offers?search=rock; entries follow the map's iteration order.
        Uri.Builder uri = Uri.parse(host() + path).buildUpon();
        for (Map.Entry<String, Object> e : query.entrySet()) {
            uri.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            // Any status other than 200 becomes an IOException naming the code and the path, so
            // callers never parse an error body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the body in 8192-byte chunks until read returns -1 at the end of the
                // stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            // The connection is released whether the body was read or an exception was thrown.
            connection.disconnect();
        }
    }

    private static HttpClient client() {
        return HttpClientFactory.create(host());
    }

    /** The offers of the last search. */
    public List<Offer> getOffers() {
        // Returns a copy, so callers can change the list without touching the stored offers.
        return new ArrayList<>(offers);
    }

    /** The offers whose event or venue matches the text (all for an empty text); blocks, so not on the main thread. */
    public List<Offer> getOffers(String text) {
        Map<String, Object> query = auth();
        // A null text is sent as an empty search.
        query.put("search", text == null ? "" : text);
        try {
            List<Offer> found = ResourceManager.getInstance().getGsonInstance().fromJson(
                    new String(read("offers", query), "UTF-8"), new TypeToken<List<Offer>>() { }.getType());
            offers = found != null ? found : new ArrayList<Offer>();
        } catch (IOException e) {
            // A failed read, such as an answer other than 200, leaves an empty result, which
            // callers cannot tell apart from a search with no matches.
            offers = new ArrayList<>();
        }
        return getOffers();
    }

    public List<Offer> getSportsOffers(List<Offer> offers) {
        // Filters the list it is given, not the stored one; the category match is exact and
        // case-sensitive.
        return ofCategory(offers, "Sports");
    }

    public List<Offer> getMusicOffers(List<Offer> offers) {
        return ofCategory(offers, "Music");
    }

    private static List<Offer> ofCategory(List<Offer> offers, String category) {
        List<Offer> result = new ArrayList<>();
        for (Offer offer : offers) {
            // Offers without an event are left out; the rest keep their order.
            if (offer.getEvent() != null && category.equals(offer.getEvent().getCategory())) {
                result.add(offer);
            }
        }
        return result;
    }

    private static String listingBody(List<Long> ticketIds, TicketListing listing) {
        Map<String, Object> body = new HashMap<>();
        // The fees and listing requests share this body: the ticket ids plus the listing's price
        // per ticket, split format, expiration format and seller notes.
        body.put("ticketIds", ticketIds);
        body.put("pricePerTicket", listing.getPricePerTicket());
        body.put("splitFormat", listing.getSplitFormat());
        body.put("expirationFormat", listing.getExpirationFormat());
        body.put("sellerNotes", listing.getSellerNotes());
        return ResourceManager.getInstance().getGsonInstance().toJson(body);
    }

    /** The marketplace's fees for selling these tickets at the listing's price. */
    public void getSellerFeesDetails(List<Long> ticketIds, TicketListing listing, final OnTicketSellerFeesListener listener) {
        client().post("listings/fees", auth(), listingBody(ticketIds, listing), true, SellerFeesResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                // A request with no answer reaches the listener as null, so a null argument means
                // a network failure rather than a refused request.
                listener.onTicketSellerFeesDetailsFailed(null);
            }

            @Override
            public void onSuccess(Object result) {
                SellerFeesResponse fees = (SellerFeesResponse) result;
                // A parsed answer with errorMessages set is a refusal, and goes to the failure
                // callback with those messages.
                if (fees == null || fees.errorMessages != null) {
                    listener.onTicketSellerFeesDetailsFailed(fees);
                } else {
                    listener.onTicketSellerFeesDetailsReceived(fees);
                }
            }
        });
    }

    /** Lists the tickets for sale. */
    public void listTicketsForSale(List<Long> ticketIds, TicketListing listing, final OnConfirmListingListener listener) {
        // Posts to listings with the same body that is built for the fees preview.
        client().post("listings", auth(), listingBody(ticketIds, listing), true, OfferListings.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onConfirmListingFailed(null);
            }

            @Override
            public void onSuccess(Object result) {
                OfferListings listings = (OfferListings) result;
                // As with the fees call, a missing answer or one carrying errorMessages counts as
                // a failure.
                if (listings == null || listings.errorMessages != null) {
                    listener.onConfirmListingFailed(listings);
                } else {
                    listener.onConfirmListingSuccess(listings);
                }
            }
        });
    }

    /** Takes the listing off the marketplace; its tickets are the user's again. */
    public void retractTicketListing(Long listingId, final OnListingRetractListener listener) {
        // Sends a DELETE to listings/ followed by the id, with an empty JSON object as its body;
        // the answer is parsed as a plain Object.
        client().delete("listings/" + listingId, auth(), "{}", true, Object.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                // Unlike the other listing calls, the failure callback gets the NetworkException
                // itself, along with its HTTP status.
                listener.onListingRetractFailed(e);
            }

            @Override
            public void onSuccess(Object result) {
                // Any parsed answer, including null, counts as success.
                listener.onListingRetractSuccess(result);
            }
        });
    }
}
