package com.cynetor.vnorderui.stands;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.menu.model.Event;

/**
 * Sorts Event elements by label, with null labels first. Elements of other types throw
 * ClassCastException.
 */
public final class ItemLabelComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((Event)first).getLabel(), ((Event)second).getLabel());
   }
}
