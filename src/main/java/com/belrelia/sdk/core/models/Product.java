package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/** Class that retains a product */
public class Product extends BaseModel {
    private String              productCode;
    private String              productId;
    private Boolean             mobileTicketsEnabled;
    private String              mobileTicketsEnabledMessage;
    private List<Ticket>        tickets = new ArrayList<>();
    private List<Event>         events = new ArrayList<>();

    public Product() {}

    /**
     * eventsMap must be non-null. Events are appended to the current list rather than replacing
     * it.
     */
    private void setUpEvents(ArrayList<LinkedTreeMap> eventsMap) {
        for (LinkedTreeMap event : eventsMap) {
            //Getting the Event from the response
            Event _event = new Event(event);
            events.add(_event);
        }
    }

    /**
     * ticketsMap must be non-null. Tickets are appended to the current list.
     */
    private void setUpTickets(ArrayList<LinkedTreeMap> ticketsMap) {
        for (LinkedTreeMap ticket : ticketsMap)  {
            Ticket _ticket = new Ticket(ticket);
            tickets.add(_ticket);
        }
    }

    /**
     * Gets the list of events for this product
     * @return Return the list of events
     */
    public List<Event> getEvents() {
        return events;
    }

    /**
     * Returns true if mobile tickets are enabled for this product
     * @return Return true if mobile tickets are enabled
     */
    public Boolean getMobileTicketsEnabled() {
        return mobileTicketsEnabled;
    }

    /**
     * Returns the message to show in case mobile tickets are not enabled
     * @return Return the mobile ticket message
     */
    public String getMobileTicketsEnabledMessage() {
        return mobileTicketsEnabledMessage;
    }

    /**
     * Returns the product code
     * @return The product code
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Get the unique product Id
     * @return A string with the product id, built as 'orderNumber:productCode'
     */
    public String getProductId() { return productId; }

    /**
     * Get the list of tickets for this product
     * @return A list of tickets
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Sets the events for this product
     * @param events The list of events
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    /**
     * Sets the product id
     * @param productId String containing the unique product id
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Sets the tickets for this product
     * @param tickets The list of tickets
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    @Override
    public ContentValues toContentValues() {
        Gson gson = ResourceManager.getInstance().getGsonInstance();
        ContentValues cv = new ContentValues();

        cv.put("product_id", productId);
        cv.put("product_code", productCode);
        cv.put("mobile_tickets_enabled", mobileTicketsEnabled);
        cv.put("mobile_tickets_enabled_message", mobileTicketsEnabledMessage);
        cv.put("ticket_ids", gson.toJson(tickets));
        cv.put("event_ids", gson.toJson(events));

        ArrayList<String> ticketIds = new ArrayList<>();
        for (Ticket ticket : tickets) {
            // Tickets built from a response have no id until this runs, so call this before saving
            // the tickets. Each name must be non-null. Example: product "A1:B2" with ticket name
            // "Floor" gives "A1:B2:FLOOR". toUpperCase() uses the default locale.
            ticket.setTicketId(String.format("%s:%s", productId, ticket.getName().toUpperCase()));
            ticketIds.add(ticket.getTicketId());
        }
        cv.put("ticket_ids", gson.toJson(ticketIds));

        ArrayList<String> eventIds = new ArrayList<>();
        for (Event event : events) {
            eventIds.add(event.getEventId());
        }
        cv.put("event_ids", gson.toJson(eventIds));

        return cv;
    }

    /**
     * This constructor is used to build a Product from the response obtained from the backend.
     * @param orderNumber The corresponding order number for the product
     * @param response LinkedTreeMap containing the response
     */
    public Product(String orderNumber, LinkedTreeMap response) {

        // A missing code becomes the text "null". A numeric code parsed by Gson is a Double, so 55
        // becomes "55.0".
        this.productCode = String.valueOf(response.get("eventCode"));
        // Example: order "X9" and code "55.0" give "X9:55.0".
        this.productId = String.format("%s:%s",orderNumber,productCode);
        // A missing key leaves this null.
        mobileTicketsEnabled        = (Boolean)response.get("mobileTicketsEnabled");
        mobileTicketsEnabledMessage = (String) response.get("mobileTicketsEnabledMessage");

        // Both "event" and "seats" must be present as lists or setup throws.
        setUpEvents((ArrayList<LinkedTreeMap>)response.get("event"));

        setUpTickets((ArrayList<LinkedTreeMap>)response.get("seats"));
    }

    /**
     * This constructor is used to build a Product from database access
     * @param response A cursor to the product
     */
    public Product(Cursor response) {
        productCode                 = response.getString(response.getColumnIndex("product_code"));
        productId                   = response.getString(response.getColumnIndex("product_id"));
        // The Boolean was stored as 1/0, so any value other than 1 reads back as false.
        mobileTicketsEnabled        = response.getInt(response.getColumnIndex("mobile_tickets_enabled")) == 1;
        mobileTicketsEnabledMessage = response.getString(response.getColumnIndex("mobile_tickets_enabled_message"));
    }


}
