// Stand-in for com.braintreepayments.api.dropin.DropInActivity from Braintree's drop-in UI
// (com.braintreepayments.api:drop-in), which no registry serves. A plain card form: card number,
// expiry (MM/YY) and cardholder name. On "Add card" it checks the three fields, makes a card nonce
// locally (the served core SDK's CardNonce, with the card's type and last four digits; the number
// itself goes nowhere) and finishes with RESULT_OK and a DropInResult under
// DropInResult.EXTRA_DROP_IN_RESULT. Back finishes with RESULT_CANCELED. It takes no money and
// calls no host.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.braintreepayments.api.models.CardNonce;
import com.ixmerex.fan.app.R;

import java.util.Calendar;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DropInActivity extends Activity {
    public static final String EXTRA_ERROR = "com.braintreepayments.api.dropin.EXTRA_ERROR";

    private EditText cardNumber;
    private EditText expiry;
    private EditText cardholderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dropin_card_form);
        cardNumber = findViewById(R.id.dropin_card_number);
        expiry = findViewById(R.id.dropin_expiry);
        cardholderName = findViewById(R.id.dropin_cardholder_name);
        findViewById(R.id.dropin_add_card).setOnClickListener(v -> addCard());
    }

    private void addCard() {
        String number = cardNumber.getText().toString().replaceAll("[ -]", "");
        String name = cardholderName.getText().toString().trim();
        boolean valid = true;
        if (!isCardNumber(number)) {
            cardNumber.setError(getString(R.string.dropin_card_number_invalid));
            valid = false;
        }
        if (!isExpiryAhead(expiry.getText().toString().trim(), Calendar.getInstance())) {
            expiry.setError(getString(R.string.dropin_expiry_invalid));
            valid = false;
        }
        if (name.isEmpty()) {
            cardholderName.setError(getString(R.string.dropin_cardholder_name_required));
            valid = false;
        }
        if (!valid) {
            return;
        }
        DropInResult result;
        try {
            result = new DropInResult(CardNonce.fromJson(cardJson(number)), name);
        } catch (JSONException e) {
            setResult(RESULT_FIRST_USER, new Intent().putExtra(EXTRA_ERROR, e));
            finish();
            return;
        }
        DropInResult.remember(getIntent().getStringExtra(DropInRequest.EXTRA_CLIENT_TOKEN), result);
        setResult(RESULT_OK, new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, result));
        finish();
    }

    /** The tokenized card as the core SDK's CardNonce reads it: a new nonce, the type and the last digits. */
    private static String cardJson(String number) throws JSONException {
        JSONObject details = new JSONObject()
                .put("cardType", cardType(number))
                .put("lastTwo", number.substring(number.length() - 2))
                .put("lastFour", number.substring(number.length() - 4));
        JSONObject card = new JSONObject()
                .put("type", "CreditCard")
                .put("nonce", "tokencc_" + UUID.randomUUID())
                .put("description", "ending in " + number.substring(number.length() - 2))
                .put("details", details);
        return new JSONObject().put("creditCards", new JSONArray().put(card)).toString();
    }

    /** 12 to 19 digits that pass the Luhn check. */
    private static boolean isCardNumber(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** MM/YY whose month has not ended. */
    private static boolean isExpiryAhead(String text, Calendar now) {
        if (!text.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(3));
        return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    private static String cardType(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        }
        if (number.matches("3[47].*")) {
            return "American Express";
        }
        if (number.matches("6011.*|65.*")) {
            return "Discover";
        }
        return "Unknown";
    }
}
