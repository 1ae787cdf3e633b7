/*
 * Writes MenuItem objects into the item table for Room, one row per item. createQuery supplies the
 * upsert SQL, and bind fills its placeholders from the item's getters, turning each null field
 * into SQL NULL, list and image fields into text through Converters, and Boolean flags into
 * integers.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.MenuItem;
import com.cynetor.vnorder.Converters;

/**
 * Binds a MenuItem into the item table. The 15 placeholders follow the column order in
 * createQuery, so adding or moving a column means changing both.
 */
@SuppressWarnings("unchecked")
class ItemInsertionAdapter extends EntityInsertionAdapter<MenuItem> {
  final ItemDaoImpl itemDao;

  ItemInsertionAdapter(ItemDaoImpl itemDao, RoomDatabase database) {
    super(database);
    this.itemDao = itemDao;
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE drops any existing row that clashes on a unique key before writing this
    // one, so saving an item again overwrites it.
    return "INSERT OR REPLACE INTO `item`(`uuid`,`menuUUID`,`modifierGroupUUID`,`itemCategoryUUID`,`itemCategoryUUIDs`,`name`,`description`,`marketingDescription`,`category`,`priceInCents`,`ingredients`,`images`,`orderMaxCount`,`isAlcohol`,`deliveryFee`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MenuItem value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getMenuUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMenuUUID());
    }
    if (value.getModifierGroupUUID() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getModifierGroupUUID());
    }
    if (value.getItemCategoryUUID() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getItemCategoryUUID());
    }
    final String _tmp;
    // The category UUID list is flattened into a single text column by Converters.joinStrings; a
    // null result is stored as NULL.
    _tmp = Converters.joinStrings(value.getItemCategoryUUIDs());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
    if (value.getName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDescription());
    }
    if (value.getMarketingDescription() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getMarketingDescription());
    }
    if (value.getCategory() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getCategory());
    }
    if (value.getPriceInCents() == null) {
      stmt.bindNull(10);
    } else {
      // The price is stored as an integer, so an amount such as 1299 cents stays exact.
      stmt.bindLong(10, value.getPriceInCents());
    }
    if (value.getIngredients() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getIngredients());
    }
    final String _tmp_1;
    // Images go through Converters.encodeDetails into one text value, and a null result is bound
    // as NULL.
    _tmp_1 = Converters.encodeDetails(value.getImages());
    if (_tmp_1 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp_1);
    }
    if (value.getOrderMaxCount() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getOrderMaxCount());
    }
    final Integer _tmp_2;
    // Boolean flags become 1 or 0 while null stays NULL, so an unset flag is not read back as
    // false; for example TRUE binds 1 at slot 14.
    if (value.isAlcohol() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.isAlcohol() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, _tmp_2);
    }
    final Integer _tmp_3;
    // deliveryFee follows the same three-way mapping into slot 15.
    if (value.getDeliveryFee() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.getDeliveryFee() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, _tmp_3);
    }
  }
}
