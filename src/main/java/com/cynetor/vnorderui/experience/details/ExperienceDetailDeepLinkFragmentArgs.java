/*
 * Reads the three link strings (menu, event and item ids) from a navigation bundle and exposes
 * them read-only. The item id is kept as the variant id.
 */
package com.cynetor.vnorderui.experience.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The link's arguments of ExperienceDetailDeepLinkFragment, as the host's
 * action_start_to_experience_detail puts them: menu_id, event_id and item_id (the variant's uuid).
 */
public final class ExperienceDetailDeepLinkFragmentArgs implements NavArgs {
    private final String menuUuid;
    private final String eventId;
    private final String variantId;

    private ExperienceDetailDeepLinkFragmentArgs(String menuUuid, String eventId, String variantId) {
        this.menuUuid = menuUuid;
        this.eventId = eventId;
        this.variantId = variantId;
    }

    @NonNull
    public static ExperienceDetailDeepLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set first so the bundle can unparcel its contents with this module's
        // classes.
        bundle.setClassLoader(ExperienceDetailDeepLinkFragmentArgs.class.getClassLoader());
        // Each value comes from getString, so an absent key yields null from that getter rather
        // than an exception.
        return new ExperienceDetailDeepLinkFragmentArgs(bundle.getString("menu_id"), bundle.getString("event_id"), bundle.getString("item_id"));
    }

    public String getMenuUuid() {
        return menuUuid;
    }

    public String getEventId() {
        return eventId;
    }

    public String getVariantId() {
        return variantId;
    }
}
