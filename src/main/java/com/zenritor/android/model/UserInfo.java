/*
 * Holds the fan's identity, tickets and payment account as plain fields read through getters. Only
 * email, account id and nonce have setters, so those three are the ones other code can fill in
 * after an instance exists. The nested PaymentProcessor gives each processor the lowercase text it
 * is sent as.
 */
package com.zenritor.android.model;

/**
 * Who the fan is, sent to door pages as X-EXP-* headers. Email and account id (with the server
 * nonce) sign the SSO token.
 */
public class UserInfo {

    /** A payment processor the fan has an account with. */
    public enum PaymentProcessor {
        BRAINTREE("braintree");

        /**
         * The text sent for the processor, e.g. "braintree" for BRAINTREE; use getValue rather
         * than name(), which gives the uppercase constant.
         */
        private final String value;

        PaymentProcessor(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String name;
    private String email;
    private String phone;
    private String orderId;
    private String eventId;
    private String userAccountId;
    /**
     * May be null; EventInfoRequest treats a null ticket system the same as EMPTY.
     */
    private TicketSystem ticketSystem;
    private PaymentProcessor paymentProcessor;
    private String paymentProcessorUserId;
    private String nonce;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public TicketSystem getTicketSystem() {
        return ticketSystem;
    }

    public PaymentProcessor getPaymentProcessor() {
        return paymentProcessor;
    }

    public String getPaymentProcessorUserId() {
        return paymentProcessorUserId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
