/*
 * Computes the figures an order screen shows from an OrderDetails: the item count, the subtotal,
 * tax and service-charge amounts, and an id, email and order number chosen by product type. Line
 * items are classed by their type string, and isExcludedFromSubtotal marks the tax, discount,
 * service_charge and delivery_fee lines, which the count and the subtotal skip. The tax and
 * service-charge helpers each read only the first line of their type. Every method is static and
 * keeps no state; a null line-item list gives 0, 0.0 or null instead of an exception, while a null
 * receiver fails the Kotlin parameter check.
 */
package app.order.display;

import app.cart.model.LineItem;
import app.cart.model.LineItemModifier;
import app.cart.model.OrderDetails;
import app.order.model.OrderType;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class OrderDisplayKt {
    /**
     * The type must match one of the four strings exactly and with the same case, so "Tax" or a
     * null type returns false and the line counts as a product line.
     */
    public static final boolean isExcludedFromSubtotal(LineItem $this$shouldExcludeFromSubtotal) {
        Intrinsics.checkParameterIsNotNull($this$shouldExcludeFromSubtotal, "$this$shouldExcludeFromSubtotal");
        return CollectionsKt.contains((Iterable<? extends String>) CollectionsKt.listOf(new String[]{"tax", "discount", "service_charge", "delivery_fee"}), $this$shouldExcludeFromSubtotal.getType());
    }

    /**
     * Adds up the quantities of product lines only; for example, a burger with quantity 2, fries
     * with a null quantity and a tax line give 2 + 1 + 0 = 3. A null or empty line-item list gives
     * 0.
     */
    public static final int orderQuantityForDisplay(OrderDetails $this$orderQuantityForDisplay) {
        int acc$iv;
        Intrinsics.checkParameterIsNotNull($this$orderQuantityForDisplay, "$this$orderQuantityForDisplay");
        Iterable $this$sumOf$iv = $this$orderQuantityForDisplay.getLineItems();
        int sum = 0;
        if ($this$sumOf$iv != null) {
            for (Object element$iv : $this$sumOf$iv) {
                LineItem lineItem = (LineItem) element$iv;
                if (!isExcludedFromSubtotal(lineItem)) {
                    Integer quantity = lineItem.getQuantity();
                    // A missing quantity counts as one item here, as it does in
                    // subtotalAmountForDisplay.
                    acc$iv = quantity != null ? quantity.intValue() : 1;
                } else {
                    // Excluded lines add nothing, so tax, discount or fee lines never raise the
                    // item count.
                    acc$iv = 0;
                }
                sum += acc$iv;
            }
            return sum;
        }
        return 0;
    }

    /**
     * Returns the price of the first service_charge line and ignores any later ones; it gives 0.0
     * when the list is null, when no such line exists, or when that line's price is null.
     */
    public static final double serviceChargeAmountForDisplay(OrderDetails $this$serviceChargeAmountForDisplay) {
        Object obj;
        Intrinsics.checkParameterIsNotNull($this$serviceChargeAmountForDisplay, "$this$serviceChargeAmountForDisplay");
        Iterable $this$firstOrNull$iv = $this$serviceChargeAmountForDisplay.getLineItems();
        if ($this$firstOrNull$iv != null) {
            Iterator it = $this$firstOrNull$iv.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object element$iv = it.next();
                if (Intrinsics.areEqual((Object) ((LineItem) element$iv).getType(), (Object) "service_charge")) {
                    obj = element$iv;
                    break;
                }
            }
            LineItem lineItem = (LineItem) obj;
            if (lineItem != null) {
                Double d = lineItem.getPrice();
                if (d != null) {
                    return d.doubleValue();
                }
            }
        }
        return 0.0d;
    }

    /**
     * Uses the same first-match lookup as serviceChargeAmountForDisplay but returns the line's
     * display text, and null in each case where no such line or list exists.
     */
    public static final String serviceChargeDisplayText(OrderDetails $this$serviceChargeDisplayText) {
        Object obj;
        Intrinsics.checkParameterIsNotNull($this$serviceChargeDisplayText, "$this$serviceChargeDisplayText");
        Iterable $this$firstOrNull$iv = $this$serviceChargeDisplayText.getLineItems();
        if ($this$firstOrNull$iv == null) {
            return null;
        }
        Iterator it = $this$firstOrNull$iv.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object element$iv = it.next();
            if (Intrinsics.areEqual((Object) ((LineItem) element$iv).getType(), (Object) "service_charge")) {
                obj = element$iv;
                break;
            }
        }
        LineItem it$iv = (LineItem) obj;
        if (it$iv != null) {
            return it$iv.getDisplayText();
        }
        return null;
    }

    /**
     * For each product line, adds (line price + the sum of all its modifier prices) × quantity,
     * with null prices counted as 0; for example, price 5.00 with modifiers 0.50 and 1.00 at
     * quantity 2 gives (5.00 + 1.50) × 2 = 13.00. Excluded lines add nothing, and a null list
     * gives 0.0.
     */
    public static final double subtotalAmountForDisplay(OrderDetails $this$subtotalAmountForDisplay) {
        double sum;
        double sum2;
        Intrinsics.checkParameterIsNotNull($this$subtotalAmountForDisplay, "$this$subtotalAmountForDisplay");
        Iterable $this$sumOf$iv = $this$subtotalAmountForDisplay.getLineItems();
        if ($this$sumOf$iv != null) {
            double sum4 = 0.0d;
            for (Object element$iv : $this$sumOf$iv) {
                LineItem lineItem = (LineItem) element$iv;
                if (!isExcludedFromSubtotal(lineItem)) {
                    Double amount = lineItem.getPrice();
                    double lineItemPrice = amount != null ? amount.doubleValue() : 0.0d;
                    List<List<LineItemModifier>> modifierGroups = lineItem.getModifierGroups();
                    // Flattening joins all modifier groups into one list, so how modifiers are
                    // split into groups does not change the total; a null group list means no
                    // modifier cost.
                    List<LineItemModifier> modifierList = modifierGroups != null ? CollectionsKt.flatten(modifierGroups) : null;
                    if (modifierList != null) {
                        double sum5 = 0.0d;
                        for (LineItemModifier modifier : modifierList) {
                            Double modifierPrice = modifier.getPrice();
                            sum5 += modifierPrice != null ? modifierPrice.doubleValue() : 0.0d;
                        }
                        sum = sum5;
                    } else {
                        sum = 0.0d;
                    }
                    // Modifier prices are added to the unit price before the multiplication below,
                    // so they scale with quantity too.
                    double itemTotal = lineItemPrice + sum;
                    Integer quantity = lineItem.getQuantity();
                    // A null quantity counts as 1 here, as in orderQuantityForDisplay.
                    // Summing doubles can leave binary rounding error, such as 0.1
                    // + 0.2 giving 0.30000000000000004.
                    sum4 += itemTotal * (quantity != null ? quantity.intValue() : 1);
                }
            }
            sum2 = sum4;
        } else {
            sum2 = 0.0d;
        }
        return sum2;
    }

    /**
     * Returns the price of the first "tax" line, or 0.0 when the list is null, no tax line exists,
     * or its price is null.
     */
    public static final double taxAmountForDisplay(OrderDetails $this$taxAmountForDisplay) {
        Object obj;
        Intrinsics.checkParameterIsNotNull($this$taxAmountForDisplay, "$this$taxAmountForDisplay");
        Iterable $this$firstOrNull$iv = $this$taxAmountForDisplay.getLineItems();
        if ($this$firstOrNull$iv != null) {
            Iterator it = $this$firstOrNull$iv.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object element$iv = it.next();
                if (Intrinsics.areEqual((Object) ((LineItem) element$iv).getType(), (Object) "tax")) {
                    obj = element$iv;
                    break;
                }
            }
            LineItem lineItem = (LineItem) obj;
            if (lineItem != null) {
                Double d = lineItem.getPrice();
                if (d != null) {
                    return d.doubleValue();
                }
            }
        }
        return 0.0d;
    }

    /**
     * Food and merchandise orders share the plain email address, while experience orders use the
     * experience email; any other product type, or a null one, gives null.
     */
    public static final String unifiedEmailAddress(OrderDetails $this$unifiedEmailAddress) {
        Intrinsics.checkParameterIsNotNull($this$unifiedEmailAddress, "$this$unifiedEmailAddress");
        String type2 = $this$unifiedEmailAddress.getProductType();
        if (Intrinsics.areEqual((Object) type2, (Object) OrderType.FOOD.getValue())) {
            return $this$unifiedEmailAddress.getEmailAddress();
        }
        if (Intrinsics.areEqual((Object) type2, (Object) OrderType.MERCHANDISE.getValue())) {
            return $this$unifiedEmailAddress.getEmailAddress();
        }
        if (Intrinsics.areEqual((Object) type2, (Object) OrderType.EXPERIENCE.getValue())) {
            return $this$unifiedEmailAddress.getExperienceEmailAddress();
        }
        return null;
    }

    /**
     * Returns id unless it is blank (empty or only whitespace), in which case it returns
     * alternateId without checking that value.
     */
    public static final String unifiedId(OrderDetails $this$unifiedId) {
        Intrinsics.checkParameterIsNotNull($this$unifiedId, "$this$unifiedId");
        if (StringsKt.isBlank((CharSequence) $this$unifiedId.getId())) {
            String id = $this$unifiedId.getAlternateId();
            return id;
        }
        String id2 = $this$unifiedId.getId();
        return id2;
    }

    /**
     * Uses the same product-type branching as unifiedEmailAddress: food and merchandise return the
     * plain order number, experience returns the experience order number, and any other type
     * returns null.
     */
    public static final String unifiedOrderNumber(OrderDetails $this$unifiedOrderNumber) {
        Intrinsics.checkParameterIsNotNull($this$unifiedOrderNumber, "$this$unifiedOrderNumber");
        String type = $this$unifiedOrderNumber.getProductType();
        if (Intrinsics.areEqual((Object) type, (Object) OrderType.FOOD.getValue())) {
            return $this$unifiedOrderNumber.getOrderNumber();
        }
        if (Intrinsics.areEqual((Object) type, (Object) OrderType.MERCHANDISE.getValue())) {
            return $this$unifiedOrderNumber.getOrderNumber();
        }
        if (Intrinsics.areEqual((Object) type, (Object) OrderType.EXPERIENCE.getValue())) {
            return $this$unifiedOrderNumber.getExperienceOrderNumber();
        }
        return null;
    }

    /**
     * True only when a service_charge line exists and its price is not exactly 0.0.
     */
    public static final boolean isServiceChargeLineVisible(OrderDetails $this$isServiceChargeLineVisible) {
        Object obj;
        Intrinsics.checkParameterIsNotNull($this$isServiceChargeLineVisible, "$this$isServiceChargeLineVisible");
        Iterable $this$firstOrNull$iv = $this$isServiceChargeLineVisible.getLineItems();
        LineItem line = null;
        if ($this$firstOrNull$iv != null) {
            Iterator it = $this$firstOrNull$iv.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object element$iv = it.next();
                if (Intrinsics.areEqual((Object) ((LineItem) element$iv).getType(), (Object) "service_charge")) {
                    obj = element$iv;
                    break;
                }
            }
            line = (LineItem) obj;
        }
        LineItem it2 = line;
        // areEqual(null, 0.0) is false, so a service charge line with a null price still counts as
        // visible.
        return it2 != null && !Intrinsics.areEqual(it2.getPrice(), 0.0d);
    }
}
