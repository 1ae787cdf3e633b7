/*
 * Holds the reply to a user creation request as Gson fills it: the user's name, email, type,
 * client id, OAuth tokens, marketing consent and a list of extra attributes. Nested JSON objects
 * map to the inner classes UserDetails, Auth and AdditionalUserAttribute.
 */
package com.belrelia.sdk.core.models.axsid;

import com.belrelia.sdk.core.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateUserResponse extends BaseModel {

    @SerializedName("name")
    private UserDetails userDetails;
    private String email;

    private String type;
    private int axsClientId;
    @SerializedName("oauth")
    private Auth auth;
    /**
     * Arrives as a string and is turned into a Boolean by isConsent.
     */
    @SerializedName("marketing_consent")
    private String isConsent;
    private List<AdditionalUserAttribute> additionalUserAttributes;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public int getAxsClientId() {
        return axsClientId;
    }

    public Auth getAuth() {
        return auth;
    }

    public class UserDetails {
        @SerializedName("first")
        private String firstName;
        @SerializedName("last")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    public class Auth {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;
    }

    /**
     * Returns null for a missing or empty value; otherwise parseBoolean gives true only for "true"
     * in any letter case, so "yes" or "1" becomes false.
     */
    public Boolean isConsent() {
        if(isConsent != null && !isConsent.isEmpty()) {
            return Boolean.parseBoolean(isConsent);
        }else
            return null;
    }

    public class AdditionalUserAttribute {
        private int category;
        private String key;
        private String value;

        public int getCategory() {
            return category;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Both token getters dereference the nested oauth object directly, so they need it to have
     * been present in the reply.
     */
    public String getAccessToken() {
        return auth.accessToken;
    }

    public String getRefreshToken() {
        return auth.refreshToken;
    }

}
