/*
 * Holds 38 int constants and nothing else, each set from the ResourceIds field of the same name.
 * Code that reads view ids through this class gets the same numbers ResourceIds holds. The class
 * has no state or behaviour; only its static fields are read.
 */
package app.binding;

import app.resources.ResourceIds;

/** The view ids FragmentCheckoutBinding2 maps, under the class name it reads them from (the numbers ResourceIds holds). */
public final class Id {
    /**
     * Private and empty, so no instance is ever made.
     */
    private Id() {
    }

    /**
     * Each right-hand side names a ResourceIds field directly, so a misspelled or removed id fails
     * to compile rather than mapping a wrong view. A view added to the mapped set needs a line
     * here with the same name on both sides.
     */
    public static final int appBarLayout = ResourceIds.appBarLayout;
    public static final int backButton = ResourceIds.backButton;
    public static final int cartRecyclerView = ResourceIds.cartRecyclerView;
    public static final int checkoutAddMoreButton = ResourceIds.checkoutAddMoreButton;
    public static final int checkoutApplyCodeButton = ResourceIds.checkoutApplyCodeButton;
    public static final int checkoutConstraintLayout = ResourceIds.checkoutConstraintLayout;
    public static final int checkoutEmailReceiptTextInputLayout = ResourceIds.checkoutEmailReceiptTextInputLayout;
    public static final int checkoutForgotSomethingTextView = ResourceIds.checkoutForgotSomethingTextView;
    public static final int checkoutLayout = ResourceIds.checkoutLayout;
    public static final int checkoutNameTextInputLayout = ResourceIds.checkoutNameTextInputLayout;
    public static final int checkoutOptionsSeparatorView = ResourceIds.checkoutOptionsSeparatorView;
    public static final int checkoutProgressIndicator = ResourceIds.checkoutProgressIndicator;
    public static final int checkoutPromoCodeAcceptedImageView = ResourceIds.checkoutPromoCodeAcceptedImageView;
    public static final int checkoutPromoCodeLabel = ResourceIds.checkoutPromoCodeLabel;
    public static final int checkoutPromoSeparatorView = ResourceIds.checkoutPromoSeparatorView;
    public static final int checkoutTipGroup = ResourceIds.checkoutTipGroup;
    public static final int checkoutUseVirtualCurrencySwitch = ResourceIds.checkoutUseVirtualCurrencySwitch;
    public static final int checkoutVcGroup = ResourceIds.checkoutVcGroup;
    public static final int checkoutVirtualCurrencyBottomSeparator = ResourceIds.checkoutVirtualCurrencyBottomSeparator;
    public static final int checkoutVirtualCurrencyNameTextView = ResourceIds.checkoutVirtualCurrencyNameTextView;
    public static final int checkoutVirtualCurrencyTopSeparator = ResourceIds.checkoutVirtualCurrencyTopSeparator;
    public static final int collapsingToolbar = ResourceIds.collapsingToolbar;
    public static final int completeOrderButton = ResourceIds.completeOrderButton;
    /**
     * delivery_update_button keeps the snake_case of its ResourceIds field, unlike the camelCase
     * names around it. A rename has to change both sides together.
     */
    public static final int delivery_update_button = ResourceIds.delivery_update_button;
    public static final int discountTitleTextView = ResourceIds.discountTitleTextView;
    public static final int eventDetailsSeparator = ResourceIds.eventDetailsSeparator;
    public static final int experienceEventDetailsGroup = ResourceIds.experienceEventDetailsGroup;
    public static final int orderAheadButton = ResourceIds.orderAheadButton;
    public static final int pickupLabelTextView = ResourceIds.pickupLabelTextView;
    public static final int selectedEventDateTextView = ResourceIds.selectedEventDateTextView;
    public static final int selectedEventNameTextView = ResourceIds.selectedEventNameTextView;
    public static final int serviceChargeTitleTextView = ResourceIds.serviceChargeTitleTextView;
    public static final int standNameSeparator = ResourceIds.standNameSeparator;
    public static final int taxGroup = ResourceIds.taxGroup;
    public static final int taxTitleTextView = ResourceIds.taxTitleTextView;
    public static final int tipRecyclerView = ResourceIds.tipRecyclerView;
    public static final int tipTitleTextView = ResourceIds.tipTitleTextView;
    public static final int totalTitleTextView = ResourceIds.totalTitleTextView;
}
