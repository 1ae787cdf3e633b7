package resources;

/** The ordering UI's resource numbers by the names the experience menu's loads use. */
public final class AppResources {
    private AppResources() {
    }

    public static final class ResourceIds {
        public static final int standNameTextView = app.resources.ResourceIds.standNameTextView;
        public static final int pickUpTextView = app.resources.ResourceIds.pickUpTextView;
        public static final int standImageView = app.resources.ResourceIds.standImageView;
    }

    public static final class DrawableResources {
        public static final int stand_placeholder = app.resources.DrawableResources.stand_placeholder;
    }
}
