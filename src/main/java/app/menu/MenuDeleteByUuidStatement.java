/*
 * Supplies the SQL for a shared, reusable statement that deletes menu rows by the uuid bound at
 * placeholder 1.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MenuDeleteByUuidStatement extends SharedSQLiteStatement {
    final MenuDaoImpl menuDao_Impl;

    MenuDeleteByUuidStatement(MenuDaoImpl menuDao_Impl, RoomDatabase database) {
        super(database);
        this.menuDao_Impl = menuDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // IS, unlike =, lets a bound null match rows whose uuid is NULL.
        return "DELETE FROM menu WHERE uuid IS ?";
    }
}
