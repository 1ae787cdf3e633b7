/*
 * Immutable row of the payment_methods table holding one stored payment method. The token is the
 * primary key, stored in column "id", beside payment type, card type, last four and name. Equality
 * and hashing cover all five fields, so two instances read from the same row compare equal.
 */
package com.cynetor.vnpayment.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "payment_methods")
public final class PaymentMethod {

   /**
    * The token doubles as the row key, so inserting another method with the same token replaces
    * the existing row under the DAO's REPLACE strategy.
    */
   @ColumnInfo(name = "id")
   @PrimaryKey()
   private final String token;

   @ColumnInfo(name = "payment_type")
   private final String paymentType;

   @ColumnInfo(name = "card_type")
   private final String cardType;

   @ColumnInfo(name = "last_four")
   private final String lastFour;

   /**
    * With no column name given, this maps to a column named "name", which is the name the read
    * queries look up.
    */
   private final String name;

   public PaymentMethod(String token, String paymentType,
                        String cardType, String lastFour, String name) {
      // Only token and paymentType are checked, so a null for either throws at construction, while
      // cardType, lastFour and name may be null.
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter(paymentType, "paymentType");
      this.token = token;
      this.paymentType = paymentType;
      this.cardType = cardType;
      this.lastFour = lastFour;
      this.name = name;
   }

   public String getCardType() {
      return this.cardType;
   }

   public String getLastFour() {
      return this.lastFour;
   }

   public String getName() {
      return this.name;
   }

   public String getPaymentType() {
      return this.paymentType;
   }

   public String getToken() {
      return this.token;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PaymentMethod) {
            PaymentMethod that = (PaymentMethod)other;
            if (Intrinsics.areEqual((Object)this.token, (Object)that.token) && Intrinsics.areEqual((Object)this.paymentType, (Object)that.paymentType) && Intrinsics.areEqual((Object)this.cardType, (Object)that.cardType) && Intrinsics.areEqual((Object)this.lastFour, (Object)that.lastFour) && Intrinsics.areEqual((Object)this.name, (Object)that.name)) {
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
      String tokenValue = this.token;
      // Fields are folded in declaration order with multiplier 31 and null counted as 0, giving
      // 31^4*h(token) + 31^3*h(paymentType) + 31^2*h(cardType) + 31*h(lastFour) + h(name); with
      // only token set and its hash 1, the result is 923521.
      int result = 31 * (tokenValue != null ? tokenValue.hashCode() : 0) + (this.paymentType != null ? this.paymentType.hashCode() : 0);
      return 31 * (31 * (31 * result + (this.cardType != null ? this.cardType.hashCode() : 0)) + (this.lastFour != null ? this.lastFour.hashCode() : 0)) + (this.name != null ? this.name.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "PaymentMethod(token=" + this.token + ", paymentType=" + this.paymentType + ", cardType=" + this.cardType + ", lastFour=" + this.lastFour + ", name=" + this.name + ")";
   }
}
