/*
 * Supplies the SQL for a shared, reusable statement that deletes every row of the menu table;
 * nothing is bound before it runs.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MenuDeleteAllStatement extends SharedSQLiteStatement  {
    final MenuDaoImpl menuDao_Impl;

    MenuDeleteAllStatement(MenuDaoImpl menuDao_Impl, RoomDatabase database) {
        super(database);
        this.menuDao_Impl = menuDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM menu";
    }


}
