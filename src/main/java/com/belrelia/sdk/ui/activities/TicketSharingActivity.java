/*
 * Lets the user forward tickets from the first product of an order, received as the selectedOrder
 * extra, to a recipient given by name and email. The name and email are typed in or taken from a
 * contact picked through the address book, which needs READ_CONTACTS. shareTickets validates these
 * fields, then calls TicketAPI once per selected ticket. Each success records the recipient on the
 * ticket, marks it Forwarded in CacheManager and rebuilds the list. A shared counter hides the
 * progress dialog after the last reply.
 */
package com.belrelia.sdk.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.ticket_api.TicketAPI;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.adapters.TicketSharingAdapter;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;

public class TicketSharingActivity extends BaseActivity {

    private Order selectedOrder;
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    private final int PICK = 1;
    private TicketSharingAdapter ticketSharingAdapter;

    private void clearFields() {

        ((EditText) findViewById(R.id.recipient_name)).setText("");
        ((EditText) findViewById(R.id.recipient_email)).setText("");
    }

    /**
     * Returns the trimmed field only when it matches Patterns.EMAIL_ADDRESS, and an empty string
     * otherwise, so the empty check in isValidEmail also covers the format.
     */
    private String getEmail() {

        String email = ((EditText) findViewById(R.id.recipient_email)).getText().toString().trim();
        if (email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return email;
        } else {
            return "";
        }
    }

    private String getFirstName() {

        // Splits on single spaces, so "A B C" gives first name "A". An empty field gives one empty
        // element, and a leading space gives an empty first element; both fail isValidName.
        String[] nameArray = ((EditText) findViewById(R.id.recipient_name)).getText().toString().split(" ");

        if (nameArray.length > 0) {
            return nameArray[0];
        } else {
            return "";
        }
    }

    private String getLastName() {

        String[] nameArray = ((EditText) findViewById(R.id.recipient_name)).getText().toString().split(" ");

        // Returns everything after the first word, rejoined with spaces: "A B C" gives "B C", and
        // a single word gives "".
        return nameArray.length > 1 ? TextUtils.join(" ", Arrays.asList(nameArray).subList(1, nameArray.length)) : "";
    }

    private Product getProduct() {

        // Only the first product is used, here and in setUpTicketList.
        return selectedOrder.getProducts().get(0);
    }

    /**
     * Builds a request for one ticket from the product code, the ticket's own fields, and the
     * order's number and ticketing system.
     */
    private TicketAPI getTicketAPI(Ticket ticket) {

        return new TicketAPI(
                getProduct().getProductCode(),
                ticket.getItemNumber(),
                ticket.getName(),
                ticket.getFulfillmentId(),
                selectedOrder.getOrderNumber(),
                selectedOrder.getTicketingSystem());
    }

    private boolean isValidEmail() {

        return getEmail().length() > 0;
    }

    private boolean isValidName() {

        return getFirstName().length() > 0;
    }

    private boolean isValidNameLength(String name) {

        // Limit of 20 characters, applied separately to the first and last name.
        return name.length() <= 20;
    }

