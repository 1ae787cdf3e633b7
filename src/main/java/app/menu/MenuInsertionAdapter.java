/*
 * Writes a Menu into the menu table, replacing any conflicting row. createQuery gives the INSERT
 * OR REPLACE, and bind copies the entity's getters into the placeholders in the same order.
 * Strings bind as text, the tax rate as a double, the images through Converters.encodeDetails,
 * whole numbers as longs and Boolean flags as 1 or 0. Every null value, including a null result
 * from the encoder, binds SQL NULL.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Menu;
import com.cynetor.vnorder.Converters;

/**
 * Binds a Menu to the 19-placeholder insert. Each value's index must match its column's position
 * in the column list.
 */
class MenuInsertionAdapter extends EntityInsertionAdapter<Menu> {
    final MenuDaoImpl menuDao_Impl;

    MenuInsertionAdapter(MenuDaoImpl menuDao_Impl, RoomDatabase database) {
        super(database);
        this.menuDao_Impl = menuDao_Impl;
    }

    @Override
    public String createQuery() {
        // For example, uuid takes index 1, serviceType index 10 and usesQrCode index 19, so adding
        // a column needs a new ? and renumbered binds after it.
        return "INSERT OR REPLACE INTO `menu`(`uuid`,`standUUID`,`name`,`description`,`shortDescription`,`longDescription`,`taxRate`,`images`,`usageType`,`serviceType`,`serviceTypeDisplayName`,`hasAlcohol`,`alcoholLimit`,`alcoholLimitMessage`,`isAvailable`,`orderAhead`,`orderNow`,`maxOrderAmountInDollars`,`usesQrCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Menu entity) {
        // _tmp carries hasAlcohol as 1, 0 or null into the choice between bindLong and bindNull at
        // index 12.
        Integer _tmp;
        if (entity.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUuid());
        }
        if (entity.getStandUuid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getStandUuid());
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDescription());
        }
        if (entity.getShortDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getShortDescription());
        }
        if (entity.getLongDescription() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getLongDescription());
        }
        if (entity.getTaxRate() == null) {
            statement.bindNull(7);
        } else {
            // The Double is unboxed only after the null check, so a null rate binds NULL instead
            // of throwing.
            statement.bindDouble(7, entity.getTaxRate().doubleValue());
        }
        // The images value goes through Converters.encodeDetails and is stored as text; a null
        // result leaves the column NULL.
        String _tmp_1 = Converters.encodeDetails(entity.getImages());
        if (_tmp_1 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp_1);
        }
        if (entity.getUsageType() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getUsageType());
        }
        if (entity.getServiceType() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getServiceType());
        }
        if (entity.getServiceTypeDisplayName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getServiceTypeDisplayName());
        }


        // Boolean flags map TRUE to 1 and FALSE to 0, so hasAlcohol TRUE binds 1 at index 12; null
        // stays NULL instead of becoming 0, keeping an unset flag apart from false.
        if (entity.getHasAlcohol() == null) {
            _tmp = null;
        } else {
            _tmp = Integer.valueOf(entity.getHasAlcohol().booleanValue() ? 1 : 0);
        }
        if (_tmp == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, (long) _tmp.intValue());
        }
        if (entity.getAlcoholLimit() == null) {
            statement.bindNull(13);
        } else {
            // The Integer limit is widened to long for bindLong without changing its value.
            statement.bindLong(13, (long) entity.getAlcoholLimit().intValue());
        }
        if (entity.getAlcoholLimitMessage() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getAlcoholLimitMessage());
        }

        Integer _tmp_2;
        // This is the same Boolean to 1, 0 or NULL mapping as hasAlcohol, here for isAvailable at
        // index 15.
        if (entity.getIsAvailable() == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = Integer.valueOf(entity.getIsAvailable().booleanValue() ? 1 : 0);
        }
        if (_tmp_2 == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, (long) _tmp_2.intValue());
        }
        Integer _tmp_3;
        // orderAhead and orderNow follow the same pattern at indexes 16 and 17.
        if (entity.getOrderAhead() == null) {
            _tmp_3 = null;
        } else {
            _tmp_3 = Integer.valueOf(entity.getOrderAhead().booleanValue() ? 1 : 0);
        }
        if (_tmp_3 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, (long) _tmp_3.intValue());
        }
        Integer _tmp_4;
        if (entity.getOrderNow() == null) {
            _tmp_4 = null;
        } else {
            _tmp_4 = Integer.valueOf(entity.getOrderNow().booleanValue() ? 1 : 0);
        }
        if (_tmp_4 == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, (long) _tmp_4.intValue());
        }
        if (entity.getMaxOrderAmountInDollars() == null) {
            statement.bindNull(18);
        } else {
            // maxOrderAmountInDollars is an Integer read with intValue, so a value of 25 binds as
            // 25 with no fractional part.
            statement.bindLong(18, (long) entity.getMaxOrderAmountInDollars().intValue());
        }


        Integer _tmp_5;
        // usesQrCode binds last, at index 19, matching the final column in the query.
        if (entity.getUsesQrCode() == null) {
            _tmp_5 = null;
        } else {
            _tmp_5 = Integer.valueOf(entity.getUsesQrCode().booleanValue() ? 1 : 0);
        }
        if (_tmp_5 == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, (long) _tmp_5.intValue());
        }
    }
}
