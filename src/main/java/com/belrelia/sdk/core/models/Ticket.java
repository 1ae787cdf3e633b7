/*
 * Models one ticket that can be built from a backend response map or from a database row, and can
 * be flattened to ContentValues. The response constructor reads top-level keys and then nested
 * maps for forwarding, fulfillment and barcode details; barcode parsing runs last through
 * setUpBarcodeDetails. toContentValues writes the same column names that the Cursor constructor
 * reads back, so the two must change together. The barcode image is stored as Base64 text and
 * decoded into a Bitmap only when getTicketImage is called.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Class that retains a Ticket */
public class Ticket extends BaseModel {
    /**
     * The response constructor never sets this. Product.toContentValues assigns it as productId
     * plus ":" plus the upper-cased name; for example, product id "1001:55" and name "Floor" give
     * "1001:55:FLOOR".
     */
    private String          ticketId;
    private Boolean         barcodeIsValid;
    /**
     * orderId, products and fulfillmentHeldUntilDate are set only through setters; toContentValues
     * does not write them and the Cursor constructor does not read them.
     */
    private String          orderId;
    /**
     * Stays 0 when the response has no itemNumber key.
     */
    private int             itemNumber;
    private List<Product>   products = new ArrayList<>();
    private String          name;
    private String          seatSection;
    private String          seatRow;
    private String          seatNumber;
    private Boolean         forwardAllowed;
    private String          ticketState;
    private String          fulfillmentId;
    private Date            fulfillmentHeldUntilDate;
    private int             barcodeStatusId;
    private String          barcodeOriginalCustomerName;
    private String          barcodeStatus;
    /**
     * Holds Base64 text; it is set to an empty string when the barcode has no mobileTicket map.
     */
    private String          barcodeImageData;
    private String          barcodeForwardedEmail;
    private String          barcodeForwardedFirstName;
    private String          barcodeForwardedLastName;

    public Ticket() {}

    /**
     * Requires a non-null barcode map with a numeric statusId. Gson's LinkedTreeMap holds JSON
     * numbers as Double, so the value is cast and truncated; for example, 3.0 becomes 3.
     */
    private void setUpBarcodeDetails(LinkedTreeMap barcode) {
        barcodeStatusId = ((Double) barcode.get("statusId")).intValue();
        barcodeOriginalCustomerName = (String) barcode.get("originalCustomerName");
        barcodeStatus = (String) barcode.get("status");
        LinkedTreeMap mobileTicket = (LinkedTreeMap) barcode.get("mobileTicket");
        if (mobileTicket != null) {
            barcodeImageData = (String) mobileTicket.get("renderedTicketData");
        } else {
            barcodeImageData = "";
        }
        // If the customer map is absent, the three forwarded fields keep their current values,
        // which are null on a freshly built ticket.
        LinkedTreeMap customer = (LinkedTreeMap) barcode.get("customer");
        if (customer != null) {
            barcodeForwardedEmail = (String) customer.get("email");
            barcodeForwardedFirstName = (String) customer.get("firstName");
            barcodeForwardedLastName = (String) customer.get("lastName");
        }
    }

    /**
     * Gets the email of the barcode's customer
     * @return The email address
     */
    public String getBarcodeForwardedEmail() {
        return barcodeForwardedEmail;
    }

    /**
     * Gets the first name of the barcode's customer
     * @return The first name of the customer
     */
    public String getBarcodeForwardedFirstName() {
        return barcodeForwardedFirstName;
    }

    /**
     * Gets the last name of the barcode's customer
     * @return The last name of the customer
     */
    public String getBarcodeForwardedLastName() {
        return barcodeForwardedLastName;
    }

    public String getBarcodeImageData() {
        return barcodeImageData;
    }

    public Boolean getBarcodeIsValid() {
        return barcodeIsValid;
    }

    public String getBarcodeOriginalCustomerName() {
        return barcodeOriginalCustomerName;
    }

    public String getBarcodeStatus() {
        return barcodeStatus;
    }

    public int getBarcodeStatusId() {
        return barcodeStatusId;
    }

    public Boolean getForwardAllowed() {
        return forwardAllowed;
    }

    public Date getFulfillmentHeldUntilDate() {
        return fulfillmentHeldUntilDate;
    }

