/*
 * Holds the one shared 3-to-4 migration that CyneTorDatabase's builder registers.
 */
package com.cynetor.vnticket;

import androidx.room.migration.Migration;

public final class TicketingMigrations {
   private static final Migration migration3To4;

   static {
      migration3To4 = new Migration3To4(3, 4);
   }

   public static final Migration getMigration3To4() {
      return migration3To4;
   }
}