    private void setUpButtonListeners() {

        final FloatingActionButton shareButton = (FloatingActionButton) findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareTickets(ticketSharingAdapter.getSelectedTickets());
            }
        });

        final ImageButton addressBookButton = (ImageButton) findViewById(R.id.addressbook);
        addressBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The contact picker opens only once the permission is granted; a refusal does
                // nothing.
                requestPermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {

                        if (granted) {

                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, PICK);
                        }
                    }
                });
            }
        });
    }

    private void setUpTicketList() {
        RecyclerView ticketsList = (RecyclerView) findViewById(android.R.id.list);

        // Casts getTickets to ArrayList. A new adapter is built on each call, which lets
        // shareTickets redraw the list after a success.
        ArrayList<Ticket> tickets = (ArrayList<Ticket>) selectedOrder.getProducts().get(0).getTickets();
        ticketSharingAdapter = new TicketSharingAdapter(this, tickets);
        ticketsList.setAdapter(ticketSharingAdapter);
        ticketsList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void shareTickets(ArrayList<Ticket> selectedTickets) {

        AnalyticsManager.getInstance().trackAction("share tickets page", "tapped", "ticket_share");
        String message = "";
        // Checks run in this order and only the first failure is reported: with tickets picked but
        // the name empty, the name message shows even if the email is also bad.
        if (selectedTickets.size() == 0) {
            message = getResources().getString(R.string.dialog_selected_tickets_message);
        } else if (!isValidName()) {
            message = getResources().getString(R.string.dialog_invalid_details_name);
        } else if (!isValidEmail()) {
            message = getResources().getString(R.string.dialog_invalid_details_email);
        } else if (!isValidNameLength(getFirstName())) {
            message = getResources().getString(R.string.dialog_invalid_details_firstname_length);
        } else if (!isValidNameLength(getLastName())) {
            message = getResources().getString(R.string.dialog_invalid_details_lastname_length);
        }

        if (message.length() > 0) {
            new AlertDialog.Builder(TicketSharingActivity.this)
                    .setTitle("")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(R.drawable.axs_default)
                    .show();

            return;
        }

        // When offline, no request is sent and the fields keep their values.
        if (!isNetworkAvailable()) {
            handleOfflineScenario();
        } else {
            showProgressDialogWithTitle("Sharing Tickets...");
            // Counts the replies still due, held in an array so the anonymous callbacks can
            // decrement it. Three tickets start it at 3, and the dialog closes on the third reply,
            // success or failure.
            final int[] pending = {selectedTickets.size()};
            // The values are read once before the loop because clearFields empties the inputs
            // after the first request is sent.
            final String firstName = getFirstName();
            final String lastName = getLastName();
            final String email = getEmail();
            for (final Ticket ticket : selectedTickets) {
                getTicketAPI(ticket).shareTicket(email, firstName, lastName, new Callback() {
                    @Override
                    public void onFailure(Exception exception) {

                        if (--pending[0] == 0) {
                            hideProgressDialog();
                        }
                        // Each failure shows its own snackbar, so several failures give several
                        // messages.
                        showSnackbar(exception.getLocalizedMessage(), 0);
                    }

                    @Override
                    public void onSuccess(Object result) {

                        ticket.setBarcodeForwardedFirstName(firstName);
                        ticket.setBarcodeForwardedLastName(lastName);
                        ticket.setBarcodeForwardedEmail(email);
                        CacheManager.getInstance().setTicketBarcodeStatus(ticket, BarcodeStatus.Forwarded);
                        // Rebuilds the list from the order so the ticket's new state is drawn.
                        setUpTicketList();
                        if (--pending[0] == 0) {
                            hideProgressDialog();
                        }
                    }
                });

                // Runs after every request in the loop; only the first clear changes anything.
                clearFields();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other result leaves the fields as they are.
        if (requestCode == PICK && resultCode == RESULT_OK) {

            Uri contactData = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor_name = contentResolver.query(contactData, null, null, null, null);
            // Only the first row of the picked contact is read; an empty name leaves the name
            // field unchanged.
            if (cursor_name.moveToFirst()) {
                String displayName = cursor_name.getString(cursor_name.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                if (displayName != null && displayName.length() > 0) {
                    ((EditText) findViewById(R.id.recipient_name)).setText(displayName);
                }

                String id = cursor_name.getString(cursor_name.getColumnIndex(ContactsContract.Contacts._ID));

                contentResolver = getContentResolver();
                // Looks up the contact's email rows by its _ID; the first one fills the email
                // field.
                Cursor cursor_email = contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{id},
                        null);

                if (cursor_email.moveToFirst()) {

                    String email = cursor_email.getString(cursor_email.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                    if (email != null && email.length() > 0) {
                        ((EditText) findViewById(R.id.recipient_email)).setText(email);
                    }
                }
                // Both cursors are closed once they have been read.
                cursor_email.close();
            }
            cursor_name.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTrackPageName("share tickets page");
        setContentView(R.layout.activity_ticket_sharing);

        // The order must arrive as a Serializable extra under "selectedOrder"; setUpTicketList
        // reads its first product right after.
        selectedOrder = (Order) getIntent().getSerializableExtra("selectedOrder");

        setUpTicketList();
        setUpButtonListeners();
    }
}
