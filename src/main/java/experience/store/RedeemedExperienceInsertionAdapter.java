/*
 * Writes RedeemedExperience entities into redeemedExperience with INSERT OR REPLACE, so a record
 * colliding on a unique constraint replaces the stored row. bind fills the seven placeholders in
 * column order, and missing values become SQL NULL.
 */
package experience.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import experience.model.RedeemedExperience;

class RedeemedExperienceInsertionAdapter extends EntityInsertionAdapter<RedeemedExperience> {
  final RedeemedExperienceDao_Impl dao;

  RedeemedExperienceInsertionAdapter(RedeemedExperienceDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `redeemedExperience`(`id`,`experienceOrderUUID`,`experienceUserItemId`,`countdownSeconds`,`startTimeMillis`,`endTimeMillis`,`experienceIsCompletelyRedeemed`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, RedeemedExperience value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getExperienceOrderUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getExperienceOrderUUID());
    }
    if (value.getExperienceUserItemId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getExperienceUserItemId());
    }
    // countdownSeconds is the only numeric column and is bound as a long.
    if (value.getCountdownSeconds() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getCountdownSeconds());
    }
    // Despite the millisecond names, both time values are bound as strings, so they are stored as
    // text exactly as the getters return them.
    if (value.getStartTimeMillis() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getStartTimeMillis());
    }
    if (value.getEndTimeMillis() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getEndTimeMillis());
    }
    // The completion flag maps true to 1, false to 0 and a missing value to NULL.
    final Integer _tmp;
    if (value.getExperienceIsCompletelyRedeemed() == null) {
      _tmp = null;
    } else {
      _tmp = value.getExperienceIsCompletelyRedeemed() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
  }
}