    public String getFulfillmentId() {
        return fulfillmentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatRow() {
        return seatRow;
    }

    public String getSeatSection() {
        return seatSection;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Decodes the stored Base64 text on every call and builds no cached Bitmap. Text with bad
     * padding makes Base64.decode throw IllegalArgumentException, which is not caught here; if the
     * decoded bytes are not an image, BitmapFactory returns null.
     */
    public Bitmap getTicketImage() {
        Bitmap bitmap = null;

        if (barcodeImageData != null) {
            byte[] decodeValue = Base64.decode(barcodeImageData, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodeValue, 0, decodeValue.length);
        }

        return bitmap;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setBarcodeForwardedEmail(String barcodeForwardedEmail) {
        this.barcodeForwardedEmail = barcodeForwardedEmail;
    }

    public void setBarcodeForwardedFirstName(String barcodeForwardedFirstName) {
        this.barcodeForwardedFirstName = barcodeForwardedFirstName;
    }

    public void setBarcodeForwardedLastName(String barcodeForwardedLastName) {
        this.barcodeForwardedLastName = barcodeForwardedLastName;
    }

    public void setBarcodeImageData(String barcodeImageData) {
        this.barcodeImageData = barcodeImageData;
    }

    public void setBarcodeIsValid(Boolean barcodeIsValid) {
        this.barcodeIsValid = barcodeIsValid;
    }

    public void setBarcodeOriginalCustomerName(String barcodeOriginalCustomerName) {
        this.barcodeOriginalCustomerName = barcodeOriginalCustomerName;
    }

    public void setBarcodeStatus(String barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public void setBarcodeStatusId(int barcodeStatusId) {
        this.barcodeStatusId = barcodeStatusId;
    }

    public void setForwardAllowed(Boolean forwardAllowed) {
        this.forwardAllowed = forwardAllowed;
    }

    public void setFulfillmentHeldUntilDate(Date fulfillmentHeldUntilDate) {
        this.fulfillmentHeldUntilDate = fulfillmentHeldUntilDate;
    }

    public void setFulfillmentId(String fulfillmentId) {
        this.fulfillmentId = fulfillmentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatRow(String seatRow) {
        this.seatRow = seatRow;
    }

    public void setSeatSection(String seatSection) {
        this.seatSection = seatSection;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    /**
     * Boolean fields go in as Boolean objects, and the Cursor constructor later treats a stored 1
     * as true. ticketState is written under "seat_state", the same column the Cursor constructor
     * reads.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("ticket_id", ticketId);
        cv.put("barcode_is_valid", barcodeIsValid);
        cv.put("item_number", itemNumber);
        cv.put("name", name);
        cv.put("seat_section", seatSection);
        cv.put("seat_row", seatRow);
        cv.put("seat_number", seatNumber);
        cv.put("forward_allowed", forwardAllowed);
        cv.put("seat_state", ticketState);
        cv.put("fulfillment_id", fulfillmentId);
        cv.put("barcode_status_id", barcodeStatusId);
        cv.put("barcode_original_customer_name", barcodeOriginalCustomerName);
        cv.put("barcode_status", barcodeStatus);
        cv.put("barcode_image_data", barcodeImageData);
        cv.put("barcode_forwarded_email", barcodeForwardedEmail);
        cv.put("barcode_forwarded_first_name", barcodeForwardedFirstName);
        cv.put("barcode_forwarded_last_name", barcodeForwardedLastName);

        return cv;
    }

    /**
     * This constructor is used to build a Ticket from the response obtained from the backend.
     * @param response LinkedTreeMap containing the response
     */
    public Ticket(LinkedTreeMap response) {
        // Left null when the response has no barcodeIsValid key.
        barcodeIsValid              = (Boolean)response.get("barcodeIsValid");

        // The containsKey check keeps itemNumber at 0 when the key is absent; a present value is a
        // Double, so 2.0 becomes 2.
        if (response.containsKey("itemNumber")) {
            itemNumber              = ((Double)response.get("itemNumber")).intValue();
        }
        name                        = (String)response.get("name");
        seatSection                 = (String)response.get("section");
        seatRow                     = (String)response.get("row");
        seatNumber                  = (String)response.get("number");
        // The forwardInformation map must be present, because its forwardAllowed value is read
        // without a null check.
        forwardAllowed              = (Boolean)((LinkedTreeMap)response.get("forwardInformation")).get("forwardAllowed");
        ticketState                 = (String)response.get("state");
        // Reset to null first, so any failure in the lookup below, such as a missing fulfillment
        // map or a non-string id, leaves it null instead of stopping construction.
        fulfillmentId               = null;
        try {
            fulfillmentId = (String) ((LinkedTreeMap) response.get("fulfillment")).get("fulfillmentId");
        } catch (Exception e) {}

        // Barcode details are parsed last, after all the plain seat fields have been assigned.
        setUpBarcodeDetails((LinkedTreeMap)response.get("barcode"));
    }

    /**
     * This constructor is used to build a Ticket from database access
     * @param response Cursor to the ticket
     */
    public Ticket(Cursor response) {
        // Each column is found by name, so a renamed column in toContentValues must be renamed
        // here too.
        ticketId                    = response.getString(response.getColumnIndex("ticket_id"));
        // A stored 1 maps to true and every other value maps to false, so a null barcodeIsValid
        // from the response reads back as false after a round trip.
        barcodeIsValid              = response.getInt(response.getColumnIndex("barcode_is_valid"))==1;
        itemNumber                  = response.getInt(response.getColumnIndex("item_number"));
        name                        = response.getString(response.getColumnIndex("name"));
        seatSection                 = response.getString(response.getColumnIndex("seat_section"));
        seatRow                     = response.getString(response.getColumnIndex("seat_row"));
        seatNumber                  = response.getString(response.getColumnIndex("seat_number"));
        // Follows the same 1-means-true rule as barcode_is_valid.
        forwardAllowed              = response.getInt(response.getColumnIndex("forward_allowed"))==1;
        ticketState                 = response.getString(response.getColumnIndex("seat_state"));
        // Reads back the fulfillmentId that toContentValues wrote; fulfillmentHeldUntilDate has no
        // column and stays null.
        fulfillmentId               = response.getString(response.getColumnIndex("fulfillment_id"));
        barcodeStatusId             = response.getInt(response.getColumnIndex("barcode_status_id"));
        barcodeOriginalCustomerName = response.getString(response.getColumnIndex("barcode_original_customer_name"));
        barcodeStatus               = response.getString(response.getColumnIndex("barcode_status"));
        barcodeImageData            = response.getString(response.getColumnIndex("barcode_image_data"));
        barcodeForwardedEmail       = response.getString(response.getColumnIndex("barcode_forwarded_email"));
        barcodeForwardedFirstName   = response.getString(response.getColumnIndex("barcode_forwarded_first_name"));
        barcodeForwardedLastName    = response.getString(response.getColumnIndex("barcode_forwarded_last_name"));
    }
}
