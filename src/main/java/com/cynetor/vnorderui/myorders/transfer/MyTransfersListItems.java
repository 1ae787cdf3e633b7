package com.cynetor.vnorderui.myorders.transfer;

import java.util.Date;

import kotlin.Metadata;

@Metadata(
   d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0006\u0007\b\u00a8\u0006\t",
   d2 = {"Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems;",
        "", "()V", "Empty", "Item", "Section", "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems$Item;",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems$Section;",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems$Empty;", "vnorderui_release"},
   mv = {1, 1, 15}
)
public abstract class MyTransfersListItems {
   private MyTransfersListItems() {
   }

   public MyTransfersListItems(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   public static final class Item extends MyTransfersListItems {
      private final String itemName;
      private final String state;
      private final String eventDate;
      private final Date expirationDate;
      private final String placedOnDate;
      private final String howToRedeem;
      private final boolean isCurrent;
      private final String redemptionType;
      private final String redemptionStartsAt;
      private final String expiresAt;
      private final String uuid;
      private final boolean isRedeemed;
      private final String orderUUID;
      private final int countdownSeconds;
      private final String usedAt;
      private final String imageUrl;

      public Item(String itemName, String state, String eventDate, Date expirationDate, String placedOnDate,
            String howToRedeem, boolean isCurrent, String redemptionType, String redemptionStartsAt, String expiresAt,
            String uuid, boolean isRedeemed, String orderUUID, int countdownSeconds, String usedAt, String imageUrl) {
         super(null);
         this.itemName = itemName;
         this.state = state;
         this.eventDate = eventDate;
         this.expirationDate = expirationDate;
         this.placedOnDate = placedOnDate;
         this.howToRedeem = howToRedeem;
         this.isCurrent = isCurrent;
         this.redemptionType = redemptionType;
         this.redemptionStartsAt = redemptionStartsAt;
         this.expiresAt = expiresAt;
         this.uuid = uuid;
         this.isRedeemed = isRedeemed;
         this.orderUUID = orderUUID;
         this.countdownSeconds = countdownSeconds;
         this.usedAt = usedAt;
         this.imageUrl = imageUrl;
      }

      public final int getCountdownSeconds() {
         return this.countdownSeconds;
      }

      public final String getEventDate() {
         return this.eventDate;
      }

      public final String getExpiresAt() {
         return this.expiresAt;
      }

      public final String getHowToRedeem() {
         return this.howToRedeem;
      }

      public final String getImageUrl() {
         return this.imageUrl;
      }

      public final String getItemName() {
         return this.itemName;
      }

      public final String getOrderUUID() {
         return this.orderUUID;
      }

      public final String getRedemptionStartsAt() {
         return this.redemptionStartsAt;
      }

      public final String getRedemptionType() {
         return this.redemptionType;
      }

      public final String getState() {
         return this.state;
      }

      public final String getUsedAt() {
         return this.usedAt;
      }

      public final String getUuid() {
         return this.uuid;
      }

      public final boolean isCurrent() {
         return this.isCurrent;
      }

      public final boolean isRedeemed() {
         return this.isRedeemed;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof Item) {
               Item item = (Item)other;
               if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.itemName, (Object)item.itemName) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.state, (Object)item.state)
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.eventDate, (Object)item.eventDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.expirationDate, item.expirationDate)
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.placedOnDate, (Object)item.placedOnDate) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.howToRedeem, (Object)item.howToRedeem)
                     && this.isCurrent == item.isCurrent && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.redemptionType, (Object)item.redemptionType)
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.redemptionStartsAt, (Object)item.redemptionStartsAt) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.expiresAt, (Object)item.expiresAt)
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.uuid, (Object)item.uuid) && this.isRedeemed == item.isRedeemed
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.orderUUID, (Object)item.orderUUID) && this.countdownSeconds == item.countdownSeconds
                     && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.usedAt, (Object)item.usedAt) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.imageUrl, (Object)item.imageUrl)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = (this.itemName != null ? this.itemName.hashCode() : 0) * 31;
         result = (result + (this.state != null ? this.state.hashCode() : 0)) * 31;
         result = (result + (this.eventDate != null ? this.eventDate.hashCode() : 0)) * 31;
         result = (result + (this.expirationDate != null ? this.expirationDate.hashCode() : 0)) * 31;
         result = (result + (this.placedOnDate != null ? this.placedOnDate.hashCode() : 0)) * 31;
         result = (result + (this.howToRedeem != null ? this.howToRedeem.hashCode() : 0)) * 31;
         result = (result + (this.isCurrent ? 1 : 0)) * 31;
         result = (result + (this.redemptionType != null ? this.redemptionType.hashCode() : 0)) * 31;
         result = (result + (this.redemptionStartsAt != null ? this.redemptionStartsAt.hashCode() : 0)) * 31;
         result = (result + (this.expiresAt != null ? this.expiresAt.hashCode() : 0)) * 31;
         result = (result + (this.uuid != null ? this.uuid.hashCode() : 0)) * 31;
         result = (result + (this.isRedeemed ? 1 : 0)) * 31;
         result = ((result + (this.orderUUID != null ? this.orderUUID.hashCode() : 0)) * 31 + Integer.hashCode(this.countdownSeconds)) * 31;
         result = (result + (this.usedAt != null ? this.usedAt.hashCode() : 0)) * 31;
         return result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "Item(itemName=" + this.itemName + ", state=" + this.state + ", eventDate=" + this.eventDate + ", expirationDate=" + this.expirationDate
               + ", placedOnDate=" + this.placedOnDate + ", howToRedeem=" + this.howToRedeem + ", isCurrent=" + this.isCurrent + ", redemptionType=" + this.redemptionType
               + ", redemptionStartsAt=" + this.redemptionStartsAt + ", expiresAt=" + this.expiresAt + ", uuid=" + this.uuid + ", isRedeemed=" + this.isRedeemed
               + ", orderUUID=" + this.orderUUID + ", countdownSeconds=" + this.countdownSeconds + ", usedAt=" + this.usedAt + ", imageUrl=" + this.imageUrl + ")";
      }
   }

   public static final class Section extends MyTransfersListItems {
      private final String sectionName;

      public Section(String sectionName) {
         super(null);
         this.sectionName = sectionName;
      }

      public final String getSectionName() {
         return this.sectionName;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof Section) {
               Section section = (Section)other;
               if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.sectionName, (Object)section.sectionName)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         String sectionName = this.sectionName;
         int result;
         if (sectionName != null) {
            result = sectionName.hashCode();
         } else {
            result = 0;
         }

         return result;
      }

      @Override
      public String toString() {
         return "Section(sectionName=" + this.sectionName + ")";
      }
   }

   public static final class Empty extends MyTransfersListItems {
      private final String description;

      public Empty(String description) {
         super(null);
         this.description = description;
      }

      public final String getDescription() {
         return this.description;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof Empty) {
               Empty empty = (Empty)other;
               if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.description, (Object)empty.description)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         String description = this.description;
         int result;
         if (description != null) {
            result = description.hashCode();
         } else {
            result = 0;
         }

         return result;
      }

      @Override
      public String toString() {
         return "Empty(description=" + this.description + ")";
      }
   }
}
