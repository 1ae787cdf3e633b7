/*
 * Immutable holder for a category name. The constructor rejects a null name with an exception, so
 * getName never returns null.
 */
package com.cynetor.vnorderui.stands;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCategory {
   private final String name;

   public ItemCategory(String itemCategoryName) {
      Intrinsics.checkParameterIsNotNull(itemCategoryName, "itemCategoryName");
      this.name = itemCategoryName;
   }

   public final String getName() {
      return this.name;
   }
}
