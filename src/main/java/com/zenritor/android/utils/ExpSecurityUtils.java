/*
 * Produces the values used for single sign-on: random client nonces, a server nonce fetched
 * through the SDK's API client, and an SSO token. The token is a lowercase hex HMAC-SHA256 over
 * the user's identity, keyed with the SDK signing key. ExpRequestUtil calls generateClientNonce
 * and then generateSsoToken with that nonce when it builds headers.
 */
package com.zenritor.android.utils;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.security.NonceRequest;

import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ExpSecurityUtils {

    public static String generateClientNonce() {
        String cnonce = UUID.randomUUID().toString();
        return cnonce;
    }

    public static String generateSsoToken(UserInfo userInfo) {
        return generateSsoToken(userInfo, null);
    }

    /**
     * Returns null without any request unless the signing key, email and account id are all
     * non-empty.
     */
    public static String getServerNonce(UserInfo userInfo) {
        String serverNonce = null;
        if (ExpSecurityUtils.hasNonceFields(userInfo)) {
            NonceRequest nonceRequest = new NonceRequest(userInfo);
            serverNonce = ExperienceSDK.getExpApiClient().getNonce(nonceRequest);
        }
        return serverNonce;
    }

    private static boolean hasNonceFields(UserInfo userInfo) {
        return ExpUtils.hasValue(ExperienceSDK.getSsoSigningKey()) && ExpUtils.hasValue(userInfo.getEmail()) &&
                ExpUtils.hasValue(userInfo.getUserAccountId());
    }

    private static String hmacsha256(String key, String message) {
        String shaKey = null;
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] hmacBytes = sha256_HMAC.doFinal(message.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hmacBytes.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps exactly two with any
                // leading zero: byte 0x0a gives 10+256=266, "10a", then "0a".
                sb.append(Integer.toString((hmacBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            shaKey = sb.toString();
        }
        catch (Exception e) {
            // signing failed, no token
        }
        // Null if any step throws, so callers get no token rather than an exception.
        return shaKey;
    }

    public static String generateSsoToken(UserInfo userInfo, String cnonce) {
        String ssoHash = null;
        String message = userInfo.getEmail().toLowerCase() +
                '|' + userInfo.getUserAccountId().toLowerCase();
        // Nonces are prefixed only when both are present, giving cnonce + server nonce + email|id;
        // the one-argument overload passes a null cnonce, so it always signs just email|id.
        if (ExpUtils.hasValue(cnonce) && ExpUtils.hasValue(userInfo.getNonce())) {

            message = cnonce + userInfo.getNonce() + message;
        }
        ssoHash = hmacsha256(ExperienceSDK.getSsoSigningKey(), message);
        return ssoHash;
    }
}
