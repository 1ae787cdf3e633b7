/*
 * Declares the accessor contract for a school record stored through Realm: one getter and one
 * setter for every persisted property, named realmGet$ and realmSet$ followed by the property
 * name. Code that reads or writes school data through a Realm object goes through these pairs
 * instead of touching fields directly. The property types set how each value is stored: plain
 * strings and numbers, single links to other Realm objects, and RealmList collections.
 */
package io.realm;

import com.ixmerex.fan.model.realm.AppFeatures;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.HomeScreenCardOrder;
import com.ixmerex.fan.model.realm.StatConfigsContainer;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;

/**
 * Any class implementing this must supply every pair below, so adding or renaming a stored
 * property means changing the matching getter and setter names together.
 */
public interface com_ixmerex_fan_model_realm_SchoolRealmProxyInterface {
    /**
     * The getter and setter for one property always share a suffix; that suffix is the only link
     * between them, so both must be renamed together.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nicknameShort();
    public void realmSet$nicknameShort(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    /**
     * A list property is exchanged as a whole RealmList, so the setter takes the full collection
     * and not a single item.
     */
    public RealmList<FlashSeatsConfiguration> realmGet$flashSeatsConfiguration();
    public void realmSet$flashSeatsConfiguration(RealmList<FlashSeatsConfiguration> value);
    /**
     * Attachment-typed properties such as this one each hold a single link to one Attachment
     * object, not a collection; the card and banner images below follow the same shape.
     */
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public Attachment realmGet$cueCardImage();
    public void realmSet$cueCardImage(Attachment value);
    public Attachment realmGet$newsCardImage();
    public void realmSet$newsCardImage(Attachment value);
    public Attachment realmGet$augmentedRealityCardImage();
    public void realmSet$augmentedRealityCardImage(Attachment value);
    public Attachment realmGet$ticketsCardImage();
    public void realmSet$ticketsCardImage(Attachment value);
    public Attachment realmGet$videoCardImage();
    public void realmSet$videoCardImage(Attachment value);
    public Attachment realmGet$teamsCardImage();
    public void realmSet$teamsCardImage(Attachment value);
    public Attachment realmGet$merchCardImage();
    public void realmSet$merchCardImage(Attachment value);
    public Attachment realmGet$concessionsCardImage();
    public void realmSet$concessionsCardImage(Attachment value);
    public Attachment realmGet$scheduleImage();
    public void realmSet$scheduleImage(Attachment value);
    public Attachment realmGet$ticketsImage();
    public void realmSet$ticketsImage(Attachment value);
    public Attachment realmGet$teamsImage();
    public void realmSet$teamsImage(Attachment value);
    public Attachment realmGet$teamsLogoImage();
    public void realmSet$teamsLogoImage(Attachment value);
    public Attachment realmGet$videoBannerImage();
    public void realmSet$videoBannerImage(Attachment value);
    public Attachment realmGet$merchImage();
    public void realmSet$merchImage(Attachment value);
    public Attachment realmGet$concessionsImage();
    public void realmSet$concessionsImage(Attachment value);
    public RealmList<TicketmasterPresenceConfiguration> realmGet$ticketmasterPresenceConfigurations();
    public void realmSet$ticketmasterPresenceConfigurations(RealmList<TicketmasterPresenceConfiguration> value);
    /**
     * Declared with primitive long, so this value can never be null, unlike the boxed Integer and
     * Boolean properties further down.
     */
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    /**
     * Kept as a plain String beside the long above; nothing in this interface ties the two values
     * together.
     */
    public String realmGet$_etag();
    public void realmSet$_etag(String value);
    public HomeScreenCardOrder realmGet$homeScreenCardOrder();
    public void realmSet$homeScreenCardOrder(HomeScreenCardOrder value);
    public String realmGet$appStoreName();
    public void realmSet$appStoreName(String value);
    public String realmGet$appNavBarName();
    public void realmSet$appNavBarName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Attachment realmGet$tournamentBracketCardImage();
    public void realmSet$tournamentBracketCardImage(Attachment value);
    /**
     * The boxed Integer lets the priority be null, so callers must check for null before unboxing
     * or they risk a NullPointerException.
     */
    public Integer realmGet$tournamentBracketPriority();
    public void realmSet$tournamentBracketPriority(Integer value);
    public Attachment realmGet$mapCardImage();
    public void realmSet$mapCardImage(Attachment value);
    public String realmGet$defaultTicketsUrlValue();
    public void realmSet$defaultTicketsUrlValue(String value);
    public String realmGet$mapUrl();
    public void realmSet$mapUrl(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Boolean flags like this one can be true, false or null, so a plain if test on the getter's
     * result throws when the value was never set.
     */
    public Boolean realmGet$enableSportFilterOption();
    public void realmSet$enableSportFilterOption(Boolean value);
    public ExperienceConfiguration realmGet$expappConfiguration();
    public void realmSet$expappConfiguration(ExperienceConfiguration value);
    public Attachment realmGet$splashScreenLogo();
    public void realmSet$splashScreenLogo(Attachment value);
    public Attachment realmGet$splashScreenBackgroundImage();
    public void realmSet$splashScreenBackgroundImage(Attachment value);
    public Attachment realmGet$splashScreenSponsor();
    public void realmSet$splashScreenSponsor(Attachment value);
    public Boolean realmGet$enableAugmentedRealityInApp();
    public void realmSet$enableAugmentedRealityInApp(Boolean value);
    public Boolean realmGet$disableStaticSponsors();
    public void realmSet$disableStaticSponsors(Boolean value);
    public Boolean realmGet$rewardsProgramEnabled();
    public void realmSet$rewardsProgramEnabled(Boolean value);
    public Boolean realmGet$enableNewsInApp();
    public void realmSet$enableNewsInApp(Boolean value);
    /**
     * Single link to an AppFeatures object, read and replaced as one whole object through this
     * pair.
     */
    public AppFeatures realmGet$featuresEnabledInApp();
    public void realmSet$featuresEnabledInApp(AppFeatures value);
    public StatConfigsContainer realmGet$statConfigs();
    public void realmSet$statConfigs(StatConfigsContainer value);
    /**
     * Also a boxed Integer and therefore nullable; the name says the count is in seconds, and a
     * caller converting it to milliseconds must handle null first.
     */
    public Integer realmGet$postNotificationFetchDelayAverageSeconds();
    public void realmSet$postNotificationFetchDelayAverageSeconds(Integer value);
}
