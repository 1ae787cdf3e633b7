/*
 * Routes a Relationship link to a screen: its type, compared ignoring case, picks tickets, CyneTor
 * or trivia, and any other type does nothing. Both handleDeepLink overloads start activities
 * directly, while getDestinationClassForNotification mostly returns a class for its caller to
 * open. For tickets, all three methods read the stored School from App.dataService() and count its
 * ticketing options across presence configurations, experience doors and flash-seats
 * configurations. Zero options opens nothing, exactly one opens that option straight away, and
 * more than one leads to TicketsAndPassesActivity. A null relationship has no effect, or yields
 * null from the notification method.
 */
package com.ixmerex.fan.app.utils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.app.activity.TicketsAndPassesActivity;
import com.ixmerex.fan.app.activity.trivia.TriviaActivity;
import com.ixmerex.fan.app.activity.venue_next.CyneTorActivity;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmList;

/**
 * Stateless helpers: every member is static, and the fields hold only string keys for matching
 * relationship types and ids.
 */
public class DeepLinkUtil {

    private static String APP_PERMISSIONS = "App Permissions";
    private static String FAN_GUIDE = "Fan Guide";
    private static String TEAM = "Team";
    private static String EVENT = "Game";
    private static String GAMEDAY_OFFERS = "Gameday Offers";
    private static String MAP = "Map";
    private static String PROMOTION = "Promotion";
    private static String REWARDS = "Rewards";
    private static String TICKETS = "Tickets";

    /**
     * Type and id values for CyneTor and trivia links, compared ignoring case.
     */
    private static String TRIVIA_GAME = "TRIVIA_GAME";
    private static String VENUE_NEXT = "VENUE_NEXT";
    private static String VENUE_NEXT_FOOD = "foodAndBeverage";
    private static String VENUE_NEXT_MERCH = "merchandise";
    private static String VENUE_NEXT_EXPERIENCE = "marketplace";
    private static String VENUE_NEXT_PURCHASE_HISTORY = "purchaseHistory";

