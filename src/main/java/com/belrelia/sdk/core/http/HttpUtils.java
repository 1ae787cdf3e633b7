/*
 * Turns an environment and a target service type into a base URL string by reading an Android
 * string resource and substituting an API version number into it. The two getHost overloads share
 * one lookup, with the short form fixing the version at 1. getBaseURL reads resources through the
 * context held by Settings, so that context must be set before any host is requested. A shared
 * Gson instance and a success check for JSON responses sit alongside for callers that parse
 * replies.
 */
package com.belrelia.sdk.core.http;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HttpUtils {
    /**
     * One Gson instance is created when the class loads and is handed to every caller of
     * getDefaultGsonInstance, so all callers share the same serializer configuration.
     */
    private static final Gson gsonInstance = new Gson();

    /**
     * Reads the string resource resId from the Settings context; if that context is not yet set,
     * the getResources call fails, so this must run after Settings is initialised.
     */
    private static String getBaseURL(int resId){
        String url = "";
        Context context = Settings.getInstance().getContext();
        url = context.getResources().getString(resId);
        return  url;
    }

    public static Gson getDefaultGsonInstance() {
        return gsonInstance;
    }

    /**
     * Shortcut that always asks for version 1 of the host, for example for the identity host built
     * by the identity manager.
     */
    public static String getHost(Environment apiEnvironment, TargetAPIType apiTargetType){
        return getHost(apiEnvironment, apiTargetType, 1);
    }

    /**
     * Treats a null response as a failure, a response without a "success" member as a success, and
     * otherwise returns that member read as a boolean.
     */
    public static boolean isResponseSuccessful(JsonObject response){
        if(response == null)
            return false;

        // For example {"success":false} gives false, {"success":true} gives true, and {"data":1}
        // gives true because the key is absent.
        return !response.has("success") || (response.get("success")).getAsBoolean();
    }

    /**
     * Picks one resource per environment and target pair through the nested switches, then formats
     * the version into it; a null version falls back to 1.
     */
    public static String getHost(Environment apiEnvironment, TargetAPIType apiTargetType, Integer version) {
        String host = "";
        if(version == null)
            version = 1;

        // Switching on a null environment or target type throws NullPointerException, and an
        // environment with no case here leaves host as the empty string, so the result is then
        // empty.
        switch (apiEnvironment) {
            case PRODUCTION:
                switch (apiTargetType) {
                    case TargetAPITypeIdentity:
                        host = getBaseURL(R.string.production_identity);
                        break;
                    case TargetAPITypeOAuth:
                        host = getBaseURL(R.string.production_oauth);
                        break;
                    case TargetAPITypeReporting:
                        host = getBaseURL(R.string.production_reporting);
                        break;
                    case TargetAPITypeContext:
                        host = getBaseURL(R.string.production_context);
                        break;
                    case TargetAPITypeNotification:
                        host = getBaseURL(R.string.production_notification);
                        break;
                    case TargetAPITypeOrderHistory:
                        host = getBaseURL(R.string.production_order_history);
                        break;
                    case TargetAPITypeUser:
                        host = getBaseURL(R.string.production_user);
                        break;
                    case TargetAPITypeVeritix:
                        host = getBaseURL(R.string.production_veritex);
                        break;
                    case TargetAPITypeFlashSeats:
                        host = getBaseURL(R.string.production_flash_seats);
                        break;
                    case TargetAPITypeRegion:
                        host = getBaseURL(R.string.production_region);
                        break;
                    case TargetAPITypeTeleSign:
                        host = getBaseURL(R.string.production_telesign);
                        break;
                    case TargetAPITypeProxy:
                        host = getBaseURL(R.string.production_proxy);
                        break;
                    case TargetAPITypeCommon:
                        host = getBaseURL(R.string.production_common);
                        break;
                    // Target types without their own case in this environment fall through to the
                    // environment's default resource; the same fallback appears in each of the
                    // other branches.
                    default:
                        host = getBaseURL(R.string.production_default);
                        break;
                }
                break;
            case STAGING:
                switch (apiTargetType) {
                    case TargetAPITypeIdentity:
                        host = getBaseURL(R.string.staging_identity);
                        break;
                    case TargetAPITypeOAuth:
                        host = getBaseURL(R.string.staging_oauth);
                        break;
                    case TargetAPITypeReporting:
                        host = getBaseURL(R.string.staging_reporting);
                        break;
                    case TargetAPITypeContext:
                        host = getBaseURL(R.string.staging_context);
                        break;
                    case TargetAPITypeNotification:
                        host = getBaseURL(R.string.staging_notification);
                        break;
                    case TargetAPITypeOrderHistory:
                        host = getBaseURL(R.string.staging_order_history);
                        break;
                    case TargetAPITypeUser:
                        host = getBaseURL(R.string.staging_user);
                        break;
                    case TargetAPITypeVeritix:
                        host = getBaseURL(R.string.staging_veritex);
                        break;
                    case TargetAPITypeFlashSeats:
                        host = getBaseURL(R.string.staging_flash_seats);
                        break;
                    case TargetAPITypeRegion:
                        host = getBaseURL(R.string.staging_region);
                        break;
                    case TargetAPITypeTeleSign:
                        host = getBaseURL(R.string.staging_telesign);
                        break;
                    case TargetAPITypeProxy:
                        host = getBaseURL(R.string.staging_proxy);
                        break;
                    case TargetAPITypeCommon:
                        host = getBaseURL(R.string.staging_common);
                        break;
                    default:
                        host = getBaseURL(R.string.staging_default);
                        break;
                }
                break;
            case QA:
                switch (apiTargetType) {
                    case TargetAPITypeIdentity:
                        host = getBaseURL(R.string.qa_identity);
                        break;
                    case TargetAPITypeOAuth:
                        host = getBaseURL(R.string.qa_oauth);
                        break;
                    case TargetAPITypeReporting:
                        host = getBaseURL(R.string.qa_reporting);
                        break;
                    case TargetAPITypeContext:
                        host = getBaseURL(R.string.qa_context);
                        break;
                    case TargetAPITypeNotification:
                        host = getBaseURL(R.string.qa_notification);
                        break;
                    case TargetAPITypeOrderHistory:
                        host = getBaseURL(R.string.qa_order_history);
                        break;
                    case TargetAPITypeUser:
                        host = getBaseURL(R.string.qa_user);
                        break;
                    case TargetAPITypeVeritix:
                        host = getBaseURL(R.string.qa_veritex);
                        break;
                    case TargetAPITypeFlashSeats:
                        host = getBaseURL(R.string.qa_flash_seats);
                        break;
                    case TargetAPITypeRegion:
                        host = getBaseURL(R.string.qa_region);
                        break;
                    case TargetAPITypeTeleSign:
                        host = getBaseURL(R.string.qa_telesign);
                        break;
                    case TargetAPITypeProxy:
                        host = getBaseURL(R.string.qa_proxy);
                        break;
                    case TargetAPITypeCommon:
                        host = getBaseURL(R.string.qa_common);
                        break;
                    default:
                        host = getBaseURL(R.string.qa_default);
                        break;
                }
                break;
            case DEVELOPMENT:
                switch (apiTargetType) {
                    case TargetAPITypeIdentity:
                        host = getBaseURL(R.string.development_identity);
                        break;
                    case TargetAPITypeOAuth:
                        host = getBaseURL(R.string.development_oauth);
                        break;
                    case TargetAPITypeReporting:
                        host = getBaseURL(R.string.development_reporting);
                        break;
                    case TargetAPITypeContext:
                        host = getBaseURL(R.string.development_context);
                        break;
                    case TargetAPITypeNotification:
                        host = getBaseURL(R.string.development_notification);
                        break;
                    case TargetAPITypeOrderHistory:
                        host = getBaseURL(R.string.development_order_history);
                        break;
                    case TargetAPITypeUser:
                        host = getBaseURL(R.string.development_user);
                        break;
                    case TargetAPITypeVeritix:
                        host = getBaseURL(R.string.development_veritex);
                        break;
                    case TargetAPITypeFlashSeats:
                        host = getBaseURL(R.string.development_flash_seats);
                        break;
                    case TargetAPITypeRegion:
                        host = getBaseURL(R.string.development_region);
                        break;
                    case TargetAPITypeTeleSign:
                        host = getBaseURL(R.string.development_telesign);
                        break;
                    case TargetAPITypeProxy:
                        host = getBaseURL(R.string.development_proxy);
                        break;
                    case TargetAPITypeCommon:
                        host = getBaseURL(R.string.development_common);
                        break;
                    default:
                        host = getBaseURL(R.string.development_default);
                        break;
                }
                break;
        }
        // The resource text is used as a format string, so a value such as "api-v%d" with version
        // 2 becomes "api-v2". A resource with no format specifier comes back unchanged, because
        // the extra argument is ignored.
        return String.format(host, version);
    }


}
