package com.cynetor.vnorderui.experience;

/**
 * Month entry for the event date list, holding its label text.
 */
public final class MonthItem {
    private final String month;

    public MonthItem(String month) {
        md.k_2.b(month, "month");
        this.month = month;
    }

    public final String getMonth() {
        return this.month;
    }
}
