/*
 * Lets Room delete ItemModifier entities from the metadata table one at a time by binding each
 * entity's uuid to the only placeholder of a keyed DELETE.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ItemModifier;

class MetadataDeletionAdapter extends EntityDeletionOrUpdateAdapter<ItemModifier> {
  final MetadataDaoImpl owner;

  MetadataDeletionAdapter(MetadataDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ItemModifier metadata) {
    // A null uuid becomes SQL NULL, and since the query compares with =, that call matches no row.
    if (metadata.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, metadata.getUuid());
    }
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `metadata` WHERE `uuid` = ?";
  }
}
