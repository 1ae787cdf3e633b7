/*
 * Immutable snapshot of the transfers screen: list rows, a loading flag and an error flag, with
 * value equality over all three. Kotlin default arguments are handled by the mask constructor and
 * copy$default. In both, each set bit in mask replaces the passed value, with a fixed default in
 * the constructor and with the source state's field in copy$default.
 */
package com.cynetor.vnorderui.myorders.transfer;

import java.util.List;

public final class MyTransfersState {
   private final boolean error;
   private final List<MyTransfersListItems> items;
   private final boolean isLoading;

   public MyTransfersState(List<? extends MyTransfersListItems> items, boolean isLoading, boolean error) {
      // Unchecked cast; the list is stored as given.
      this.items = (List<MyTransfersListItems>) items;
      this.isLoading = isLoading;
      this.error = error;
   }

   // Default-argument constructor: each set bit in mask selects the default for that parameter
   public MyTransfersState(List items, boolean isLoading, boolean error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Defaults are an empty list, loading true and error false. For example, mask 5 (bits 1 and
      // 4) keeps the passed isLoading but uses an empty list and error false.
      this((mask & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items, (mask & 2) != 0 ? true : isLoading, (mask & 4) != 0 ? false : error);
   }

   public MyTransfersState() {
      // Mask 7 sets all three bits, so a new state has empty items, loading true and no error; the
      // null list is never used.
      this(null, false, false, 7, null);
   }

   public static MyTransfersState copy$default(MyTransfersState state, List items, boolean isLoading, boolean error, int mask, Object unused) {
      // For example, mask 6 takes isLoading and error from state and only replaces items.
      return state.copy((mask & 1) != 0 ? state.items : items, (mask & 2) != 0 ? state.isLoading : isLoading, (mask & 4) != 0 ? state.error : error);
   }

   public final MyTransfersState copy(List<? extends MyTransfersListItems> items, boolean isLoading, boolean error) {
      return new MyTransfersState(items, isLoading, error);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MyTransfersState) {
            MyTransfersState state = (MyTransfersState)other;
            // areEqual is null-safe, so two states whose item lists are both null compare equal.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.items, state.items) && this.isLoading == state.isLoading && this.error == state.error) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final boolean getError() {
      return this.error;
   }

   public final List<MyTransfersListItems> getItems() {
      return this.items;
   }

   @Override
   public int hashCode() {
      List<MyTransfersListItems> items = this.items;
      // Null items hash as 0. Fields are folded with a 31 multiplier in the same order that equals
      // compares them.
      int result = (items != null ? items.hashCode() : 0) * 31;
      result = (result + (this.isLoading ? 1 : 0)) * 31;
      return result + (this.error ? 1 : 0);
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   @Override
   public String toString() {
      return "MyTransfersState(items=" + this.items + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
   }
}
