/*
 * Deletes Event entities one at a time by uuid, binding each entity's uuid into a shared DELETE
 * statement.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Event;

class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter<Event> {
  final EventDaoImpl dao;

  EventDeletionAdapter(EventDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With =, a null uuid bound below matches no row, so such an entity deletes nothing.
    return "DELETE FROM `event` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Event value) {
    if (value.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUuid());
    }
  }
}