    /**
     * Starts the screen for the relationship from activity. Because the type comparisons ignore
     * case, a type of "tickets" or "TICKETS" both match TICKETS.
     */
    public static void handleDeepLink(BaseActivity activity, View view, Relationship relationship) {
        if (relationship != null) {
            if (relationship.getType().equalsIgnoreCase(TICKETS)) {
                RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfigurations = null;
                ExperienceConfiguration expappConfiguration = null;
                // The school may be null. In that case all three sources stay null and size stays
                // 0, so nothing opens.
                School school = App.dataService().fetchSchool();

                if (school != null) {
                    expappConfiguration = school.getExpappConfiguration();
                    ticketmasterPresenceConfigurations = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfigurations = school.getFlashSeatsConfiguration();
                }

                // size totals the ticketing options across all three sources. For example, two
                // presence configurations, one door and no flash-seats entries give 3, which opens
                // TicketsAndPassesActivity.
                int size = 0;

                if (ticketmasterPresenceConfigurations != null) {
                    size += ticketmasterPresenceConfigurations.size();
                }

                if (expappConfiguration != null) {
                    size += expappConfiguration.getDoors().size();
                }

                if (flashSeatsConfigurations != null) {
                    size += flashSeatsConfigurations.size();
                }

                if (size == 0) {
                    return;
                } else if (size == 1) {
                    // Presence configurations are checked first, then experience doors, then flash
                    // seats. With size 1 only one source can be non-empty, so this order only
                    // decides which branch is tested first.
                    if (ticketmasterPresenceConfigurations != null && ticketmasterPresenceConfigurations.size() > 0) {
                        Intent intent = new Intent(activity, TicketmasterActivity.class);
                        // Only the first entry is read, which is the sole entry when size is 1.
                        // The consumer key comes from its Android settings, and the title is sent
                        // along as the name.
                        intent.putExtra("ticketmaster_consumer_key", ticketmasterPresenceConfigurations.get(0).getAndroid().getConsumerKey());
                        intent.putExtra("ticketmaster_name", ticketmasterPresenceConfigurations.get(0).getTitle());
                        activity.startActivity(intent);
                    } else if (expappConfiguration != null && expappConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration configuration = expappConfiguration.getDoors().get(0);
                        // ExperienceHelper maps the door type and parameter to a door request and
                        // launches the experience SDK screen. The school is fetched again here for
                        // its configuration.
                        ExperienceHelper.openDoor(App.dataService().fetchSchool(), activity, configuration.getDoorType(), configuration.getParameter());
                    } else {
                        // Reached only when the presence list and the doors are both empty, so a
                        // size of 1 means the flash-seats list holds exactly one entry, at index
                        // 0.
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfigurations.get(0));
                    }
                } else {
                    // With two or more options, the combined tickets screen is opened instead of
                    // any single one.
                    activity.startActivity(new Intent(activity, TicketsAndPassesActivity.class));
                }
            } else if (relationship.getType().equalsIgnoreCase(VENUE_NEXT)) {
                // This static flag on MainApplication decides between opening CyneTorActivity and
                // showing the toast below.
                if (MainApplication.isIsCyneTorInitilized()) {
                    // The value -1 stays when the id matches none of the four names, and it is
                    // still sent as the destination extra. An id of "Merchandise" matches
                    // VENUE_NEXT_MERCH ignoring case and sends CyneTorActivity.MERCH.
                    int destination = -1;
                    if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_FOOD)) {
                        destination = CyneTorActivity.FOOD_AND_BEV;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_MERCH)) {
                        destination = CyneTorActivity.MERCH;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_EXPERIENCE)) {
                        destination = CyneTorActivity.EXPERIENCES;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_PURCHASE_HISTORY)) {
                        // link back to my orders (purchaseHistory)
                        destination = CyneTorActivity.MY_ORDERS;
                    }
                    Intent intent = new Intent(activity, CyneTorActivity.class);
                    intent.putExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, destination);
                    activity.startActivity(intent);
                } else {
                    // Without an initialized CyneTor SDK, only a toast is shown and no screen
                    // opens.
                    Toast.makeText(activity, R.string.service_unavailable, Toast.LENGTH_LONG).show();
                }
            } else if (relationship.getType().equalsIgnoreCase(TRIVIA_GAME)) {
                Intent intent = new Intent(activity, TriviaActivity.class);
                // For trivia links, the relationship id is passed through unchanged as the quiz
                // id.
                intent.putExtra(TriviaActivity.TRIVIA_QUIZ_ID, relationship.getId());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Returns the class a notification should open, or null. For a single ticketing option it
     * starts the screens itself and returns null. For CyneTor and trivia it returns the class
     * without any destination or quiz extra.
     */
    public static Class getDestinationClassForNotification(AppCompatActivity activity, Relationship relationship) {
        if (relationship != null) {
            if (relationship.getType().equalsIgnoreCase(TICKETS)) {
                int size = 0;
                RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfigurations = null;
                ExperienceConfiguration expappConfiguration = null;
                School school = App.dataService().fetchSchool();

                if (school != null) {
                    expappConfiguration = school.getExpappConfiguration();
                    ticketmasterPresenceConfigurations = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfigurations = school.getFlashSeatsConfiguration();
                }

                if (ticketmasterPresenceConfigurations != null) {
                    size += ticketmasterPresenceConfigurations.size();
                }

                if (expappConfiguration != null) {
                    size += expappConfiguration.getDoors().size();
                }

                if (flashSeatsConfigurations != null) {
                    size += flashSeatsConfigurations.size();
                }

                // With no ticketing options this returns null, the same value as for an
                // unrecognized type.
                if (size == 0) {
                    return null;
                } else if (size == 1) {
                    // HomeActivity is started first, so the single ticketing screen started next
                    // sits above it. The method then falls through to the final return null,
                    // because the screens are already open.
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    if (ticketmasterPresenceConfigurations != null && ticketmasterPresenceConfigurations.size() > 0) {
                        Intent intent = new Intent(activity, TicketmasterActivity.class);
                        intent.putExtra("ticketmaster_consumer_key", ticketmasterPresenceConfigurations.get(0).getAndroid().getConsumerKey());
                        intent.putExtra("ticketmaster_name", ticketmasterPresenceConfigurations.get(0).getTitle());
                        activity.startActivity(intent);
                    } else if (expappConfiguration != null && expappConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration configuration = expappConfiguration.getDoors().get(0);
                        ExperienceHelper.openDoor(App.dataService().fetchSchool(), activity, configuration.getDoorType(), configuration.getParameter());
                    } else {
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfigurations.get(0));
                    }
                } else {
                    return TicketsAndPassesActivity.class;
                }
            } else if (relationship.getType().equalsIgnoreCase(VENUE_NEXT)) {
                if (MainApplication.isIsCyneTorInitilized()) {
                    return CyneTorActivity.class;
                } else {
                    // Falls back to Home when CyneTor is not initialized, instead of showing a
                    // toast.
                    return HomeActivity.class;
                }
            } else if (relationship.getType().equalsIgnoreCase(TRIVIA_GAME)) {
                return TriviaActivity.class;
            }
        }
        // Reached for a null relationship, for an unrecognized type, and after the size-1 tickets
        // branch.
        return null;
    }

    /**
     * Same routing as the BaseActivity overload, but for any AppCompatActivity and without a View.
     * The two bodies match step for step, so a routing change has to be made in both to keep them
     * in step.
     */
    public static void handleDeepLink(AppCompatActivity activity, Relationship relationship) {
        if (relationship != null) {
            if (relationship.getType().equalsIgnoreCase(TICKETS)) {
                RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfigurations = null;
                ExperienceConfiguration expappConfiguration = null;
                School school = App.dataService().fetchSchool();

                if (school != null) {
                    expappConfiguration = school.getExpappConfiguration();
                    ticketmasterPresenceConfigurations = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfigurations = school.getFlashSeatsConfiguration();
                }

                int size = 0;

                if (ticketmasterPresenceConfigurations != null) {
                    size += ticketmasterPresenceConfigurations.size();
                }

                if (expappConfiguration != null) {
                    size += expappConfiguration.getDoors().size();
                }

                if (flashSeatsConfigurations != null) {
                    size += flashSeatsConfigurations.size();
                }

                if (size == 0) {
                    return;
                } else if (size == 1) {
                    if (ticketmasterPresenceConfigurations != null && ticketmasterPresenceConfigurations.size() > 0) {
                        Intent intent = new Intent(activity, TicketmasterActivity.class);
                        intent.putExtra("ticketmaster_consumer_key", ticketmasterPresenceConfigurations.get(0).getAndroid().getConsumerKey());
                        intent.putExtra("ticketmaster_name", ticketmasterPresenceConfigurations.get(0).getTitle());
                        activity.startActivity(intent);
                    } else if (expappConfiguration != null && expappConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration configuration = expappConfiguration.getDoors().get(0);
                        ExperienceHelper.openDoor(App.dataService().fetchSchool(), activity, configuration.getDoorType(), configuration.getParameter());
                    } else {
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfigurations.get(0));
                    }
                } else {
                    activity.startActivity(new Intent(activity, TicketsAndPassesActivity.class));
                }
            } else if (relationship.getType().equalsIgnoreCase(VENUE_NEXT)) {
                if (MainApplication.isIsCyneTorInitilized()) {
                    // The id-to-destination mapping, including the -1 default, is identical to the
                    // BaseActivity overload.
                    int destination = -1;
                    if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_FOOD)) {
                        destination = CyneTorActivity.FOOD_AND_BEV;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_MERCH)) {
                        destination = CyneTorActivity.MERCH;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_EXPERIENCE)) {
                        destination = CyneTorActivity.EXPERIENCES;
                    } else if (relationship.getId().equalsIgnoreCase(VENUE_NEXT_PURCHASE_HISTORY)) {
                        // link back to my orders (purchaseHistory)
                        destination = CyneTorActivity.MY_ORDERS;
                    }
                    Intent intent = new Intent(activity, CyneTorActivity.class);
                    intent.putExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, destination);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, R.string.service_unavailable, Toast.LENGTH_LONG).show();
                }
            } else if (relationship.getType().equalsIgnoreCase(TRIVIA_GAME)) {
                Intent intent = new Intent(activity, TriviaActivity.class);
                intent.putExtra(TriviaActivity.TRIVIA_QUIZ_ID, relationship.getId());
                activity.startActivity(intent);
            }
        }
    }
}
