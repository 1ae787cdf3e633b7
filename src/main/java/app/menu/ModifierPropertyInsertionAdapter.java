/*
 * Writes ItemGroup entities into modifierProperty with INSERT OR REPLACE, binding seven values for
 * each entity.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ItemGroup;

import com.cynetor.vnorder.Converters;

class ModifierPropertyInsertionAdapter extends EntityInsertionAdapter<ItemGroup> {
  final ModifierPropertyDaoImpl dao;

  ModifierPropertyInsertionAdapter(ModifierPropertyDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Parameter positions follow this column list, so bind uses 1 for uuid through 7 for
    // toggleable; reordering either side shifts values into the wrong columns.
    return "INSERT OR REPLACE INTO `modifierProperty`(`uuid`,`modifierGroupUUID`,`secondaryPriceThresholdCount`,`sortOrder`,`defaults`,`featured`,`toggleable`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ItemGroup value) {
    // Every position is bound on each call, nulls included, because the statement is reused across
    // entities and an unbound position would keep the previous value.
    if (value.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUuid());
    }
    if (value.getModifierGroupUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getModifierGroupUUID());
    }
    // The two counts are nullable Integers bound as SQLite integers through bindLong, and null
    // becomes NULL; for example, a sortOrder of 3 is stored as 3.
    if (value.getSecondaryPriceThresholdCount() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.getSecondaryPriceThresholdCount());
    }
    if (value.getSortOrder() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.getSortOrder());
    }
    // Each list is flattened into one text column by Converters.joinStrings. When that returns
    // null, the column is stored as NULL.
    final String _tmp = Converters.joinStrings(value.getDefaults());
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp);
    }
    final String _tmp_1 = Converters.joinStrings(value.getFeatured());
    if (_tmp_1 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_1);
    }
    final String _tmp_2 = Converters.joinStrings(value.getToggleable());
    if (_tmp_2 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_2);
    }
  }
}
