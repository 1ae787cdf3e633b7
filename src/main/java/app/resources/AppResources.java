/*
 * Holds no ids of its own: each constant copies a value from a top-level id class in this package
 * into a nested group whose name matches how the order summary's binding refers to it. Because the
 * nested groups reuse the names LayoutIds, ResourceIds, StringResources and BindingVariables,
 * those simple names inside this class mean the nested classes. So every source is written fully
 * qualified to reach the top-level class instead.
 */
package app.resources;

/**
 * The resource numbers the order summary's binding (app.binding.OrderSummaryBindingImpl) reads,
 * grouped as it names them; each is the number ResourceIds, LayoutIds, StringResources and
 * BindingVariables hold.
 */
public final class AppResources {
    /**
     * Only static constants live here, so no instance is ever made.
     */
    private AppResources() {
    }

    /**
     * Without the full package name this would point at itself, since inside AppResources
     * LayoutIds names this nested class.
     */
    public static final class LayoutIds {
        public static final int layout_payment_card = app.resources.LayoutIds.layout_payment_card;
    }

    /**
     * Every view id here is taken from the top-level ResourceIds under the same field name.
     * Renaming one there means renaming its source reference here too.
     */
    public static final class ViewIds {
        public static final int close_button = app.resources.ResourceIds.close_button;
        public static final int orderNumberInfoLayout = app.resources.ResourceIds.orderNumberInfoLayout;
        public static final int qrCodeImageView = app.resources.ResourceIds.qrCodeImageView;
        public static final int receiptSeatTextView = app.resources.ResourceIds.receiptSeatTextView;
        public static final int pickupTimeLabelTextView = app.resources.ResourceIds.pickupTimeLabelTextView;
        public static final int orderNumberWillAppearTextView = app.resources.ResourceIds.orderNumberWillAppearTextView;
        public static final int orderNumberDetailsSplitter = app.resources.ResourceIds.orderNumberDetailsSplitter;
        public static final int orderDetailsLabel = app.resources.ResourceIds.orderDetailsLabel;
        public static final int cartRecyclerView = app.resources.ResourceIds.cartRecyclerView;
        public static final int orderSummaryOrderPlacedAtTextView = app.resources.ResourceIds.orderSummaryOrderPlacedAtTextView;
        public static final int orderSummaryExperienceRecyclerView = app.resources.ResourceIds.orderSummaryExperienceRecyclerView;
        public static final int cardsChevronLeft = app.resources.ResourceIds.cardsChevronLeft;
        public static final int cardsChevronRight = app.resources.ResourceIds.cardsChevronRight;
        public static final int orderAgainButton = app.resources.ResourceIds.orderAgainButton;
        public static final int cartPromoSplitter = app.resources.ResourceIds.cartPromoSplitter;
        public static final int orderSummaryPromoCodeTextLabel = app.resources.ResourceIds.orderSummaryPromoCodeTextLabel;
        public static final int orderSummaryPromoCodeAcceptedImageView = app.resources.ResourceIds.orderSummaryPromoCodeAcceptedImageView;
        public static final int cartTotalsSplitter = app.resources.ResourceIds.cartTotalsSplitter;
        public static final int subtotalLabel = app.resources.ResourceIds.subtotalLabel;
        public static final int taxGroup = app.resources.ResourceIds.taxGroup;
        public static final int taxLabel = app.resources.ResourceIds.taxLabel;
        public static final int orderSummaryDiscountTextLabel = app.resources.ResourceIds.orderSummaryDiscountTextLabel;
        public static final int tipLabel = app.resources.ResourceIds.tipLabel;
        public static final int totalLabel = app.resources.ResourceIds.totalLabel;
        public static final int totalsPaymentSplitter = app.resources.ResourceIds.totalsPaymentSplitter;
        public static final int actions_divider = app.resources.ResourceIds.actions_divider;
        public static final int transferAction = app.resources.ResourceIds.transferAction;
        public static final int phoneNumberCollectionFragment = app.resources.ResourceIds.phoneNumberCollectionFragment;
    }

    /**
     * Shadows the top-level ResourceIds for code inside AppResources, which is why the field below
     * qualifies its source in full.
     */
    public static final class ResourceIds {
        public static final int myOrdersSectionTextView = app.resources.ResourceIds.myOrdersSectionTextView;
    }

    public static final class StringResources {
        public static final int delivery_suite_fill = app.resources.StringResources.delivery_suite_fill;
    }

    /**
     * Grouped as string ids here, but its value comes from the top-level StringResources.
     */
    public static final class StringIds {
        public static final int order_number_title_display = app.resources.StringResources.order_number_title_display;
    }

    /**
     * From the top-level class, _all is 0 (meaning every variable) and orderSummary is 10.
     */
    public static final class BindingVariables {
        public static final int _all = app.resources.BindingVariables._all;
        public static final int orderSummary = app.resources.BindingVariables.orderSummary;
    }
}
