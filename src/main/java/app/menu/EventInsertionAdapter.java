/*
 * Writes Event entities into the event table, replacing any row that conflicts on a unique key.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Event;

/**
 * Binds every Event field into one INSERT OR REPLACE, which runs once per entity.
 */
class EventInsertionAdapter extends EntityInsertionAdapter<Event> {
  final EventDaoImpl dao;

  EventInsertionAdapter(EventDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The column list fixes the parameter positions: uuid is 1, menuUUID is 2, and so on up to
    // visitingAbbreviation at 17, and bind must use the same numbers. OR REPLACE makes SQLite
    // delete a conflicting row before inserting, so saving an event again with an existing key
    // overwrites it.
    return "INSERT OR REPLACE INTO `event`(`uuid`,`menuUUID`,`name`,`date`,`displayDate`,`time`,`timeZone`,`timeZoneAbbreviation`,`description`,`shortDescription`,`specialEventText`,`homeName`,`homeCity`,`homeAbbreviation`,`visitingName`,`visitingCity`,`visitingAbbreviation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Event value) {
    // All 17 fields are nullable Strings, bound the same way: null becomes SQL NULL and anything
    // else becomes text. Every position is bound on each call because the statement is reused
    // across entities, and a skipped position would keep the previous entity's value.
    if (value.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUuid());
    }
    if (value.getMenuUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getMenuUUID());
    }
    if (value.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getName());
    }
    // For example, an Event with date null and time set gets NULL at position 4 and its time text
    // at position 6.
    if (value.getDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getDate());
    }
    if (value.getDisplayDate() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getDisplayDate());
    }
    if (value.getTime() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getTime());
    }
    if (value.getTimeZone() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.getTimeZone());
    }
    if (value.getTimeZoneAbbreviation() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getTimeZoneAbbreviation());
    }
    if (value.getDescription() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getDescription());
    }
    if (value.getShortDescription() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getShortDescription());
    }
    if (value.getSpecialEventText() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getSpecialEventText());
    }
    if (value.getHomeName() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.getHomeName());
    }
    if (value.getHomeCity() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.getHomeCity());
    }
    if (value.getHomeAbbreviation() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.getHomeAbbreviation());
    }
    if (value.getVisitingName() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.getVisitingName());
    }
    if (value.getVisitingCity() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.getVisitingCity());
    }
    if (value.getVisitingAbbreviation() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.getVisitingAbbreviation());
    }
  }
}
