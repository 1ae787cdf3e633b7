/*
 * Keeps one signed-in ticket-service user and that user's orders on the device, and talks to the
 * host that HttpUtils picks for the current API environment and the ticket-service target. Each
 * network call builds a fresh HttpClient, sends a map body serialized by the shared Gson, and
 * reports through the given listener. Login and the events read write their results to
 * SharedPreferences. getUser, getCachedOrders and the order and transfer helpers parse those
 * values back on every call, with nothing held in memory. User calls take the stored token from
 * auth(), so login must succeed first, and listings are kept only on the device.
 */
package com.belrelia.sdk.core.managers.flashseats;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.flashseats.OnCreateAccountListener;
import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnForgotPasswordListener;
import com.belrelia.sdk.core.events.flashseats.OnLoginListener;
import com.belrelia.sdk.core.events.flashseats.OnLogoutListener;
import com.belrelia.sdk.core.events.flashseats.OnRecallTicketListener;
import com.belrelia.sdk.core.events.flashseats.OnTransferTicketsListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.LogoutResponse;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.models.flashseats.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The FlashSeats account on the FlashSeats host: sign-in (unlinkAccount takes the account from the
 * device it is signed in on), sign-out, new account, password reset and the user's orders. The user
 * and the last orders read are kept in the SDK's preferences.
 */
public final class UserManager {
    /**
     * Preference keys: USER_KEY holds the User JSON written by login, ORDERS_KEY the order list
     * written by getUserEvents, and LISTINGS_KEY the list written by saveListings.
     */
    private static final String USER_KEY = "com.belrelia.sdk.flashseats.user";
    private static final String LISTINGS_KEY = "com.belrelia.sdk.flashseats.listings";
    private static final String ORDERS_KEY = "com.belrelia.sdk.flashseats.orders";
    /**
     * Created eagerly when the class loads, and the private constructor below keeps this the only
     * instance.
     */
    private static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    private static Gson gson() {
        return ResourceManager.getInstance().getGsonInstance();
    }

    private static SharedPreferences preferences() {
        return Settings.getInstance().getSharedPreferences();
    }

