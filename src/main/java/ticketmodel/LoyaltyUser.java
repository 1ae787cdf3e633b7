/*
 * Room entity for the loyalty table, keyed by externalUserId. The four NonNull fields are
 * required, while balance, source flag, loyalty name and uuid may be null.
 */
package ticketmodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The user's loyalty account as the `cynetor_ticket_db` cache keeps it. */
@Entity(tableName = "loyalty")
public final class LoyaltyUser {
   @NonNull
   @PrimaryKey
   public String externalUserId;
   @NonNull
   public String firstName;
   @NonNull
   public String lastName;
   @NonNull
   public String email;
   /**
    * A boxed Double, so a missing balance stays null rather than becoming zero, and the getter
    * returns it as is.
    */
   public Double loyaltyBalanceInCents;
   public Boolean isFromRoom;
   public String loyaltyName;
   public String loyaltyUserUUID;

   public Double getLoyaltyBalanceInCents() {
      return loyaltyBalanceInCents;
   }
}
