/*
 * Stores the user's orders in five provider tables and rebuilds them as object graphs on read.
 * Writes flatten each order: products, tickets, venues and events get rows of their own, and
 * parent rows keep JSON lists of their children's ids. Reads start from the orders table and
 * follow those id lists with one query per id, so a child missing from its table is skipped. Every
 * call goes through the ContentResolver of the Settings context, and clear empties all five
 * tables.
 */
package com.belrelia.sdk.core.managers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.models.Venue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders kept through AXSContentProvider, so My events and the barcodes show offline:
 * an order row names its products, a product row its tickets and events, an event row its venue.
 */
public final class CacheManager {
    /**
     * The tables that clear empties; a table left out of this list would keep its rows after
     * sign-out.
     */
    private static final String[] TABLES = {"orders", "products", "tickets", "events", "venues"};
    private static final CacheManager instance = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    private static Context context() {
        return Settings.getInstance().getContext();
    }

    private static ContentResolver resolver() {
        return context().getContentResolver();
    }

    /**
     * Each insert targets the provider URI built for the table name; what happens to a row whose
     * id already exists is decided by the provider.
     */
    private static void save(String table, ContentValues values) {
        resolver().insert(AXSContentProvider.contentUri(context(), table), values);
    }

    /**
     * Queries all columns ordered by rowid; passing only a table and a null selection reads every
     * row.
     */
    private static Cursor query(String table, String selection, String... args) {
        return resolver().query(AXSContentProvider.contentUri(context(), table), null, selection, args, "rowid");
    }

    /** Saves (or replaces) each order with its products, tickets, events and venues. */
    public void saveOrderData(Order[] orders) {
        // Each order's product, ticket, venue and event rows are written before the order row that
        // names them; an empty array writes nothing.
        for (Order order : orders) {
            for (Product product : order.getProducts()) {
                save("products", product.toContentValues()); // gives the tickets their ids first
                for (Ticket ticket : product.getTickets()) {
                    save("tickets", ticket.toContentValues());
                }
                for (Event event : product.getEvents()) {
                    // Every event must have a venue here, and the venue row goes in ahead of the
                    // event that points to it by event_venue_id.
                    save("venues", event.getVenue().toContentValues());
                    save("events", event.toContentValues());
                }
            }
            save("orders", order.toContentValues());
        }
    }

    /** The cached orders, in the order they were saved. */
    public ArrayList<Order> getOrders() {
        ArrayList<Order> orders = new ArrayList<>();
        // The cursor is closed when the loop ends, even if readOrder throws; an empty table gives
        // an empty list.
        try (Cursor cursor = query("orders", null)) {
            while (cursor.moveToNext()) {
                orders.add(readOrder(cursor));
            }
        }
        return orders;
    }

    /** The cached order with this id, or null. */
    public Order getOrder(String orderId) {
        try (Cursor cursor = query("orders", "order_id = ?", orderId)) {
            // Only the first matching row is read; no match returns null.
            return cursor.moveToFirst() ? readOrder(cursor) : null;
        }
    }

    /** Sets a ticket's barcode status in the cache (and on the ticket), with the recipient the ticket names. */
    public void setTicketBarcodeStatus(Ticket ticket, BarcodeStatus status) {
        // Both the ordinal and the name are stored, so reordering the BarcodeStatus constants
        // changes the meaning of ids already saved.
        ticket.setBarcodeStatusId(status.ordinal());
        ticket.setBarcodeStatus(status.name());
        ContentValues values = new ContentValues();
        values.put("barcode_status_id", status.ordinal());
        values.put("barcode_status", status.name());
        // The recipient fields are copied from the ticket as they stand, so they must be set on
        // the ticket before this call.
        values.put("barcode_forwarded_email", ticket.getBarcodeForwardedEmail());
        values.put("barcode_forwarded_first_name", ticket.getBarcodeForwardedFirstName());
        values.put("barcode_forwarded_last_name", ticket.getBarcodeForwardedLastName());
        // Only the tickets row with this ticket_id changes; if none matches, the cache stays as it
        // was while the ticket object already holds the new status.
        resolver().update(AXSContentProvider.contentUri(context(), "tickets"), values, "ticket_id = ?", new String[]{ticket.getTicketId()});
    }

    /** Drops every cached row (on sign-out). */
    public void clear() {
        for (String table : TABLES) {
            // A null selection and null arguments ask the provider to delete every row of the
            // table.
            resolver().delete(AXSContentProvider.contentUri(context(), table), null, null);
        }
    }

    /**
     * Reads a column holding a JSON array of ids, for example ["11","12"] gives the list 11, 12; a
     * value Gson parses to null gives an empty list, so callers can loop without a check.
     */
    private static List<String> ids(Cursor cursor, String column) {
        String json = cursor.getString(cursor.getColumnIndexOrThrow(column));
        List<String> ids = ResourceManager.getInstance().getGsonInstance().fromJson(json, new TypeToken<List<String>>() { }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    private Order readOrder(Cursor cursor) {
        Order order = new Order(cursor);
        List<Product> products = new ArrayList<>();
        for (String productId : ids(cursor, "product_ids")) {
            // One query per id, in the stored order; an id with no product row is dropped rather
            // than failing the whole order.
            try (Cursor p = query("products", "product_id = ?", productId)) {
                if (p.moveToFirst()) {
                    products.add(readProduct(p));
                }
            }
        }
        order.setProducts(products);
        return order;
    }

    private Product readProduct(Cursor cursor) {
        Product product = new Product(cursor);
        List<Ticket> tickets = new ArrayList<>();
        for (String ticketId : ids(cursor, "ticket_ids")) {
            try (Cursor t = query("tickets", "ticket_id = ?", ticketId)) {
                if (t.moveToFirst()) {
                    tickets.add(new Ticket(t));
                }
            }
        }
        product.setTickets(tickets);
        List<Event> events = new ArrayList<>();
        for (String eventId : ids(cursor, "event_ids")) {
            try (Cursor e = query("events", "event_id = ?", eventId)) {
                if (e.moveToFirst()) {
                    Event event = new Event(e);
                    // The venue is found through the event row's event_venue_id; without a
                    // matching venue row the event is kept with no venue set.
                    String venueId = e.getString(e.getColumnIndexOrThrow("event_venue_id"));
                    try (Cursor v = query("venues", "venue_id = ?", venueId)) {
                        if (v.moveToFirst()) {
                            event.setVenue(new Venue(v));
                        }
                    }
                    events.add(event);
                }
            }
        }
        product.setEvents(events);
        return product;
    }
}
