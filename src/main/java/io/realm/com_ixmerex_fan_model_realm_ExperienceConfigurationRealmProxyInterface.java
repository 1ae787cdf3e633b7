package io.realm;

import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;

/**
 * Realm's field-access hooks for ExperienceConfiguration: the model class and its managed proxy
 * both implement them. A managed object reads and writes the database through these methods
 * instead of Java fields; on a managed object, each realmSet$ call must run inside a write
 * transaction.
 */
public interface com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface {
    public String realmGet$apiKey();
    public void realmSet$apiKey(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$appName();
    public void realmSet$appName(String value);
    public String realmGet$appSource();
    public void realmSet$appSource(String value);
    /**
     * The setter takes a whole list. On a managed object it replaces the stored list's contents
     * rather than appending to them.
     */
    public RealmList<ExperienceDoorConfiguration> realmGet$doors();
    public void realmSet$doors(RealmList<ExperienceDoorConfiguration> value);
    public String realmGet$subdomain();
    public void realmSet$subdomain(String value);
}
