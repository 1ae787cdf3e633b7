/*
 * Turns one Variant into the 23 positional parameters of an insert-or-replace into the variant
 * table. createQuery supplies the SQL and its column list, and bind fills each placeholder in that
 * same order. A getter that returns null is bound as SQL NULL, and any other value is bound as a
 * typed value. The Boolean modifier is stored as 1 or 0. The saleIds and sales fields are turned
 * into strings by Converters before binding.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Variant;
import com.cynetor.vnorder.Converters;

class VariantInsertionAdapter extends EntityInsertionAdapter<Variant> {
  final VariantDaoImpl dao;

  VariantInsertionAdapter(VariantDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a row that violates a uniqueness constraint is removed and replaced by this
    // one, instead of the insert failing. The column order here fixes the bind indexes: uuid is 1
    // and sales is 23, so adding a column means renumbering bind.
    return "INSERT OR REPLACE INTO `variant`(`uuid`,`itemUUID`,`name`,`categoryName`,`eventName`,`inventoryState`,`priceInCents`,`price`,`priceAfterThresholdInCents`,`defaultQuantity`,`modifier`,`productSKU`,`saleId`,`merchantId`,`saleIds`,`globalItemId`,`eventUUID`,`onHandQuantity`,`purchaseLimit`,`availableAt`,`expiresAt`,`redemptionStartsAt`,`sales`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Variant variant) {
    // Scratch locals: modifier holds the 1, 0 or NULL form of the Boolean, and encoded is reused
    // for both converter outputs.
    Integer modifier;
    String encoded;
    if (variant.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, variant.getUuid());
    }
    if (variant.getItemUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, variant.getItemUUID());
    }
    if (variant.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, variant.getName());
    }
    if (variant.getCategoryName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, variant.getCategoryName());
    }
    if (variant.getEventName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, variant.getEventName());
    }
    if (variant.getInventoryState() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, variant.getInventoryState());
    }
    if (variant.getPriceInCents() == null) {
      statement.bindNull(7);
    } else {
      // Integer-valued fields are narrowed through intValue and bound with bindLong, which widens
      // the int back to a 64-bit SQLite integer.
      statement.bindLong(7, variant.getPriceInCents().intValue());
    }
    if (variant.getPrice() == null) {
      statement.bindNull(8);
    } else {
      // price is bound as a REAL, separate from the integer cents columns at 7 and 9.
      statement.bindDouble(8, variant.getPrice().doubleValue());
    }
    if (variant.getPriceAfterThresholdInCents() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, variant.getPriceAfterThresholdInCents().intValue());
    }
    if (variant.getDefaultQuantity() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, variant.getDefaultQuantity().intValue());
    }
    // This three-way mapping keeps unknown distinct from false: null becomes NULL, true becomes 1
    // and false becomes 0.
    if (variant.getModifier() == null) {
      modifier = null;
    } else if (variant.getModifier().booleanValue()) {
      modifier = Integer.valueOf(1);
    } else {
      modifier = Integer.valueOf(0);
    }
    if (modifier == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, modifier.intValue());
    }
    if (variant.getProductSKU() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, variant.getProductSKU());
    }
    if (variant.getSaleId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, variant.getSaleId());
    }
    if (variant.getMerchantId() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, variant.getMerchantId());
    }
    // Only the converter's result is checked. If it returns null, NULL is bound at 15.
    encoded = Converters.joinStrings(variant.getSaleIds());
    if (encoded == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, encoded);
    }
    if (variant.getGlobalItemId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, variant.getGlobalItemId());
    }
    if (variant.getEventUUID() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, variant.getEventUUID());
    }
    if (variant.getOnHandQuantity() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, variant.getOnHandQuantity().intValue());
    }
    if (variant.getPurchaseLimit() == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, variant.getPurchaseLimit().intValue());
    }
    // Time fields are bound as the strings the Variant already holds, without parsing or
    // reformatting.
    if (variant.getAvailableAt() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, variant.getAvailableAt());
    }
    if (variant.getExpiresAt() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, variant.getExpiresAt());
    }
    if (variant.getRedemptionStartsAt() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, variant.getRedemptionStartsAt());
    }
    // encoded is overwritten here, but the saleIds text was already bound at 15, so reusing the
    // local does not affect it.
    encoded = Converters.encodeOptions(variant.getSales());
    if (encoded == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, encoded);
    }
  }
}
