/*
 * Immutable value describing one tip choice: its amount in cents, its label, whether it is
 * selected or custom, and its position. equals, hashCode and toString cover all five fields. copy
 * and copyDefaults build changed instances instead of mutating one, and copyDefaults takes masked
 * fields from the source item.
 */
package app.tip;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

final public class TipSuggestionItem {
    private final int tipAmountInCents;
    private final String tipDisplayText;
    private final boolean tipSelected;
    private final boolean isTipCustom;
    /**
     * Position of the source entry in the list mapped by asTipSuggestionItems.
     */
    private final int index;

    public TipSuggestionItem(
        int tipAmountInCents,
        String tipDisplayText,
        boolean tipSelected,
        boolean isTipCustom,
        int index
    ) {
        // Rejects a null label up front with a Kotlin null-check exception, so tipDisplayText is
        // never null afterwards.
        Intrinsics.checkParameterIsNotNull(tipDisplayText, "tipDisplayText");
        this.tipAmountInCents = tipAmountInCents;
        this.tipDisplayText = tipDisplayText;
        this.tipSelected = tipSelected;
        this.isTipCustom = isTipCustom;
        this.index = index;
    }

    /**
     * Divides cents by 100 and formats with grouping and exactly two decimals using the default
     * locale's symbols. In an English locale, 123456 becomes "1,234.56" and 5 becomes "0.05".
     */
    public final String getFormattedAmount() {
        double d = (double)this.tipAmountInCents / 100.0;
        String formattedValue = new DecimalFormat("#,##0.00").format(d);
        Intrinsics.checkExpressionValueIsNotNull((Object) formattedValue, "numFormatter.format(doubleAmount)");
        return formattedValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getTipAmountInCents() {
        return this.tipAmountInCents;
    }

    public final String getTipDisplayText() {
        return this.tipDisplayText;
    }

    public final boolean isTipSelected() {
        return this.tipSelected;
    }

    public final boolean isTipCustom() {
        return this.isTipCustom;
    }

    /**
     * Builds the new instance from the given values alone; to change one field and keep the rest,
     * go through copyDefaults with a mask.
     */
    public final TipSuggestionItem copy(
        int tipAmountInCents,
        String tipDisplayText,
        boolean tipSelected,
        boolean isTipCustom,
        int index
    ) {
        Intrinsics.checkParameterIsNotNull(tipDisplayText, "tipDisplayText");
        return new TipSuggestionItem(
            tipAmountInCents,
            tipDisplayText,
            tipSelected,
            isTipCustom,
            index
        );
    }

    // Each set bit in mask makes the matching argument fall back to the item's own value.
    public static TipSuggestionItem copyDefaults(
        TipSuggestionItem item,
        int tipAmountInCents,
        String tipDisplayText,
        boolean tipSelected,
        boolean isTipCustom,
        int index,
        int mask,
        Object ignored
    ) {
        // Example: mask 27 (1+2+8+16) takes every field from item except tipSelected, so
        // copyDefaults(item, 0, "", true, false, 0, 27, null) yields a copy of item marked
        // selected.
        if ((mask & 1) != 0) {
            tipAmountInCents = item.tipAmountInCents;
        }

        if ((mask & 2) != 0) {
            tipDisplayText = item.tipDisplayText;
        }

        if ((mask & 4) != 0) {
            tipSelected = item.tipSelected;
        }

        if ((mask & 8) != 0) {
            isTipCustom = item.isTipCustom;
        }

        if ((mask & 16) != 0) {
            index = item.index;
        }

        return item.copy(tipAmountInCents, tipDisplayText, tipSelected, isTipCustom, index);
    }

    @Override
    public boolean equals(Object other) {

        // The same reference is equal at once; otherwise other must be a TipSuggestionItem whose
        // five fields all match, with the label compared by value.
        if (this != other) {
            if (other instanceof TipSuggestionItem) {
                TipSuggestionItem that = (TipSuggestionItem)other;
                if (this.tipAmountInCents != that.tipAmountInCents) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object) this.tipDisplayText, (Object) that.tipDisplayText)) {
                    return false;
                }

                if (this.tipSelected != that.tipSelected) {
                    return false;
                }

                if (this.isTipCustom != that.isTipCustom) {
                    return false;
                }

                if (this.index != that.index) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in each field with a multiplier of 31, booleans counting as 1 or 0, so items that
        // are equal under equals hash equally. For example, 100 cents, an empty label, both flags
        // false and index 0 give 100 * 31^4 = 92352100.
        int result = Integer.hashCode(tipAmountInCents);
        result *= 31;
        String tipDisplayText = this.tipDisplayText;
        result += (tipDisplayText != null ? tipDisplayText.hashCode() : 0);
        result *= 31;
        boolean tipSelected = this.tipSelected;
        // These steps leave isTipCustom equal to tipSelected, so this term is just the selected
        // flag as 1 or 0.
        boolean isTipCustom = tipSelected;
        if (tipSelected) {
            isTipCustom = true;
        }

        result += (isTipCustom ? 1 : 0);
        result *= 31;
        isTipCustom = this.isTipCustom;
        // Likewise, custom ends up equal to the isTipCustom field.
        boolean custom = isTipCustom;
        if (isTipCustom) {
            custom = true;
        }

        result += (custom ? 1 : 0);
        result *= 31;
        result += Integer.hashCode(index);
        return result;
    }

    @Override
    public String toString() {
        return "TipSuggestionItem(tipAmountInCents=" +
            tipAmountInCents +
            ", tipDisplayText=" +
            tipDisplayText +
            ", tipSelected=" +
            tipSelected +
            ", isTipCustom=" +
            isTipCustom +
            ", index=" +
            index +
            ")";
    }
}
