/*
 * Writes a Stand into the stand table with INSERT OR REPLACE, so a row that conflicts on a key is
 * overwritten instead of rejected. bind fills the nine placeholders in column order. It binds six
 * strings directly, then serviceTypes, image and memberAffiliations as text through
 * Converters.encodeModifiers, encodeDetails and encodeSummary. A null value or encoder result
 * binds NULL.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Stand;
import com.cynetor.vnorder.Converters;

class StandInsertionAdapter extends EntityInsertionAdapter<Stand> {
    final StandDaoImpl standDao_Impl;

    StandInsertionAdapter(StandDaoImpl standDao_Impl, RoomDatabase database) {
        super(database);
        this.standDao_Impl = standDao_Impl;
    }

    @Override
    public String createQuery() {
        // Placeholder indexes in bind follow this column list, so serviceTypes is 7 and
        // memberAffiliations is 9; StandDaoImpl reads these columns back by name.
        return "INSERT OR REPLACE INTO `stand`(`uuid`,`name`,`section`,`alcoholLimitMessage`,`alcoholWarningMessage`,`productType`,`serviceTypes`,`image`,`memberAffiliations`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Stand entity) {
        if (entity.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUuid());
        }

        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }

        if (entity.getSection() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getSection());
        }

        if (entity.getAlcoholLimitMessage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getAlcoholLimitMessage());
        }

        if (entity.getAlcoholWarningMessage() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getAlcoholWarningMessage());
        }

        if (entity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProductType());
        }

        // This encoded string is what StandDaoImpl later passes to Converters.decodeModifiers when
        // reading stands back.
        String _tmp = Converters.encodeModifiers(entity.getServiceTypes());
        if (_tmp == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp);
        }

        String _tmp_1 = Converters.encodeDetails(entity.getImage());
        if (_tmp_1 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp_1);
        }

        // memberAffiliations is encoded last, matching the ninth column.
        String _tmp_2 = Converters.encodeSummary(entity.getMemberAffiliations());
        if (_tmp_2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmp_2);
        }
    }
}
