/*
 * Keeps the RoomDatabase it is built with; CustomerDao declares nothing to implement.
 */
package cart;

import androidx.room.RoomDatabase;

public final class CustomerDaoImpl implements CustomerDao {
  private final RoomDatabase database;

  public CustomerDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
