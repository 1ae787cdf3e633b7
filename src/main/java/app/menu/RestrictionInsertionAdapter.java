/*
 * Writes an OptionChoice into the restriction table with INSERT OR REPLACE, binding its seven
 * fields in the column order that createQuery lists.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.OptionChoice;

@SuppressWarnings("unchecked")
class RestrictionInsertionAdapter extends EntityInsertionAdapter<OptionChoice> {
  final RestrictionDaoImpl restrictionDao;

  RestrictionInsertionAdapter(RestrictionDaoImpl restrictionDao, RoomDatabase database) {
    super(database);
    this.restrictionDao = restrictionDao;
  }

  @Override
  public String createQuery() {
    // Placeholder positions 1 to 7 follow this column list, so reordering or adding a column means
    // changing bind to match.
    return "INSERT OR REPLACE INTO `restriction`(`uuid`,`metadataUUID`,`operator`,`errorMessage`,`maxValue`,`minValue`,`value`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, OptionChoice value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getMetadataUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMetadataUUID());
    }
    if (value.getOperator() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getOperator());
    }
    if (value.getErrorMessage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getErrorMessage());
    }
    // The numeric bounds and the value are bound as integers; a null stays NULL instead of
    // becoming 0, so an unset limit is not read as zero.
    if (value.getMaxValue() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getMaxValue());
    }
    if (value.getMinValue() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getMinValue());
    }
    if (value.getValue() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getValue());
    }
  }
}
