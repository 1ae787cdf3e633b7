/*
 * Opens an experience SDK screen for a School. The school's experience configuration becomes the
 * SDK's ExpappConfig, and a door type string with an optional parameter becomes a WebViewRequest
 * for that screen. openDoor ties the two together, and DeepLinkUtil calls it when a school has a
 * single door.
 */
package com.ixmerex.fan.app.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.requests.doors.AddTicketsRequest;
import com.zenritor.android.requests.doors.FanExperienceRequest;
import com.zenritor.android.requests.doors.FanHubRequest;
import com.zenritor.android.requests.doors.PassOneHandshakeRequest;
import com.zenritor.android.requests.doors.PassSelectRequest;
import com.zenritor.android.requests.doors.PerkRequest;
import com.zenritor.android.requests.doors.ReturnTicketsRequest;
import com.zenritor.android.requests.doors.SignupRequest;
import com.zenritor.android.requests.doors.TeamPassRequest;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.google.common.base.Strings;

public class ExperienceHelper {

    /**
     * Requires a school with a non-null experience configuration. The numeric app id is turned
     * into a string, so 42 becomes "42".
     */
    public static ExpappConfig getConfigObject(School school) {
        ExperienceConfiguration expappConfiguration = school.getExpappConfiguration();

        return new ExpappConfig(expappConfiguration.getSubdomain(), Integer.toString(expappConfiguration.getAppId()), expappConfiguration.getAppName(), expappConfiguration.getAppSource());
    }

    /**
     * Maps a door type to a request, matching several aliases for each request ignoring case. For
     * example, "ESNotGoingDoorRequest", "ESReturnTicketsRequest" and "ReturnTicketsRequest" all
     * yield a ReturnTicketsRequest. A type that matches none returns null.
     */
    private static WebViewRequest getDoorFromType(String doorType, String parameter) {
        WebViewRequest doorRequest = null;
        // An empty parameter is treated as absent, so the branches below use their no-argument
        // constructors instead of passing "".
        if (Strings.isNullOrEmpty(parameter) || parameter.length() <= 0) {
            parameter = null;
        }

        if (doorType.equalsIgnoreCase("ESUpgradeDoorRequest") || doorType.equalsIgnoreCase("FanExperienceRequest") || doorType.equalsIgnoreCase("ESFanExperienceRequest")) {
            if (parameter != null) {
                doorRequest = new FanExperienceRequest(parameter);
            } else {
                doorRequest = new FanExperienceRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESNotGoingDoorRequest") || doorType.equalsIgnoreCase("ESReturnTicketsRequest")|| doorType.equalsIgnoreCase("ReturnTicketsRequest")) {
            if (parameter != null) {
                doorRequest = new ReturnTicketsRequest(parameter);
            } else {
                doorRequest = new ReturnTicketsRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESSitWithFriendsDoorRequest") || doorType.equalsIgnoreCase("ESAddTicketsRequest") || doorType.equalsIgnoreCase("AddTicketsRequest")) {
            if (parameter != null) {
                doorRequest = new AddTicketsRequest(parameter);
            } else {
                doorRequest = new AddTicketsRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESFanHQDoorRequest") || doorType.equalsIgnoreCase("ESFanHubRequest") || doorType.equalsIgnoreCase("FanHubRequest") || doorType.equalsIgnoreCase("ESLoginDoorRequest")) {
            // The fan hub and login aliases ignore the parameter entirely.
            doorRequest = new FanHubRequest();
        } else if (doorType.equalsIgnoreCase("ESPassesDoorRequest") || doorType.equalsIgnoreCase("ESTeamPassRequest") || doorType.equalsIgnoreCase("TeamPassRequest")) {
            if (parameter != null) {
                doorRequest = new TeamPassRequest(parameter);
            } else {
                doorRequest = new TeamPassRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESPassesOfferFirstDoorRequest") || doorType.equalsIgnoreCase("ESPassOneHandshakeRequest") || doorType.equalsIgnoreCase("PassOneHandshakeRequest")) {
            // The handshake request, like the perk request below, takes the parameter even when it
            // is null; neither has a no-argument form used here.
            doorRequest = new PassOneHandshakeRequest(parameter);
        } else if (doorType.equalsIgnoreCase("ESPassesSelectDoorRequest") || doorType.equalsIgnoreCase("ESPassSelectRequest") || doorType.equalsIgnoreCase("PassSelectRequest")) {
            doorRequest = new PassSelectRequest();
            // The parameter is sent upper-cased as the partner query value, so "abc" becomes
            // "ABC".
            doorRequest.addQueryParam("partner", parameter.toUpperCase());
        } else if (doorType.equalsIgnoreCase("ESSignupDoorRequest") || doorType.equalsIgnoreCase("ESSignupRequest") || doorType.equalsIgnoreCase("SignupRequest")) {
            if (parameter != null) {
                doorRequest = new SignupRequest(parameter);
            } else {
                doorRequest = new SignupRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESPerkDoorRequest") || doorType.equalsIgnoreCase("ESPerkRequest") || doorType.equalsIgnoreCase("PerkRequest")) {
            doorRequest = new PerkRequest(parameter);
        }

        return doorRequest;
    }

    /**
     * Builds the config and the door request, then launches the SDK's activity from activity with
     * a newly created UserInfo. A null request from an unknown door type is passed on as it is.
     */
    public static void openDoor(School school, AppCompatActivity activity, String doorType, String parameter) {
        ExpappConfig configObject = getConfigObject(school);
        WebViewRequest doorRequest = getDoorFromType(doorType, parameter);
        ExperienceSDK.sharedExperienceSDK(configObject).launchExperienceActivity(activity, new UserInfo(), doorRequest);
    }
}
