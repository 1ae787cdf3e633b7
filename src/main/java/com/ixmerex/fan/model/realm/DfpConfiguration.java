package com.ixmerex.fan.model.realm;

import android.content.Context;

import com.google.common.base.Strings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's DFP ad unit paths, one per screen, each with an optional tablet value. The getters
 * take a context to pick the tablet value on a tablet (smallest width 600dp or more) when one is
 * set, and the phone value otherwise.
 */
public class DfpConfiguration extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String defaultDfpServer;
    private String defaultTabletDfpServer;
    private String myGamedayOffersDfpServer;
    private String myGamedayOffersTabletDfpServer;
    private String gameDetailFooterDfpServer;
    private String gameDetailFooterTabletDfpServer;
    private long _ts;
    private long _expirationTs;

    public DfpConfiguration() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDefaultDfpServer(Context context) {
        return forDevice(context, defaultDfpServer, defaultTabletDfpServer);
    }

    public String getMyGamedayOffersDfpServer(Context context) {
        return forDevice(context, myGamedayOffersDfpServer, myGamedayOffersTabletDfpServer);
    }

    public String getGameDetailFooterDfpServer(Context context) {
        return forDevice(context, gameDetailFooterDfpServer, gameDetailFooterTabletDfpServer);
    }

    private static String forDevice(Context context, String phone, String tablet) {
        boolean isTablet = context != null
            && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        return isTablet && !Strings.isNullOrEmpty(tablet) ? tablet : phone;
    }
}
