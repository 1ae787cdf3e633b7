/*
 * Maps one ItemModifier onto one INSERT OR REPLACE row of the metadata table. Its five string
 * fields are bound to placeholders 1 to 5 in the order the column list in createQuery gives, so
 * reordering either side must be done on both.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ItemModifier;

class MetadataInsertionAdapter extends EntityInsertionAdapter<ItemModifier> {
  final MetadataDaoImpl owner;

  MetadataInsertionAdapter(MetadataDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ItemModifier metadata) {
    // Any of the five fields may be absent; each absent one is written as SQL NULL instead of a
    // string.
    if (metadata.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, metadata.getUuid());
    }
    if (metadata.getItemUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, metadata.getItemUUID());
    }
    if (metadata.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, metadata.getName());
    }
    if (metadata.getDescription() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, metadata.getDescription());
    }
    if (metadata.getDataType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, metadata.getDataType());
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `metadata`(`uuid`,`itemUUID`,`name`,`description`,`dataType`) VALUES (?,?,?,?,?)";
  }
}
