package com.ixmerex.fan.app.model;

import java.util.Comparator;

/**
 * Orders home cards by priority, lowest first; equal priorities by title.
 */
public class CardComparator implements Comparator<Card> {
    @Override
    public int compare(Card a, Card b) {
        int byPriority = Integer.compare(a.getPriority(), b.getPriority());
        if (byPriority != 0) {
            return byPriority;
        }
        return String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle()));
    }
}
