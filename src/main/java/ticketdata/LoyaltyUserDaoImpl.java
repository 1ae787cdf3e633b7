/*
 * Holds the Room database it was built with and implements no queries, matching the empty
 * LoyaltyUserDao interface.
 */
package ticketdata;

import androidx.room.RoomDatabase;

public final class LoyaltyUserDaoImpl implements LoyaltyUserDao {
  final RoomDatabase database;

  public LoyaltyUserDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }
}
