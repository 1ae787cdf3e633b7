/*
 * Writes UserItem entities into experienceUserItem with INSERT OR REPLACE, so an incoming row that
 * collides on a unique constraint replaces the stored one. bind fills the 13 placeholders in the
 * order of the column list, each from one getter. All 13 values are bound as text, and any missing
 * one as SQL NULL.
 */
package experience.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.UserItem;

class ExperienceUserItemInsertionAdapter extends EntityInsertionAdapter<UserItem> {
  final ExperienceUserItemDao_Impl dao;

  ExperienceUserItemInsertionAdapter(ExperienceUserItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The column order here fixes the placeholder indexes used in bind; changing one without the
    // other puts values into the wrong columns.
    return "INSERT OR REPLACE INTO `experienceUserItem`(`uuid`,`orderUUID`,`activeTransferUUID`,`createdAt`,`email`,`eventDate`,`itemID`,`name`,`phoneNumber`,`redemptionCode`,`state`,`usedAt`,`userUUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserItem value) {
    // Index 1 is uuid, the column the deletion adapter matches on.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getOrderUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getOrderUUID());
    }
    if (value.getActiveTransferUUID() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getActiveTransferUUID());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCreatedAt());
    }
    // Contact details such as email and phone number are stored as given, with no conversion.
    if (value.getEmail() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getEmail());
    }
    if (value.getEventDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getEventDate());
    }
    if (value.getItemID() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getItemID());
    }
    if (value.getName() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getName());
    }
    if (value.getPhoneNumber() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPhoneNumber());
    }
    if (value.getRedemptionCode() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getRedemptionCode());
    }
    if (value.getState() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getState());
    }
    // usedAt and the other timestamps are bound as plain strings; no date parsing happens here.
    if (value.getUsedAt() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getUsedAt());
    }
    if (value.getUserUUID() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getUserUUID());
    }
  }
}
