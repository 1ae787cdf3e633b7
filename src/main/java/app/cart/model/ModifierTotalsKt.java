/*
 * Builds the display line for one cart entry: each chosen modifier is priced, labelled and summed,
 * and the result is handed to a callback rather than returned. For every modifier list,
 * collectModifiers fills a fresh set of group counters and findModifierAdjustment reads them, so a
 * modifier's price can shift once its group passes a threshold; counters never carry over between
 * lists. Labels are de-duplicated and joined with commas. The entry total is either the variant
 * price from VariantRules or the item price times quantity plus the modifier sum.
 */
package app.cart.model;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.menu.model.ItemGroup;
import app.menu.model.MenuItem;
import app.menu.model.ModifierGroup;
import app.menu.model.Variant;
import pricing.VariantRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifierTotalsKt {
    /**
     * Computes the item total in dollars and the modifier label text, then calls completion once
     * with a CartEntryDisplayItem; nothing is returned. Missing names become empty strings, and
     * missing prices or quantities count as zero.
     */
    public static final void getDisplayModifierTotals(CartEntry cartEntry, String eventUUID, boolean cartIsEmpty, boolean variantOption, boolean uiShsOnly, Function1<? super CartEntryDisplayItem, Unit> completion) {
        ArrayList<String> displayModifiers = new ArrayList<>();
        List<List<CartEntryModifier>> modifierLists = cartEntry.getModifierLists();
        int menuItemPriceInCents = 0;
        int modifierTotalInCents;
        if (modifierLists != null) {
            modifierTotalInCents = 0;
            for (List<CartEntryModifier> modifiersList : modifierLists) {
                // Counters start empty here for each modifier list and grow as each modifier below
                // is collected, so a modifier's adjustment can depend on the modifiers before it
                // in the same list.
                ArrayList<GroupThresholdCounter> groupCounts = new ArrayList<>();

                for (CartEntryModifier modifier : modifiersList) {
                    // Collection runs before findModifierAdjustment below, so this modifier's own
                    // variants are already counted when its price is adjusted.
                    collectModifiers(cartEntry, modifier, groupCounts);
                    MenuItem nameItem = modifier.getMenuItem();
                    String name = nameItem != null ? nameItem.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    MenuItem priceItem = modifier.getMenuItem();
                    Integer priceInCents = priceItem != null ? priceItem.getPriceInCents() : null;
                    int basePriceInCents = priceInCents != null ? priceInCents : 0;
                    MenuItem groupItem = modifier.getMenuItem();
                    String groupID = groupItem != null ? groupItem.getGroupID() : null;
                    if (groupID == null) {
                        groupID = "";
                    }
                    // Example: a base price of 100 cents with a group counter whose count exceeds
                    // its threshold count and whose after-threshold price is 25 gives 125; with no
                    // matching counter the adjustment is 0 and the price stays 100.
                    int adjustedPriceInCents = basePriceInCents + findModifierAdjustment(cartEntry, groupID, groupCounts);
                    Integer modifierQuantity = modifier.getQuantity();
                    int quantity = modifierQuantity != null ? modifierQuantity : 0;
                    // Adds the adjusted unit price times the modifier quantity, e.g. 125 cents x 2
                    // = 250; a null quantity adds nothing but still produces a label.
                    modifierTotalInCents += adjustedPriceInCents * quantity;
                    addFormattedLabel(displayModifiers, name, formatPriceDelta(adjustedPriceInCents), quantity);
                }

                for (GroupThresholdCounter counter : groupCounts) {
                    counter.remainingCount();
                    counter.getPriceInCentsAfterThreshold();
                }
            }
        } else {
            modifierTotalInCents = 0;
        }

        Integer entryQuantity = cartEntry.getQuantity();
        int quantity = entryQuantity != null ? entryQuantity : 0;
        double itemTotal;
        // When cartIsEmpty is set, the total comes only from the variant chosen by eventUUID and
        // VariantRules, so neither modifierTotalInCents nor the entry quantity is part of it; a
        // missing menu item or variant gives 0.0.
        if (cartIsEmpty) {
            MenuItem menuItem = cartEntry.getMenuItem();
            if (menuItem != null) {
                Variant variant = menuItem.findVariant(eventUUID);
                if (variant != null) {
                    itemTotal = VariantRules.calculatePrice(variant, variantOption, uiShsOnly);
                } else {
                    itemTotal = 0.0D;
                }
            } else {
                itemTotal = 0.0D;
            }
        } else {
            MenuItem menuItem = cartEntry.getMenuItem();
            if (menuItem != null) {
                Integer priceInCents = menuItem.getPriceInCents();
                if (priceInCents != null) {
                    menuItemPriceInCents = priceInCents;
                }
            }
            // Converts cents to dollars, multiplying only the item price by the entry quantity and
            // adding the modifier sum once. Example: 500 cents x 2 + 150 = 1150, giving 11.5.
            itemTotal = (menuItemPriceInCents * quantity + modifierTotalInCents) / 100.0;
        }

        // Labels keep the order in which the modifiers were seen, e.g. "Cheese +$0.50, 2 x Bacon
        // +$1.00".
        String formattedLabels = TextUtils.join(", ", displayModifiers);
        String cartEntryID = cartEntry.getCartEntryID();
        MenuItem menuItem = cartEntry.getMenuItem();
        String itemName = menuItem != null ? menuItem.getName() : null;

        completion.invoke(new CartEntryDisplayItem(cartEntryID, itemName != null ? itemName : "", quantity, formattedLabels, itemTotal));
    }

    // Counts, per thresholded modifier group, the variants of the modifier that belong to the group's items
    private static final void collectModifiers(CartEntry cartEntry, CartEntryModifier modifier, List<GroupThresholdCounter> groupCounts) {
        MenuItem menuItem = cartEntry.getMenuItem();
        if (menuItem != null) {
            List<ModifierGroup> modifierGroups = menuItem.getModifierGroups();
            if (modifierGroups != null) {
                for (ModifierGroup grp : modifierGroups) {
                    ItemGroup thresholdGroup = grp.getItemGroup();
                    // The threshold is read once per group and gates every merge below, so a group
                    // whose item group has a null threshold never gets a counter.
                    Integer threshold = thresholdGroup != null ? thresholdGroup.getThreshold() : null;
                    ItemGroup itemGroup = grp.getItemGroup();
                    if (itemGroup != null) {
                        List<MenuItem> items = itemGroup.getItems();
                        if (items != null) {
                            for (MenuItem item : items) {
                                MenuItem modifierItem = modifier.getMenuItem();
                                List<Variant> variants;
                                List<Variant> matchingVariants;
                                if (modifierItem != null && (variants = modifierItem.getVariants()) != null) {
                                    matchingVariants = new ArrayList<>();
                                    for (Variant variant : variants) {
                                        // A variant matches when its menu item ID equals this
                                        // group item's ID. Several group items can each match, and
                                        // each match is merged separately, so one modifier can
                                        // raise a group's count more than once.
                                        if (Objects.equals(variant.getMenuItemID(), item.getID())) {
                                            matchingVariants.add(variant);
                                        }
                                    }
                                } else {
                                    matchingVariants = null;
                                }

                                if (matchingVariants != null) {
                                    for (Variant v : matchingVariants) {
                                        Integer priceInCents = v.getPriceInCents();
                                        // A null variant price is treated as 0 cents.
                                        int addInCents = priceInCents != null ? priceInCents : 0;
                                        if (threshold != null) {
                                            mergeModifier(groupCounts, grp.getGroupID(), addInCents, threshold);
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

    /**
     * The first variant for a group creates a counter, passing its price, the threshold and 0.
     * Each later variant for that group only raises getCount by one and leaves the stored price
     * unchanged. Example: three matching variants yield a single counter whose count was raised
     * twice.
     */
    private static final void mergeModifier(List<GroupThresholdCounter> groupCounts, String groupID, int addInCents, int threshold) {
        GroupThresholdCounter match = null;
        for (GroupThresholdCounter counter : groupCounts) {
            if (Objects.equals(counter.getGroupID(), groupID)) {
                match = counter;
                break;
            }
        }

        if (match == null) {
            groupCounts.add(new GroupThresholdCounter(groupID, addInCents, threshold, 0));
        } else {
            match.setCount(match.getCount() + 1);
        }
    }

    /**
     * Returns the after-threshold price of the counter for groupID once its count is greater than
     * its threshold count, otherwise 0. A counter can only match on the modifier group whose ID
     * equals groupID, so every other group sees count 0 and is skipped.
     */
    private static final int findModifierAdjustment(CartEntry cartEntry, String groupID, List<GroupThresholdCounter> groupCounts) {
        MenuItem menuItem = cartEntry.getMenuItem();
        int adjustmentInCents = 0;
        if (menuItem != null) {
            List<ModifierGroup> modifierGroups = menuItem.getModifierGroups();
            if (modifierGroups != null) {
                for (ModifierGroup grp : modifierGroups) {
                    GroupThresholdCounter match = null;
                    for (GroupThresholdCounter counter : groupCounts) {
                        if (Objects.equals(groupID, grp.getGroupID()) && Objects.equals(counter.getGroupID(), grp.getGroupID())) {
                            match = counter;
                            break;
                        }
                    }

                    int count = match != null ? match.getCount() : 0;
                    int thresholdCount = match != null ? match.getThresholdCount() : 0;
                    // The test is strictly greater: with a threshold count of 2, a count of 2
                    // gives no adjustment and a count of 3 does. Without a match both values are
                    // 0, so this branch only runs when there is a match.
                    if (count > thresholdCount) {
                        if (match != null) {
                            adjustmentInCents = match.getPriceInCentsAfterThreshold();
                        }
                        return adjustmentInCents;
                    }
                }
            }
        }

        return adjustmentInCents;
    }

    /**
     * Quantities above 1 use the form "2 x Cheese +$0.50". Otherwise, or if that exact label is
     * already listed, the plain form "Cheese +$0.50" is tried. Either form is added only when it
     * is not already in the list.
     */
    private static final void addFormattedLabel(List<String> displayModifiers, String name, String addAmount, int quantity) {
        if (quantity > 1) {
            Object[] args = new Object[]{quantity, name, addAmount};
            String formatted = String.format("%s x %s%s", Arrays.copyOf(args, args.length));
            if (!displayModifiers.contains(formatted)) {
                Object[] labelArgs = new Object[]{quantity, name, addAmount};
                String label = String.format("%s x %s%s", Arrays.copyOf(labelArgs, labelArgs.length));
                displayModifiers.add(label);
                return;
            }
        }

        Object[] args = new Object[]{name, addAmount};
        String formatted = String.format("%s%s", Arrays.copyOf(args, args.length));
        if (!displayModifiers.contains(formatted)) {
            Object[] labelArgs = new Object[]{name, addAmount};
            String label = String.format("%s%s", Arrays.copyOf(labelArgs, labelArgs.length));
            displayModifiers.add(label);
        }
    }

    /**
     * Shows a positive cent amount as a US-dollar delta with a leading space and plus sign, e.g.
     * 125 gives " +$1.25". Zero and negative amounts give an empty string, so the label shows only
     * the name.
     */
    private static final String formatPriceDelta(int addAmount) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

        return addAmount > 0 ? " +" + formatter.format(addAmount / 100.0D) : "";
    }
}
