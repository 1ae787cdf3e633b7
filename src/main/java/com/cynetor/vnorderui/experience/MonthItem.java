/*
 * Row model holding one month label as given text; null is rejected at construction.
 */
package com.cynetor.vnorderui.experience;

public final class MonthItem {
    private final String month;

    public MonthItem(String month) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(month, "month");
        this.month = month;
    }

    public final String getMonth() {
        return this.month;
    }
}
