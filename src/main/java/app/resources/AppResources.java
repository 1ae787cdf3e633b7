package app.resources;

/**
 * The resource numbers the order summary's binding (app.binding.OrderSummaryBindingImpl) reads,
 * grouped as it names them; each is the number ResourceIds, LayoutIds, StringResources and
 * BindingVariables hold.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class LayoutIds {
        public static final int layout_payment_card = app.resources.LayoutIds.layout_payment_card;
    }

    public static final class ViewIds {
        public static final int close_button = ResourceIds.close_button;
        public static final int orderNumberInfoLayout = ResourceIds.orderNumberInfoLayout;
        public static final int qrCodeImageView = ResourceIds.qrCodeImageView;
        public static final int receiptSeatTextView = ResourceIds.receiptSeatTextView;
        public static final int pickupTimeLabelTextView = ResourceIds.pickupTimeLabelTextView;
        public static final int orderNumberWillAppearTextView = ResourceIds.orderNumberWillAppearTextView;
        public static final int orderNumberDetailsSplitter = ResourceIds.orderNumberDetailsSplitter;
        public static final int orderDetailsLabel = ResourceIds.orderDetailsLabel;
        public static final int cartRecyclerView = ResourceIds.cartRecyclerView;
        public static final int orderSummaryOrderPlacedAtTextView = ResourceIds.orderSummaryOrderPlacedAtTextView;
        public static final int orderSummaryExperienceRecyclerView = ResourceIds.orderSummaryExperienceRecyclerView;
        public static final int cardsChevronLeft = ResourceIds.cardsChevronLeft;
        public static final int cardsChevronRight = ResourceIds.cardsChevronRight;
        public static final int orderAgainButton = ResourceIds.orderAgainButton;
        public static final int cartPromoSplitter = ResourceIds.cartPromoSplitter;
        public static final int orderSummaryPromoCodeTextLabel = ResourceIds.orderSummaryPromoCodeTextLabel;
        public static final int orderSummaryPromoCodeAcceptedImageView = ResourceIds.orderSummaryPromoCodeAcceptedImageView;
        public static final int cartTotalsSplitter = ResourceIds.cartTotalsSplitter;
        public static final int subtotalLabel = ResourceIds.subtotalLabel;
        public static final int taxGroup = ResourceIds.taxGroup;
        public static final int taxLabel = ResourceIds.taxLabel;
        public static final int orderSummaryDiscountTextLabel = ResourceIds.orderSummaryDiscountTextLabel;
        public static final int tipLabel = ResourceIds.tipLabel;
        public static final int totalLabel = ResourceIds.totalLabel;
        public static final int totalsPaymentSplitter = ResourceIds.totalsPaymentSplitter;
        public static final int actions_divider = ResourceIds.actions_divider;
        public static final int transferAction = ResourceIds.transferAction;
        public static final int phoneNumberCollectionFragment = ResourceIds.phoneNumberCollectionFragment;
    }

    public static final class StringIds {
        public static final int order_number_title_display = StringResources.order_number_title_display;
    }

    public static final class BindingVariables {
        public static final int _all = app.resources.BindingVariables._all;
        public static final int orderSummary = app.resources.BindingVariables.orderSummary;
    }
}
