package com.cynetor.vnpayment.protocol;

/**
 * The card the card-entry screen hands back: the card processor's nonce and what the user may see
 * of the card.
 */
public final class PaymentResult {
   private final String nonce;
   private final String cardType;
   private final String lastFour;
   private final String cardholderName;

   public PaymentResult(String nonce, String cardType, String lastFour, String cardholderName) {
      this.nonce = nonce;
      this.cardType = cardType;
      this.lastFour = lastFour;
      this.cardholderName = cardholderName;
   }

   public final String getNonce() {
      return this.nonce;
   }

   public final String getCardType() {
      return this.cardType;
   }

   public final String getLastFour() {
      return this.lastFour;
   }

   public final String getCardholderName() {
      return this.cardholderName;
   }
}
