/*
 * Deletes Menu entities by uuid: Room runs this query for each entity, and bind supplies that
 * entity's uuid as the only parameter.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Menu;

class MenuDeletionAdapter extends EntityDeletionOrUpdateAdapter<Menu> {
    final MenuDaoImpl menuDao_Impl;

    MenuDeletionAdapter(MenuDaoImpl menuDao_Impl, RoomDatabase database) {
        super(database);
        this.menuDao_Impl = menuDao_Impl;
    }

    @Override
    public String createQuery() {
        // With =, an entity whose uuid is null binds NULL and so deletes no row.
        return "DELETE FROM `menu` WHERE `uuid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Menu entity) {
        if (entity.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUuid());
        }
    }
}
