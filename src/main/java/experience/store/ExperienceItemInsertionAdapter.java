/*
 * Writes ExperienceItem entities into the experienceItem table with INSERT OR REPLACE, so a row
 * that collides on a unique constraint is removed and the new one takes its place. bind fills the
 * 26 placeholders in the same order as the column list in createQuery, each from one getter of the
 * entity. Missing values are bound as SQL NULL; text fields are bound as strings, counts as longs,
 * booleans as 1 or 0, and the two list fields go through Converters.joinStrings first.
 */
package experience.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynetor.vnorder.Converters;
import experience.model.ExperienceItem;

class ExperienceItemInsertionAdapter extends EntityInsertionAdapter<ExperienceItem> {
  final ExperienceItemDao_Impl dao;

  ExperienceItemInsertionAdapter(ExperienceItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The column order here fixes the placeholder indexes used in bind; adding or reordering a
    // column means changing both, or values land in the wrong columns.
    return "INSERT OR REPLACE INTO `experienceItem`(`id`,`eventUUID`,`value`,`valueType`,`expiresAt`,`inventoryCount`,`redemptionCount`,`itemType`,`itemCount`,`emailOps`,`name`,`description`,`availableAt`,`redemptionStartsAt`,`totalInventoryCreated`,`hiddenAt`,`redemptionType`,`shortDescription`,`organizationName`,`transferable`,`refundable`,`archivedAt`,`countdownSeconds`,`purchasable`,`groups`,`purchaseLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ExperienceItem value) {
    // Null values take bindNull rather than a typed bind; index 1 is the id column.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getEventUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEventUUID());
    }
    if (value.getValue() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getValue());
    }
    if (value.getValueType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getValueType());
    }
    if (value.getExpiresAt() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getExpiresAt());
    }
    // Numeric getters can return null, so they are checked first; a present count is widened to a
    // long, e.g. an inventory count of 5 binds as 5L.
    if (value.getInventoryCount() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getInventoryCount());
    }
    if (value.getRedemptionCount() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getRedemptionCount());
    }
    if (value.getItemType() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getItemType());
    }
    if (value.getItemCount() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getItemCount());
    }
    // emailOps is turned into a single string before binding; a null result from the converter is
    // stored as NULL.
    final String _tmp = Converters.joinStrings(value.getEmailOps());
    if (_tmp == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp);
    }
    if (value.getName() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getDescription());
    }
    if (value.getAvailableAt() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getAvailableAt());
    }
    if (value.getRedemptionStartsAt() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getRedemptionStartsAt());
    }
    if (value.getTotalInventoryCreated() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, value.getTotalInventoryCreated());
    }
    if (value.getHiddenAt() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getHiddenAt());
    }
    if (value.getRedemptionType() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getRedemptionType());
    }
    if (value.getShortDescription() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getShortDescription());
    }
    if (value.getOrganizationName() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getOrganizationName());
    }
    // Three-state boolean: true binds 1, false binds 0, and a missing value stays NULL rather than
    // defaulting to 0, so the stored column keeps that distinction.
    final Integer _tmp_1;
    if (value.getTransferable() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.getTransferable() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, _tmp_1);
    }
    final Integer _tmp_2;
    if (value.getRefundable() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.getRefundable() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindLong(21, _tmp_2);
    }
    if (value.getArchivedAt() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getArchivedAt());
    }
    if (value.getCountdownSeconds() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindLong(23, value.getCountdownSeconds());
    }
    // purchasable uses the same 1, 0 or NULL mapping as transferable and refundable.
    final Integer _tmp_3;
    if (value.getPurchasable() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.getPurchasable() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, _tmp_3);
    }
    // groups is joined the same way as emailOps into column 25.
    final String _tmp_4 = Converters.joinStrings(value.getGroups());
    if (_tmp_4 == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, _tmp_4);
    }
    // purchaseLimit, the last column, fills placeholder 26.
    if (value.getPurchaseLimit() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, value.getPurchaseLimit());
    }
  }
}