    /**
     * A new client is built on each call, and the host is resolved at call time, so a changed API
     * environment applies from the next request on.
     */
    private static HttpClient client() {
        return HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeFlashSeats));
    }

    /**
     * Returns a new mutable map on each call, so a caller such as getMobileIdImage can add
     * parameters without touching other requests. With no stored user the map is empty and the
     * request goes out without a token.
     */
    private static Map<String, Object> auth() {
        Map<String, Object> query = new HashMap<>();
        User user = getInstance().getUser();
        if (user != null) {
            query.put("token", user.getToken());
        }
        return query;
    }

    public User getUser() {
        // A missing key gives getString null, and Gson turns a null string into a null User, so
        // null here means no one is signed in.
        return gson().fromJson(preferences().getString(USER_KEY, null), User.class);
    }

    public boolean isUserLoggedIn() {
        return getUser() != null;
    }

    public void login(String email, String password, boolean unlinkAccount, final OnLoginListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("unlinkAccount", unlinkAccount);
        // Sends an empty query map because no token exists before sign-in.
        client().post("login", new HashMap<String, Object>(), gson().toJson(body), true, LoginResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onLoginFailure(failure(e));
            }

            @Override
            public void onSuccess(Object result) {
                LoginResponse response = (LoginResponse) result;
                // A body without a user counts as a failure; the server's own response is passed
                // on so its errorCode and errorMessages reach the listener, and a null body
                // becomes failure(null) with code 0.
                if (response == null || response.user == null) {
                    listener.onLoginFailure(response != null ? response : failure(null));
                } else {
                    // The user is stored before the listener runs, and apply() updates the
                    // in-memory preferences at once, so isUserLoggedIn is already true inside
                    // onLoginSuccess.
                    preferences().edit().putString(USER_KEY, gson().toJson(response.user)).apply();
                    listener.onLoginSuccess(response.user);
                }
            }
        });
    }

    public void createAccount(String email, String password, String firstName, String lastName, String phone, final OnCreateAccountListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("firstName", firstName);
        body.put("lastName", lastName);
        body.put("phone", phone);
        // Uses the same response shape as login, but the user is not stored, so isUserLoggedIn
        // stays false until login is called.
        client().post("accounts", new HashMap<String, Object>(), gson().toJson(body), true, LoginResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onAccountCreationFailure(failure(e));
            }

            @Override
            public void onSuccess(Object result) {
                LoginResponse response = (LoginResponse) result;
                if (response == null || response.user == null) {
                    listener.onAccountCreationFailure(response != null ? response : failure(null));
                } else {
                    listener.onAccountCreationSuccess(response.user);
                }
            }
        });
    }

    public void resetPassword(String email, final OnForgotPasswordListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        // The parsed body goes to the listener unchanged, and a failure passes the raw
        // NetworkException rather than a LoginResponse.
        client().post("password/reset", new HashMap<String, Object>(), gson().toJson(body), true, Object.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onForgotPasswordFailure(e);
            }

            @Override
            public void onSuccess(Object result) {
                listener.onForgotPasswordSuccess(result);
            }
        });
    }

    public void logout(final OnLogoutListener listener) {
        // Posts an empty JSON body with the token in the query. On failure the listener gets null,
        // not an error object. Neither branch removes the stored user or orders; clearUserData
        // does that.
        client().post("logout", auth(), "{}", true, LogoutResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onLogoutFailure(null);
            }

            @Override
            public void onSuccess(Object result) {
                listener.onLogoutSuccess((LogoutResponse) result);
            }
        });
    }

    /** Forgets the user and the orders read. */
    public void clearUserData() {
        // Removes both keys in one edit; saved listings under LISTINGS_KEY are left in place.
        preferences().edit().remove(USER_KEY).remove(ORDERS_KEY).apply();
    }

    /** Reads the user's orders and keeps them; a 401 means the account is signed in elsewhere. */
    public void getUserEvents(final OnEventsReceivedListener listener) {
        client().get("events", auth(), true, OrderResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                // Wraps the network failure in an OrderResponse that carries only the HTTP status,
                // so the listener reads a code such as 401 the same way on both paths.
                OrderResponse response = new OrderResponse();
                response.errorCode = e.getStatus();
                listener.onEventsReceivedFailure(response);
            }

            @Override
            public void onSuccess(Object result) {
                OrderResponse response = (OrderResponse) result;
                // The listener may receive null here. The cache is not touched, so getCachedOrders
                // keeps returning the previous list.
                if (response == null || response.orders == null) {
                    listener.onEventsReceivedFailure(response);
                } else {
                    // Replaces the whole cached list with the orders just read.
                    preferences().edit().putString(ORDERS_KEY, gson().toJson(response.orders)).apply();
                    listener.onEventsReceived(response.orders);
                }
            }
        });
    }

    /** The orders last read. */
    public List<Order> getCachedOrders() {
        // The TypeToken supplies the List<Order> type that erasure would lose; a missing key
        // parses to null, and the line below turns that into an empty list so callers never get
        // null.
        List<Order> orders = gson().fromJson(preferences().getString(ORDERS_KEY, null), new TypeToken<List<Order>>() { }.getType());
        return orders != null ? orders : new ArrayList<Order>();
    }

    /** The orders of My events (those last read). */
    public List<Order> getMyEvents() {
        return getCachedOrders();
    }

    /* Tickets: the mobile ID, transfers and recall, the listings made on this device. */

    /** The order with this id among those last read, or null. */
    public Order getOrder(long orderId) {
        // Scans a freshly parsed list and returns the first match, so changes to the returned
        // Order are not written back to the cache.
        for (Order order : getCachedOrders()) {
            if (order.getOrderId() == orderId) {
                return order;
            }
        }
        return null;
    }

    /** The orders with tickets transferred to someone else. */
    public List<Order> getMyTransfers() {
        List<Order> result = new ArrayList<>();
        for (Order order : getCachedOrders()) {
            // An order is included as soon as at least one of its tickets is Forwarded.
            if (!order.transferredTickets().isEmpty()) {
                result.add(order);
            }
        }
        return result;
    }

    /** The user's current mobile ID (size x size), read from the server; blocks, so call it off the main thread. */
    public Bitmap getMobileIdImage(int size) throws java.io.IOException {
        // auth() returns a new map, so adding size here does not affect other requests; a size of
        // 300 sends the token and size=300.
        Map<String, Object> query = auth();
        query.put("size", size);
        byte[] png = MarketPlaceManager.read("mobileid", query);
        // decodeByteArray returns null when the bytes are not an image it can decode.
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Sends the tickets to the recipient's e-mail. */
    public void transferTickets(List<Long> ticketIds, String firstName, String lastName, String email, String message,
                                final OnTransferTicketsListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("ticketIds", ticketIds);
        body.put("firstName", firstName);
        body.put("lastName", lastName);
        body.put("email", email);
        body.put("message", message);
        // The ticket ids go as a JSON array and the success body is ignored; the cached orders
        // keep their old ticket states until getUserEvents runs again.
        client().post("transfers", auth(), gson().toJson(body), true, Object.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onTransferFailed(e);
            }

            @Override
            public void onSuccess(Object result) {
                listener.onTransferComplete();
            }
        });
    }

    /** Takes back the ticket of this transfer action from its recipient. */
    public void recallTransferTicket(String forwardedActionId, final OnRecallTicketListener listener) {
        // The action id becomes part of the path, for example transfers/42/recall; the cached
        // orders are not updated.
        client().post("transfers/" + forwardedActionId + "/recall", auth(), "{}", true, Object.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException e) {
                listener.onRecallFailed(e);
            }

            @Override
            public void onSuccess(Object result) {
                listener.onRecallComplete();
            }
        });
    }

    /** The listings saved here with these ids. */
    public List<TicketListing> getListings(List<Long> listingIds) {
        List<TicketListing> result = new ArrayList<>();
        for (TicketListing listing : savedListings()) {
            // contains compares with Long.equals, so a saved listing with a null id matches only
            // when the list holds null.
            if (listingIds.contains(listing.getListingId())) {
                result.add(listing);
            }
        }
        return result;
    }

    /** Keeps the listings (a listing saved again replaces the one with its id). */
    public void saveListings(List<TicketListing> listings) {
        List<TicketListing> all = savedListings();
        for (TicketListing listing : listings) {
            // Goes backwards so that removing an index does not skip the next element. Listings
            // with a null id are never removed, so saving such a listing twice keeps both.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getListingId() != null && all.get(i).getListingId().equals(listing.getListingId())) {
                    all.remove(i);
                }
            }
            // The replacement goes to the end: saved [1, 2], then saving a new 1, gives [2, 1].
            all.add(listing);
        }
        // Rewrites the whole list under one key in a single apply.
        preferences().edit().putString(LISTINGS_KEY, gson().toJson(all)).apply();
    }

    private List<TicketListing> savedListings() {
        List<TicketListing> listings = gson().fromJson(preferences().getString(LISTINGS_KEY, null), new TypeToken<List<TicketListing>>() { }.getType());
        return listings != null ? listings : new ArrayList<TicketListing>();
    }

    /**
     * Builds the error for cases with no server body: a null exception gives code 0 and a fixed
     * message, otherwise the exception's status and message, always as a one-element array.
     */
    private static LoginResponse failure(NetworkException e) {
        LoginResponse response = new LoginResponse();
        response.errorCode = e != null ? e.getStatus() : 0;
        response.errorMessages = new String[] {e != null ? e.getMessage() : "No answer from the server"};
        return response;
    }
}
