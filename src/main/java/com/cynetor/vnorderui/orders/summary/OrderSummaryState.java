/*
 * Holds the values the order summary screen shows: order identity and state labels, amounts as
 * text, payment, QR, fulfilment and experience data, line items and an error value, in 32 final
 * fields. Instances come from the main constructor, from the default constructor through the
 * bit-mask constructor, or from copy; copyWithDefaults picks each field from an existing state or
 * a new argument and then calls copy. Every path ends in the main constructor, so only
 * qrCodeBitmap and fulfillmentSlot can be null. equals, hashCode and toString walk all fields in
 * declaration order.
 */
package com.cynetor.vnorderui.orders.summary;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class OrderSummaryState {
    /**
     * Mask bit 1 (position 0) in both the mask constructor and copyWithDefaults; the first field
     * tested by equals and mixed into hashCode.
     */
    private final String orderId;
    /**
     * Mask bit 2. Kept beside its display name and description, but the class never checks that
     * the three agree.
     */
    private final String orderState;
    /**
     * Mask bit 4; shown text for the state, held independently of orderState.
     */
    private final String orderStateDisplayName;
    /**
     * Mask bit 8; descriptive text with no length or format check.
     */
    private final String orderStateDescription;
    /**
     * Mask bit 16; held as text with no format check.
     */
    private final String orderNumber;
    /**
     * Mask bit 32. Stored as a string, not a number; nothing here parses it, so any non-null text
     * is accepted.
     */
    private final String totalQuantity;
    /**
     * Mask bit 64. This and the tax, tip, total and service-charge amounts are kept as given text;
     * the class does no arithmetic, so it never checks that the total matches its parts.
     */
    private final String subtotalAmount;
    /**
     * Mask bit 128.
     */
    private final String taxAmount;
    /**
     * Mask bit 256.
     */
    private final String tipAmount;
    /**
     * Mask bit 512; not derived from the other amounts.
     */
    private final String totalAmount;
    /**
     * Mask bit 1024; unrelated by any check to serviceChargeDisplayText or
     * serviceChargeLineVisible.
     */
    private final String serviceChargeAmount;
    /**
     * Mask bit 2048.
     */
    private final String paymentMethodName;
    /**
     * Mask bit 4096 and one of the two nullable references, defaulting to null; the constructor
     * never compares it with usesQrCode, so the flag and the bitmap can disagree.
     */
    private final Bitmap qrCodeBitmap;
    /**
     * Mask bit 8192; text like the other amounts.
     */
    private final String discountAmount;
    /**
     * Mask bit 16384.
     */
    private final String promoCode;
    /**
     * Mask bit 32768; printed in full by toString along with every other field.
     */
    private final String emailAddress;
    /**
     * Mask bit 65536; stored as text, not parsed as a date.
     */
    private final String orderPlacedOn;
    /**
     * Mask bit 131072. Takes part in equals, hashCode and toString like the other flags.
     */
    private final boolean didRequestExperienceReceipt;
    /**
     * Mask bit 262144. Filled from the parameter isOrderNumberInfoLayoutVisible, and toString
     * prints it under that name rather than the field's.
     */
    private final boolean orderNumberInfoLayoutVisible;
    /**
     * Mask bit 524288.
     */
    private final String deliveryLabel;
    /**
     * Mask bit 1048576; independent of whether qrCodeBitmap is set.
     */
    private final boolean usesQrCode;
    /**
     * Mask bit 2097152.
     */
    private final String productType;
    /**
     * Mask bit 4194304.
     */
    private final String standName;
    /**
     * Mask bit 8388608.
     */
    private final String serviceType;
    /**
     * Mask bit 16777216 and the other nullable reference: no null check, default null, compared
     * null-safely in equals and hashed as 0 when null.
     */
    private final String fulfillmentSlot;
    /**
     * Mask bit 33554432.
     */
    private final boolean orderAhead;
    /**
     * Mask bit 67108864. Stored as passed, without a copy, so later changes to a mutable list show
     * through this state and shift its equals and hashCode results.
     */
    private final List<PurchasedExperienceItem> purchasedExperienceItems;
    /**
     * Mask bit 134217728. Any int is accepted, negative or past the end of
     * purchasedExperienceItems; nothing here bounds it against the list.
     */
    private final int experienceCarouselPosition;
    /**
     * Mask bit 268435456. Also held by reference; the mask default is a fresh ArrayList per call,
     * so two default states hold distinct lists that still compare equal.
     */
    private final List<OrderLineItem> orderLineItems;
    /**
     * Mask bit 536870912. Never null after construction; defaults to
     * OrderSummaryErrors.NoError.instance and is compared with its own equals.
     */
    private final OrderSummaryErrors error;
    /**
     * Mask bit 1073741824; label text kept apart from serviceChargeAmount and the visibility flag,
     * with no rule linking the three.
     */
    private final String serviceChargeDisplayText;
    /**
     * The 32nd field, so its mask bit is bit 31, Integer.MIN_VALUE; any negative mask has it set.
     */
    private final boolean serviceChargeLineVisible;

    /**
     * Main constructor. Every reference argument except qrCodeBitmap and fulfillmentSlot is handed
     * to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull with its own name before any field is set. Those two are also the only
     * references whose defaults in the mask constructor are null.
     */
    public OrderSummaryState(String orderId, String orderState, String orderStateDisplayName,
                              String orderStateDescription, String orderNumber, String totalQuantity,
                              String subtotalAmount, String taxAmount, String tipAmount, String totalAmount,
                              String serviceChargeAmount, String paymentMethodName, Bitmap qrCodeBitmap,
                              String discountAmount, String promoCode, String emailAddress,
                              String orderPlacedOn, boolean didRequestExperienceReceipt,
                              boolean isOrderNumberInfoLayoutVisible, String deliveryLabel, boolean usesQrCode,
                              String productType, String standName, String serviceType, String fulfillmentSlot,
                              boolean orderAhead, List<PurchasedExperienceItem> purchasedExperienceItems,
                              int experienceCarouselPosition, List<OrderLineItem> orderLineItems,
                              OrderSummaryErrors error, String serviceChargeDisplayText,
                              boolean serviceChargeLineVisible) {
        // A null here throws, naming the parameter, and the constructor completes abruptly, so no
        // caller receives a state with a null required field.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderStateDisplayName, "orderStateDisplayName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderStateDescription, "orderStateDescription");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(totalQuantity, "totalQuantity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subtotalAmount, "subtotalAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taxAmount, "taxAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tipAmount, "tipAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(totalAmount, "totalAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceChargeAmount, "serviceChargeAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentMethodName, "paymentMethodName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(discountAmount, "discountAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(promoCode, "promoCode");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderPlacedOn, "orderPlacedOn");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deliveryLabel, "deliveryLabel");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productType, "productType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(standName, "standName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(purchasedExperienceItems, "purchasedExperienceItems");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderLineItems, "orderLineItems");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceChargeDisplayText, "serviceChargeDisplayText");

        // Assignments store references only; the two lists stay shared with whoever passed them.
        this.orderId = orderId;
        this.orderState = orderState;
        this.orderStateDisplayName = orderStateDisplayName;
        this.orderStateDescription = orderStateDescription;
        this.orderNumber = orderNumber;
        this.totalQuantity = totalQuantity;
        this.subtotalAmount = subtotalAmount;
        this.taxAmount = taxAmount;
        this.tipAmount = tipAmount;
        this.totalAmount = totalAmount;
        this.serviceChargeAmount = serviceChargeAmount;
        this.paymentMethodName = paymentMethodName;
        this.qrCodeBitmap = qrCodeBitmap;
        this.discountAmount = discountAmount;
        this.promoCode = promoCode;
        this.emailAddress = emailAddress;
        this.orderPlacedOn = orderPlacedOn;
        this.didRequestExperienceReceipt = didRequestExperienceReceipt;
        this.orderNumberInfoLayoutVisible = isOrderNumberInfoLayoutVisible;
        this.deliveryLabel = deliveryLabel;
        this.usesQrCode = usesQrCode;
        this.productType = productType;
        this.standName = standName;
        this.serviceType = serviceType;
        this.fulfillmentSlot = fulfillmentSlot;
        this.orderAhead = orderAhead;
        this.purchasedExperienceItems = purchasedExperienceItems;
        this.experienceCarouselPosition = experienceCarouselPosition;
        this.orderLineItems = orderLineItems;
        this.error = error;
        this.serviceChargeDisplayText = serviceChargeDisplayText;
        this.serviceChargeLineVisible = serviceChargeLineVisible;
    }

    /**
     * Default state. The mask -1 has all 32 bits set, so the mask constructor discards every null,
     * false and 0 given here. Strings become "", while qrCodeBitmap and fulfillmentSlot stay null.
     * Booleans become false, the carousel position 0, and error NoError.instance. orderLineItems
     * becomes a new empty ArrayList, and purchasedExperienceItems whatever kotlin.collections.CollectionsKt.emptyList() returns.
     * None of the nulls written here reach the main constructor.
     */
    public OrderSummaryState() {
        // The 34 arguments are the 32 field slots in declaration order, the mask, and a null
        // marker that the mask constructor never reads.
        this(null, null, null, null, null, null, null, null, null, null,
             null, null, null, null, null, null, null,
             false, false, null, false, null, null, null,
             null, false, null, 0, null,
             null, null, false, -1, null);
    }

    /**
     * Returns the stored text; a caller needing a number must parse it.
     */
    public final String getTotalQuantity() {
        return this.totalQuantity;
    }

    /**
     * Reports only the stored flag; it does not imply getQrCodeBitmap is non-null.
     */
    public final boolean getUsesQrCode() {
        return this.usesQrCode;
    }

    /**
     * Independent of getServiceChargeAmount and getServiceChargeDisplayText; a true value
     * guarantees nothing about their contents.
     */
    public final boolean getServiceChargeLineVisible() {
        return this.serviceChargeLineVisible;
    }

    public final String getDeliveryLabel() {
        return this.deliveryLabel;
    }

    public final String getDiscountAmount() {
        return this.discountAmount;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    /**
     * Non-null for any instance built here, because every construction path checks error.
     */
    public final OrderSummaryErrors getError() {
        return this.error;
    }

    /**
     * May be negative or out of range for getPurchasedExperienceItems; callers must bound it
     * themselves.
     */
    public final int getExperienceCarouselPosition() {
        return this.experienceCarouselPosition;
    }

    /**
     * May return null, which is also the mask default.
     */
    public final String getFulfillmentSlot() {
        return this.fulfillmentSlot;
    }

    public final boolean getOrderAhead() {
        return this.orderAhead;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns the stored list itself; changes made through it alter this state's equals and
     * hashCode.
     */
    public final List<OrderLineItem> getOrderLineItems() {
        return this.orderLineItems;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getOrderPlacedOn() {
        return this.orderPlacedOn;
    }

    public final String getOrderStateDescription() {
        return this.orderStateDescription;
    }

    public final String getOrderStateDisplayName() {
        return this.orderStateDisplayName;
    }

    public final String getPaymentMethodName() {
        return this.paymentMethodName;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    /**
     * Returns the stored list, not a copy, so it shares the same aliasing as getOrderLineItems.
     */
    public final List<PurchasedExperienceItem> getPurchasedExperienceItems() {
        return this.purchasedExperienceItems;
    }

    /**
     * May return null; the default constructor leaves it null.
     */
    public final Bitmap getQrCodeBitmap() {
        return this.qrCodeBitmap;
    }

    public final String getServiceChargeAmount() {
        return this.serviceChargeAmount;
    }

    public final String getServiceChargeDisplayText() {
        return this.serviceChargeDisplayText;
    }

    public final String getServiceType() {
        return this.serviceType;
    }

    public final String getStandName() {
        return this.standName;
    }

    public final String getSubtotalAmount() {
        return this.subtotalAmount;
    }

    public final String getTaxAmount() {
        return this.taxAmount;
    }

    public final String getTipAmount() {
        return this.tipAmount;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OrderSummaryState(String orderId, String orderState, String orderStateDisplayName,
                         String orderStateDescription, String orderNumber, String totalQuantity,
                         String subtotalAmount, String taxAmount, String tipAmount, String totalAmount,
                         String serviceChargeAmount, String paymentMethodName, Bitmap qrCodeBitmap,
                         String discountAmount, String promoCode, String emailAddress,
                         String orderPlacedOn, boolean didRequestExperienceReceipt,
                         boolean isOrderNumberInfoLayoutVisible, String deliveryLabel, boolean usesQrCode,
                         String productType, String standName, String serviceType, String fulfillmentSlot,
                         boolean orderAhead, List<PurchasedExperienceItem> purchasedExperienceItems,
                         int experienceCarouselPosition, List<OrderLineItem> orderLineItems,
                         OrderSummaryErrors error, String serviceChargeDisplayText,
                         boolean serviceChargeLineVisible, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit n of mask maps to the parameter at position n, counting orderId as 0. Example: mask
        // 4096 is 2 to the 12th, position 12 is qrCodeBitmap, so only that argument becomes null.
        // Mask 33, which is 1 + 32, resets orderId and totalQuantity and passes the rest on. A
        // clear bit forwards the argument unchanged, so a null in a required slot still reaches
        // the main constructor's checks and throws.
        this((mask & 1) != 0 ? "" : orderId, (mask & 2) != 0 ? "" : orderState, (mask & 4) != 0 ? "" :
                orderStateDisplayName, (mask & 8) != 0 ? "" : orderStateDescription, (mask & 16) != 0 ?
                "" : orderNumber, (mask & 32) != 0 ? "" : totalQuantity, (mask & 64) != 0 ? "" :
                subtotalAmount, (mask & 128) != 0 ? "" : taxAmount, (mask & 256) != 0 ? "" : tipAmount,
                (mask & 512) != 0 ? "" : totalAmount, (mask & 1024) != 0 ? "" : serviceChargeAmount,
                (mask & 2048) != 0 ? "" : paymentMethodName, (mask & 4096) != 0 ? null : qrCodeBitmap,
                (mask & 8192) != 0 ? "" : discountAmount, (mask & 16384) != 0 ? "" : promoCode, (mask
                & 32768) != 0 ? "" : emailAddress, (mask & 65536) != 0 ? "" : orderPlacedOn, (mask &
                131072) != 0 ? false : didRequestExperienceReceipt, (mask & 262144) != 0 ? false :
                isOrderNumberInfoLayoutVisible, (mask & 524288) != 0 ? "" : deliveryLabel, (mask &
                1048576) != 0 ? false : usesQrCode, (mask & 2097152) != 0 ? "" : productType, (mask &
                4194304) != 0 ? "" : standName, (mask & 8388608) != 0 ? "" : serviceType, (mask &
                16777216) != 0 ? null : fulfillmentSlot, (mask & 33554432) != 0 ? false : orderAhead,
                (mask & 67108864) != 0 ? kotlin.collections.CollectionsKt.emptyList() : purchasedExperienceItems, (mask & 134217728) !=
                0 ? 0 : experienceCarouselPosition, (mask & 268435456) != 0 ? new ArrayList<>() :
                orderLineItems, (mask & 536870912) != 0 ? OrderSummaryErrors.NoError.instance :
                error, (mask & 1073741824) != 0 ? "" : serviceChargeDisplayText, (mask & Integer
                .MIN_VALUE) != 0 ? false : serviceChargeLineVisible);
    }

    // Each bit set in mask keeps the matching value of the given state instead of the argument.
    public static OrderSummaryState copyWithDefaults(OrderSummaryState orderSummaryState, String orderId,
                                         String orderState, String orderStateDisplayName,
                                         String orderStateDescription, String orderNumber,
                                         String totalQuantity, String subtotalAmount, String taxAmount,
                                         String tipAmount, String totalAmount, String serviceChargeAmount,
                                         String paymentMethodName, Bitmap qrCodeBitmap, String discountAmount,
                                         String promoCode, String emailAddress, String orderPlacedOn,
                                         boolean didRequestExperienceReceipt, boolean isOrderNumberInfoLayoutVisible,
                                         String deliveryLabel, boolean usesQrCode, String productType, String standName,
                                         String serviceType, String fulfillmentSlot, boolean orderAhead,
                                         List<PurchasedExperienceItem> purchasedExperienceItems,
                                         int experienceCarouselPosition, List<OrderLineItem> orderLineItems,
                                         OrderSummaryErrors error, String serviceChargeDisplayText,
                                         boolean serviceChargeLineVisible, int mask, Object extraFlags) {
        // A set bit keeps the old value, a clear bit takes the argument even if null. Example:
        // mask 536870912 (bit 29) keeps only the old error and takes the 31 other fields from the
        // arguments.
        String orderId2 = (mask & 1) != 0 ? orderSummaryState.orderId : orderId;
        String orderState2 = (mask & 2) != 0 ? orderSummaryState.orderState : orderState;
        String orderStateDisplayName2 = (mask & 4) != 0 ? orderSummaryState.orderStateDisplayName : orderStateDisplayName;
        String orderStateDescription2 = (mask & 8) != 0 ? orderSummaryState.orderStateDescription : orderStateDescription;
        String orderNumber2 = (mask & 16) != 0 ? orderSummaryState.orderNumber : orderNumber;
        String totalQuantity2 = (mask & 32) != 0 ? orderSummaryState.totalQuantity : totalQuantity;
        String subtotalAmount2 = (mask & 64) != 0 ? orderSummaryState.subtotalAmount : subtotalAmount;
        String taxAmount2 = (mask & 128) != 0 ? orderSummaryState.taxAmount : taxAmount;
        String tipAmount2 = (mask & 256) != 0 ? orderSummaryState.tipAmount : tipAmount;
        String totalAmount2 = (mask & 512) != 0 ? orderSummaryState.totalAmount : totalAmount;
        String serviceChargeAmount2 = (mask & 1024) != 0 ? orderSummaryState.serviceChargeAmount : serviceChargeAmount;
        String paymentMethodName2 = (mask & 2048) != 0 ? orderSummaryState.paymentMethodName : paymentMethodName;
        // With bit 4096 clear, a null argument yields a null bitmap without error, since neither
        // copy nor the main constructor checks it.
        Bitmap qrCodeBitmap2 = (mask & 4096) != 0 ? orderSummaryState.qrCodeBitmap : qrCodeBitmap;
        String discountAmount2 = (mask & 8192) != 0 ? orderSummaryState.discountAmount : discountAmount;
        String promoCode2 = (mask & 16384) != 0 ? orderSummaryState.promoCode : promoCode;
        String emailAddress2 = (mask & 32768) != 0 ? orderSummaryState.emailAddress : emailAddress;
        String orderPlacedOn2 = (mask & 65536) != 0 ? orderSummaryState.orderPlacedOn : orderPlacedOn;
        boolean didRequestExperienceReceipt2 = (mask & 131072) != 0 ? orderSummaryState.didRequestExperienceReceipt : didRequestExperienceReceipt;
        boolean isOrderNumberInfoLayoutVisible2 = (mask & 262144) != 0 ? orderSummaryState.orderNumberInfoLayoutVisible : isOrderNumberInfoLayoutVisible;
        String deliveryLabel2 = (mask & 524288) != 0 ? orderSummaryState.deliveryLabel : deliveryLabel;
        boolean usesQrCode2 = (mask & 1048576) != 0 ? orderSummaryState.usesQrCode : usesQrCode;
        String productType2 = (mask & 2097152) != 0 ? orderSummaryState.productType : productType;
        String standName2 = (mask & 4194304) != 0 ? orderSummaryState.standName : standName;
        String serviceType2 = (mask & 8388608) != 0 ? orderSummaryState.serviceType : serviceType;
        // Likewise, a null fulfillmentSlot with its bit clear passes through unchecked.
        String fulfillmentSlot2 = (mask & 16777216) != 0 ? orderSummaryState.fulfillmentSlot : fulfillmentSlot;
        boolean orderAhead2 = (mask & 33554432) != 0 ? orderSummaryState.orderAhead : orderAhead;
        // A kept list is carried over by reference, so the old and new states then share the same
        // list object.
        List<PurchasedExperienceItem> purchasedExperienceItems2 = (mask & 67108864) != 0 ? orderSummaryState.purchasedExperienceItems : purchasedExperienceItems;
        int experienceCarouselPosition2 = (mask & 134217728) != 0 ? orderSummaryState.experienceCarouselPosition : experienceCarouselPosition;
        // Same sharing rule for line items when bit 268435456 is set.
        List<OrderLineItem> orderLineItems2 = (mask & 268435456) != 0 ? orderSummaryState.orderLineItems : orderLineItems;
        OrderSummaryErrors error2 = (mask & 536870912) != 0 ? orderSummaryState.error : error;
        String serviceChargeDisplayText2 = (mask & 1073741824) != 0 ? orderSummaryState.serviceChargeDisplayText : serviceChargeDisplayText;
        // Testing Integer.MIN_VALUE reads bit 31, so any negative mask, including -1, keeps the
        // old serviceChargeLineVisible.
        boolean serviceChargeLineVisible2 = (mask & Integer.MIN_VALUE) != 0 ? orderSummaryState.serviceChargeLineVisible : serviceChargeLineVisible;
        // orderSummaryState must be non-null: even with mask 0, which reads none of its fields,
        // this call dereferences it. copy then repeats the null checks, so a required field whose
        // bit is clear and whose argument is null throws here.
        return orderSummaryState.copy(orderId2, orderState2, orderStateDisplayName2, orderStateDescription2, orderNumber2,
                totalQuantity2, subtotalAmount2, taxAmount2, tipAmount2, totalAmount2,
                serviceChargeAmount2, paymentMethodName2, qrCodeBitmap2, discountAmount2,
                promoCode2, emailAddress2, orderPlacedOn2, didRequestExperienceReceipt2,
                isOrderNumberInfoLayoutVisible2, deliveryLabel2, usesQrCode2, productType2,
                standName2, serviceType2, fulfillmentSlot2, orderAhead2, purchasedExperienceItems2,
                experienceCarouselPosition2, orderLineItems2, error2, serviceChargeDisplayText2,
                serviceChargeLineVisible2);
    }

    /**
     * Builds a new state purely from the arguments and reads none of this instance's fields, so
     * every value must be supplied; use copyWithDefaults to keep some of them.
     */
    public final OrderSummaryState copy(String orderId, String orderState, String orderStateDisplayName,
                                         String orderStateDescription, String orderNumber, String totalQuantity,
                                         String subtotalAmount, String taxAmount, String tipAmount,
                                         String totalAmount, String serviceChargeAmount, String paymentMethodName,
                                         Bitmap qrCodeBitmap, String discountAmount, String promoCode,
                                         String emailAddress, String orderPlacedOn, boolean didRequestExperienceReceipt,
                                         boolean isOrderNumberInfoLayoutVisible, String deliveryLabel, boolean usesQrCode,
                                         String productType, String standName, String serviceType, String fulfillmentSlot,
                                         boolean orderAhead, List<PurchasedExperienceItem> purchasedExperienceItems,
                                         int experienceCarouselPosition, List<OrderLineItem> orderLineItems,
                                         OrderSummaryErrors error, String serviceChargeDisplayText,
                                         boolean serviceChargeLineVisible) {
        // The same 24 references as the main constructor are checked here first, so a null fails
        // before construction starts; qrCodeBitmap and fulfillmentSlot are again unchecked.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderState, "orderState");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderStateDisplayName, "orderStateDisplayName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderStateDescription, "orderStateDescription");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(totalQuantity, "totalQuantity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subtotalAmount, "subtotalAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taxAmount, "taxAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tipAmount, "tipAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(totalAmount, "totalAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceChargeAmount, "serviceChargeAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentMethodName, "paymentMethodName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(discountAmount, "discountAmount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(promoCode, "promoCode");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderPlacedOn, "orderPlacedOn");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deliveryLabel, "deliveryLabel");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productType, "productType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(standName, "standName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(purchasedExperienceItems, "purchasedExperienceItems");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderLineItems, "orderLineItems");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceChargeDisplayText, "serviceChargeDisplayText");
        // Always a new object, even when every argument equals the current field.
        return new OrderSummaryState(orderId, orderState, orderStateDisplayName, orderStateDescription, orderNumber,
                totalQuantity, subtotalAmount, taxAmount, tipAmount, totalAmount,
                serviceChargeAmount, paymentMethodName, qrCodeBitmap, discountAmount, promoCode,
                emailAddress, orderPlacedOn, didRequestExperienceReceipt, isOrderNumberInfoLayoutVisible,
                deliveryLabel, usesQrCode, productType, standName, serviceType, fulfillmentSlot,
                orderAhead, purchasedExperienceItems, experienceCarouselPosition, orderLineItems,
                error, serviceChargeDisplayText, serviceChargeLineVisible);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once without reading any field.
        if (this != obj) {
            // A null obj or any other type fails instanceof and gives false; because the class is
            // final, no subclass can compare equal.
            if (obj instanceof OrderSummaryState) {
                OrderSummaryState other = (OrderSummaryState) obj;
                // Fields are compared in declaration order and the first mismatch drops out to
                // false; Intrinsics.areEqual treats two nulls as equal and otherwise calls equals
                // on the first value.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderId, (Object) other.orderId)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderState, (Object) other.orderState)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderStateDisplayName, (Object) other.orderStateDisplayName)) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderStateDescription, (Object) other.orderStateDescription)) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderNumber, (Object) other.orderNumber)) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.totalQuantity, (Object) other.totalQuantity)) {
                                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subtotalAmount, (Object) other.subtotalAmount)) {
                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.taxAmount, (Object) other.taxAmount)) {
                                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.tipAmount, (Object) other.tipAmount)) {
                                                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.totalAmount, (Object) other.totalAmount)) {
                                                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.serviceChargeAmount, (Object) other.serviceChargeAmount)) {
                                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.paymentMethodName, (Object) other.paymentMethodName)) {
                                                                // The bitmap is compared through
                                                                // Intrinsics.areEqual, so the result follows
                                                                // Bitmap's own equals.
                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(this.qrCodeBitmap, other.qrCodeBitmap)) {
                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.discountAmount, (Object) other.discountAmount)) {
                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.promoCode, (Object) other.promoCode)) {
                                                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.emailAddress, (Object) other.emailAddress)) {
                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderPlacedOn, (Object) other.orderPlacedOn)) {
                                                                                    // Booleans and the int position are compared with
                                                                                    // ==.
                                                                                    if (this.didRequestExperienceReceipt == other.didRequestExperienceReceipt) {
                                                                                        if (this.orderNumberInfoLayoutVisible == other.orderNumberInfoLayoutVisible) {
                                                                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.deliveryLabel, (Object) other.deliveryLabel)) {
                                                                                                if (this.usesQrCode == other.usesQrCode) {
                                                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.productType, (Object) other.productType)) {
                                                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.standName, (Object) other.standName)) {
                                                                                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.serviceType, (Object) other.serviceType)) {
                                                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.fulfillmentSlot, (Object) other.fulfillmentSlot)) {
                                                                                                                    if (this.orderAhead == other.orderAhead) {
                                                                                                                        // List equality follows the List contract, element
                                                                                                                        // by element in order, so the same items in another
                                                                                                                        // order make the states unequal.
                                                                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.purchasedExperienceItems, other.purchasedExperienceItems)) {
                                                                                                                            // The last five fields share one && condition, which
                                                                                                                            // stops evaluating at the first false.
                                                                                                                            if ((this.experienceCarouselPosition == other.experienceCarouselPosition) && (kotlin.jvm.internal.Intrinsics.areEqual(this.orderLineItems, other.orderLineItems)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) && (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.serviceChargeDisplayText, (Object) other.serviceChargeDisplayText)) && (this.serviceChargeLineVisible == other.serviceChargeLineVisible)) {
                                                                                                                                return true;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when obj is an OrderSummaryState but some field differs.
                return false;
            }
            // Reached when obj is null or not an OrderSummaryState.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderId = this.orderId;
        // Each step adds one field's hash to the running value and multiplies by 31, in the same
        // order equals compares, so equal states hash equally; a null field adds 0.
        int hash = orderId != null ? orderId.hashCode() : 0;
        int hash2 = hash * 31;
        String orderState = this.orderState;
        // Example: if orderId hashes to 65 and orderState to 66, the running value is 65 * 31 =
        // 2015, then (2015 + 66) * 31 = 64511.
        int hash3 = (hash2 + (orderState != null ? orderState.hashCode() : 0)) * 31;
        String orderStateDisplayName = this.orderStateDisplayName;
        int hash4 = (hash3 + (orderStateDisplayName != null ? orderStateDisplayName.hashCode() : 0)) * 31;
        String orderStateDescription = this.orderStateDescription;
        int hash5 = (hash4 + (orderStateDescription != null ? orderStateDescription.hashCode() : 0)) * 31;
        String orderNumber = this.orderNumber;
        int hash6 = (hash5 + (orderNumber != null ? orderNumber.hashCode() : 0)) * 31;
        String totalQuantity = this.totalQuantity;
        int hash7 = (hash6 + (totalQuantity != null ? totalQuantity.hashCode() : 0)) * 31;
        String subtotalAmount = this.subtotalAmount;
        int hash8 = (hash7 + (subtotalAmount != null ? subtotalAmount.hashCode() : 0)) * 31;
        String taxAmount = this.taxAmount;
        int hash9 = (hash8 + (taxAmount != null ? taxAmount.hashCode() : 0)) * 31;
        String tipAmount = this.tipAmount;
        int hash10 = (hash9 + (tipAmount != null ? tipAmount.hashCode() : 0)) * 31;
        String totalAmount = this.totalAmount;
        int hash11 = (hash10 + (totalAmount != null ? totalAmount.hashCode() : 0)) * 31;
        String serviceChargeAmount = this.serviceChargeAmount;
        int hash12 = (hash11 + (serviceChargeAmount != null ? serviceChargeAmount.hashCode() : 0)) * 31;
        String paymentMethodName = this.paymentMethodName;
        int hash13 = (hash12 + (paymentMethodName != null ? paymentMethodName.hashCode() : 0)) * 31;
        Bitmap qrCodeBitmap = this.qrCodeBitmap;
        int hash14 = (hash13 + (qrCodeBitmap != null ? qrCodeBitmap.hashCode() : 0)) * 31;
        String discountAmount = this.discountAmount;
        int hash15 = (hash14 + (discountAmount != null ? discountAmount.hashCode() : 0)) * 31;
        String promoCode = this.promoCode;
        int hash16 = (hash15 + (promoCode != null ? promoCode.hashCode() : 0)) * 31;
        String emailAddress = this.emailAddress;
        int hash17 = (hash16 + (emailAddress != null ? emailAddress.hashCode() : 0)) * 31;
        String orderPlacedOn = this.orderPlacedOn;
        int hash18 = (hash17 + (orderPlacedOn != null ? orderPlacedOn.hashCode() : 0)) * 31;
        boolean didRequestExperienceReceipt = this.didRequestExperienceReceipt;
        // Each boolean adds 1 for true and 0 for false before the next multiply.
        int hash19 = didRequestExperienceReceipt ? 1 : 0;
        int hash20 = (hash18 + hash19) * 31;
        boolean orderNumberInfoLayoutVisible = this.orderNumberInfoLayoutVisible;
        int hash21 = orderNumberInfoLayoutVisible ? 1 : 0;
        int hash22 = (hash20 + hash21) * 31;
        String deliveryLabel = this.deliveryLabel;
        int hash23 = (hash22 + (deliveryLabel != null ? deliveryLabel.hashCode() : 0)) * 31;
        boolean usesQrCode = this.usesQrCode;
        int hash24 = usesQrCode ? 1 : 0;
        int hash25 = (hash23 + hash24) * 31;
        String productType = this.productType;
        int hash26 = (hash25 + (productType != null ? productType.hashCode() : 0)) * 31;
        String standName = this.standName;
        int hash27 = (hash26 + (standName != null ? standName.hashCode() : 0)) * 31;
        String serviceType = this.serviceType;
        int hash28 = (hash27 + (serviceType != null ? serviceType.hashCode() : 0)) * 31;
        String fulfillmentSlot = this.fulfillmentSlot;
        int hash29 = (hash28 + (fulfillmentSlot != null ? fulfillmentSlot.hashCode() : 0)) * 31;
        boolean orderAhead = this.orderAhead;
        int hash30 = orderAhead ? 1 : 0;
        int hash31 = (hash29 + hash30) * 31;
        List<PurchasedExperienceItem> purchasedExperienceItems = this.purchasedExperienceItems;
        // Integer.hashCode returns the int itself, so a carousel position of 3 adds 3 to the
        // running sum.
        int hash32 = (((hash31 + (purchasedExperienceItems != null ? purchasedExperienceItems.hashCode() : 0)) * 31) + Integer.hashCode(this.experienceCarouselPosition)) * 31;
        List<OrderLineItem> orderLineItems = this.orderLineItems;
        int hash33 = (hash32 + (orderLineItems != null ? orderLineItems.hashCode() : 0)) * 31;
        OrderSummaryErrors orderSummaryErrors = this.error;
        int hash34 = (hash33 + (orderSummaryErrors != null ? orderSummaryErrors.hashCode() : 0)) * 31;
        String serviceChargeDisplayText = this.serviceChargeDisplayText;
        int hash35 = (hash34 + (serviceChargeDisplayText != null ? serviceChargeDisplayText.hashCode() : 0)) * 31;
        boolean serviceChargeLineVisible = this.serviceChargeLineVisible;
        int hash36 = serviceChargeLineVisible ? 1 : 0;
        // The last field is added with no trailing multiply by 31. Int overflow wraps silently, so
        // the result can be negative and never throws.
        int hash37 = hash35 + hash36;
        return hash37;
    }

    @Override
    public String toString() {
        // Starts with "State(" rather than the class name, prints null references as "null", and
        // labels the two visibility flags isOrderNumberInfoLayoutVisible and
        // isServiceChargeLineVisible instead of their field names.
        return "State(orderId=" + this.orderId + ", orderState=" + this.orderState +
                ", orderStateDisplayName=" + this.orderStateDisplayName +
                ", orderStateDescription=" + this.orderStateDescription +
                ", orderNumber=" + this.orderNumber + ", totalQuantity=" + this.totalQuantity +
                ", subtotalAmount=" + this.subtotalAmount + ", taxAmount=" + this.taxAmount +
                ", tipAmount=" + this.tipAmount + ", totalAmount=" + this.totalAmount +
                ", serviceChargeAmount=" + this.serviceChargeAmount +
                ", paymentMethodName=" + this.paymentMethodName + ", qrCodeBitmap=" + this.qrCodeBitmap +
                ", discountAmount=" + this.discountAmount + ", promoCode=" + this.promoCode +
                ", emailAddress=" + this.emailAddress + ", orderPlacedOn=" + this.orderPlacedOn +
                ", didRequestExperienceReceipt=" + this.didRequestExperienceReceipt +
                ", isOrderNumberInfoLayoutVisible=" + this.orderNumberInfoLayoutVisible +
                ", deliveryLabel=" + this.deliveryLabel + ", usesQrCode=" + this.usesQrCode +
                ", productType=" + this.productType + ", standName=" + this.standName +
                ", serviceType=" + this.serviceType + ", fulfillmentSlot=" + this.fulfillmentSlot +
                ", orderAhead=" + this.orderAhead + ", purchasedExperienceItems=" + this.purchasedExperienceItems +
                ", experienceCarouselPosition=" + this.experienceCarouselPosition + ", orderLineItems=" +
                this.orderLineItems + ", error=" + this.error + ", serviceChargeDisplayText=" +
                this.serviceChargeDisplayText + ", isServiceChargeLineVisible=" + this.serviceChargeLineVisible +
                ")";
    }
}
