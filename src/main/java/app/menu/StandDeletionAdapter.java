/*
 * Deletes Stand entities one at a time by uuid; bind fills the single placeholder from each entity
 * before Room runs the query.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Stand;

class StandDeletionAdapter extends EntityDeletionOrUpdateAdapter<Stand> {
    final StandDaoImpl standDao_Impl;

    StandDeletionAdapter(StandDaoImpl standDao_Impl, RoomDatabase database) {
        super(database);
        this.standDao_Impl = standDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `stand` WHERE `uuid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Stand entity) {
        // A null uuid binds NULL, which = never matches, so that stand deletes nothing.
        if (entity.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUuid());
        }
    }
}
