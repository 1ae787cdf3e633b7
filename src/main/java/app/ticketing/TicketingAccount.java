/*
 * Each account maps to one row keyed by its external id; every field is final and set only by the
 * constructor.
 */
package app.ticketing;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The user's ticketing account as the `cynetor_ticket_db` cache keeps it (one row). */
@Entity(tableName = "ticketing_account")
public final class TicketingAccount {
   /**
    * The primary key, so an external id can appear in at most one row.
    */
   @NonNull
   @PrimaryKey
   @ColumnInfo(name = "external_id")
   private final String externalId;
   @NonNull
   private final String email;
   private final String name;
   /**
    * Stored as a boolean column named is_sth and read back through isSth().
    */
   @ColumnInfo(name = "is_sth")
   private final boolean isSth;
   @ColumnInfo(name = "display_account_id")
   private final String displayAccountId;
   /**
    * Kept separately from displayAccountId, so the two ids may differ.
    */
   @ColumnInfo(name = "current_display_account_id")
   private final String currentDisplayAccountId;

   /**
    * Room has no setters for these final fields, so it builds rows through this constructor,
    * matching each parameter to its field by name. Renaming a parameter breaks that match.
    */
   public TicketingAccount(String externalId, String email, String name, boolean isSth, String displayAccountId, String currentDisplayAccountId) {
      this.externalId = externalId;
      this.email = email;
      this.name = name;
      this.isSth = isSth;
      this.displayAccountId = displayAccountId;
      this.currentDisplayAccountId = currentDisplayAccountId;
   }

   public final String getExternalId() {
      return this.externalId;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSth() {
      return this.isSth;
   }

   public final String getDisplayAccountId() {
      return this.displayAccountId;
   }

   public final String getCurrentDisplayAccountId() {
      return this.currentDisplayAccountId;
   }
}
