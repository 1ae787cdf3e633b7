package com.ixmerex.fan.app.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.activity.venue_next.CyneTorActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import org.parceler.Parcels;

/**
 * Opens the screen an app-scheme link (fanx://{type}/{id}) names: a link the started ordering SDK
 * takes goes to it through CyneTorActivity; a view type (game, act, team, player, promotion,
 * place, ...) opens that item; any other type (tickets, venue_next, trivia_game) is routed by
 * DeepLinkUtil.
 */
public final class SchemaUtil {
    /** The layout that SchemaHandlingActivity names by its number (kept at that number by the build). */
    static final int activity_schema_handling = 2131558499;

    private SchemaUtil() {
    }

    public static void HandleSchemaLink(AppCompatActivity activity, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || uri.getHost() == null) {
            return;
        }
        if (MainApplication.isIsCyneTorInitilized() && CyneTor.INSTANCE.canHandleDeepLink(uri)) {
            Intent venue = new Intent(activity, CyneTorActivity.class);
            venue.putExtra(CyneTorActivity.VENUE_NEXT_DEEP_LINK_INTENT, intent);
            activity.startActivity(venue);
            return;
        }
        String id = uri.getLastPathSegment();
        ViewType viewType = null;
        for (ViewType type : ViewType.values()) {
            if (type.name().equalsIgnoreCase(uri.getHost())) {
                viewType = type;
            }
        }
        if (viewType == null) {
            DeepLinkUtil.handleDeepLink(activity, new Relationship(uri.getHost(), id));
            return;
        }
        Class<?> screen = ContentActivity.class;
        if (viewType == ViewType.GAME || viewType == ViewType.ACT) {
            screen = EventDetailActivity.class;
        } else if (viewType == ViewType.PLAYER || viewType == ViewType.COACH) {
            screen = RosterDetailActivity.class;
        }
        Intent open = new Intent(activity, screen);
        open.putExtra(MainActivity.APP_CONTEXT, Parcels.wrap(new AppContext(viewType, id)));
        activity.startActivity(open);
    }
}
