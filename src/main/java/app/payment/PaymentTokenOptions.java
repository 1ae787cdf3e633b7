/*
 * Mutable options holder for a token request, read back by PaymentTokenFetcher.requestToken;
 * setters return this for chaining.
 */
package app.payment;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PaymentTokenOptions {
    private String authToken;
    private String sessionId;
    private boolean useVault;
    private HashMap<String, String> params;

    public PaymentTokenOptions setParams(HashMap<String, String> params) {
        // Keeps the caller's map itself, so later changes to that map are seen here.
        this.params = params;
        return this;
    }

    public PaymentTokenOptions setSessionId(@NonNull String sessionId) {
        // Keeps at most the first 32 characters: a 40-character id is cut to 32 and a 10-character
        // one stays whole. A null argument throws NullPointerException at length().
        this.sessionId = sessionId.substring(0, Math.min(sessionId.length(), 32));
        return this;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean isUseVault() {
        return this.useVault;
    }

    public PaymentTokenOptions setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public PaymentTokenOptions setUseVault(boolean useVault) {
        this.useVault = useVault;
        return this;
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }
}
