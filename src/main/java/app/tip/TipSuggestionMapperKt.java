/*
 * Turns a list of cart OrderItem entries into TipSuggestionItem values one to one, keeping their
 * order and recording each entry's position as its index. Null fields on an OrderItem become 0
 * cents, an empty label or false, so every result holds concrete values.
 */
package app.tip;

import app.cart.model.OrderItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TipSuggestionMapperKt {
    public static final List<TipSuggestionItem> asTipSuggestionItems(List<OrderItem> $this$asTipSuggestionItems) {
        Intrinsics.checkParameterIsNotNull($this$asTipSuggestionItems, "$this$asTipSuggestionItems");
        // Sized to the input's size, or 10 if the input were not a Collection, so the list need
        // not regrow while filling.
        Collection collection = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) $this$asTipSuggestionItems, 10)));
        int index$iv = 0;
        Iterator iterator = $this$asTipSuggestionItems.iterator();
        while(iterator.hasNext()) {
            Object item$iv = iterator.next();
            // Positions start at 0 and count up; the check below throws once the count wraps past
            // Integer.MAX_VALUE into negatives.
            int index = index$iv++;
            // Index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            OrderItem it = (OrderItem)item$iv;
            Integer amountInCents = it.getAmountInCents();
            String displayText = it.getDisplayText();
            Boolean selected = it.isSelected();
            Boolean custom = it.isCustom();
            collection.add(new TipSuggestionItem(amountInCents != null ? amountInCents.intValue() : 0, displayText == null ? "" : displayText, selected != null ? selected.booleanValue() : false, custom != null ? custom.booleanValue() : false, index));
        }

        return (List)collection;
    }
}
