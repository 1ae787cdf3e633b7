/*
 * Reads and writes MenuItem rows in the Room item table. deleteItems and insertItems each hand
 * their whole list to one Room adapter inside a transaction on the shared RoomDatabase. The three
 * reads bind one nullable key into a SELECT * filtered with IS and resolve each column index once.
 * They then copy every row into a new MenuItem field by field, passing the category-UUID and
 * images text through Converters. Each query frees its cursor and pooled statement in a finally
 * block, whether the mapping succeeds or throws.
 */
package app.menu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.menu.model.MenuItem;

import com.cynetor.vnorder.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the item table. Each write runs in its own transaction. Reads map every column of
 * a row onto a MenuItem and keep SQL NULL as Java null rather than a default value.
 */
public final class ItemDaoImpl implements ItemDao {
    /**
     * Shared Room handle: every method runs the suspending-transaction guard on it, the writes
     * open and close their transactions through it, and the reads run their queries on it.
     */
    private final RoomDatabase database;

    /**
     * Adapter that insertItems passes its whole list to; it is built in the constructor against
     * the same database.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Adapter whose handleMultiple call carries out deleteItems, processing each entity of the
     * given list.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteStatement;

    /**
     * Stores the database and builds each adapter and shared statement against it, passing this
     * DAO to each as well.
     */
    public ItemDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ItemInsertionAdapter(this, __db);
        this.updateAdapter = new ItemDeletionAdapter(this, __db);
        this.deleteAllStatement = new DeleteItemByUuidStatement(this, __db);
        this.deleteStatement = new DeleteAllItemsStatement(this, __db);
    }

    @Override
    public void deleteItems(List<MenuItem> items) {
        // Room's guard that fails fast when this blocking call is made inside a suspending
        // transaction; it runs before any transaction is begun here, so nothing is left open if it
        // throws.
        this.database.assertNotSuspendingTransaction();
        // All deletions share one transaction: for a list of three items, either all three are
        // applied or, if one of them throws, none are.
        this.database.beginTransaction();
        try {
            // The adapter runs its statement once per item; an empty list runs nothing and the
            // empty transaction still commits.
            this.updateAdapter.handleMultiple(items);
            // Only reached when handleMultiple returns normally; if it throws, this is skipped and
            // endTransaction rolls everything back.
            this.database.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is closed on every path, committing when marked
            // successful and rolling back otherwise, while any exception still reaches the caller.
            this.database.endTransaction();
        }
    }

    @Override
    public void insertItems(List<MenuItem> items) {
        this.database.assertNotSuspendingTransaction();
        // One transaction for the whole list, so a failure on any element also undoes the elements
        // already inserted by this call.
        this.database.beginTransaction();
        try {
            // The adapter binds and executes its insert statement for each element in list order.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            // Closes the transaction on every exit path; without it the connection would remain
            // inside an open transaction after a failed insert.
            this.database.endTransaction();
        }
    }

    @Override
    public List<MenuItem> getItemsByModifierGroupUuid(String modifierGroupUuid) {
        // IS, unlike =, treats NULL as equal to NULL, so passing null returns the items whose
        // modifierGroupUUID is NULL; with = a null key would match no rows at all.
        final String _sql = "SELECT * FROM item WHERE modifierGroupUUID IS ?";
        // Takes a statement with one bind slot from Room's pool; it has to be handed back with
        // release, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Null is bound through bindNull so that the IS comparison sees SQL NULL rather than a
        // string.
        if (modifierGroupUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, modifierGroupUuid);
        }
        // The guard comes after binding but before the query, so a call from inside a suspending
        // transaction fails before the database is read.
        this.database.assertNotSuspendingTransaction();
        // Everything after this call sits inside try, so the cursor and the statement are freed
        // even if a column lookup or the row mapping throws.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Column positions are looked up once before the loop rather than once per row;
            // getColumnIndexOrThrow fails at once if a column is missing, so a schema mismatch
            // never produces half-filled items.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMenuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
            final int _cursorIndexOfModifierGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupUUID");
            final int _cursorIndexOfItemCategoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUID");
            final int _cursorIndexOfItemCategoryUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUIDs");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfMarketingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingDescription");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriceInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInCents");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfOrderMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMaxCount");
            final int _cursorIndexOfIsAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlcohol");
            final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
            // getCount sizes the list to the number of matching rows up front, so adding each
            // mapped item never regrows the backing array.
            final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
            // Each row yields a fresh MenuItem; with no matching rows the loop never runs and an
            // empty list, not null, is returned.
            while (_cursor.moveToNext()) {
                final MenuItem _item;
                // Fields are filled one at a time through setters, so MenuItem needs a no-argument
                // constructor and a setter for each column read here.
                _item = new MenuItem();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _item.setUuid(_tmpUuid);
                final String _tmpMenuUuid;
                _tmpMenuUuid = _cursor.getString(_cursorIndexOfMenuUuid);
                _item.setMenuUuid(_tmpMenuUuid);
                final String _tmpModifierGroupUuid;
                _tmpModifierGroupUuid = _cursor.getString(_cursorIndexOfModifierGroupUuid);
                _item.setModifierGroupUuid(_tmpModifierGroupUuid);
                final String _tmpItemCategoryUuid;
                _tmpItemCategoryUuid = _cursor.getString(_cursorIndexOfItemCategoryUuid);
                _item.setItemCategoryUuid(_tmpItemCategoryUuid);
                final List<String> _tmpItemCategoryUuids;
                final String _tmp;
                // The raw text is passed to Converters.splitStrings exactly as read, with no null
                // check here, so how an empty or NULL column turns into a list is decided by
                // splitStrings.
                _tmp = _cursor.getString(_cursorIndexOfItemCategoryUuids);
                _tmpItemCategoryUuids = Converters.splitStrings(_tmp);
                _item.setItemCategoryUuids(_tmpItemCategoryUuids);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpMarketingDescription;
                _tmpMarketingDescription = _cursor.getString(_cursorIndexOfMarketingDescription);
                _item.setMarketingDescription(_tmpMarketingDescription);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final Integer _tmpPriceInCents;
                // isNull is checked before getInt so that a NULL price stays null and is kept
                // apart from a stored 0; a stored 1250 becomes Integer 1250.
                if (_cursor.isNull(_cursorIndexOfPriceInCents)) {
                    _tmpPriceInCents = null;
                } else {
                    _tmpPriceInCents = _cursor.getInt(_cursorIndexOfPriceInCents);
                }
                _item.setPriceInCents(_tmpPriceInCents);
                final String _tmpIngredients;
                _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
                _item.setIngredients(_tmpIngredients);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                // The images column is stored as text and decoded by Converters.decodeDetails.
                _item.setImages(Converters.decodeDetails(_tmp_1));
                final Integer _tmpOrderMaxCount;
                // Same NULL guard as the price: a NULL orderMaxCount reaches the item as null,
                // distinct from a stored 0.
                if (_cursor.isNull(_cursorIndexOfOrderMaxCount)) {
                    _tmpOrderMaxCount = null;
                } else {
                    _tmpOrderMaxCount = _cursor.getInt(_cursorIndexOfOrderMaxCount);
                }
                _item.setOrderMaxCount(_tmpOrderMaxCount);
                final Boolean _tmpIsAlcohol;
                final Integer _tmp_2;
                // Boolean columns are stored as integers, so the value is first read as a nullable
                // Integer using the same isNull guard.
                if (_cursor.isNull(_cursorIndexOfIsAlcohol)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlcohol);
                }
                // The Integer then maps to three outcomes: NULL gives null, 0 gives false, and any
                // other value, such as 1 or 5, gives true.
                if (_tmp_2 == null) {
                    _tmpIsAlcohol = null;
                } else {
                    _tmpIsAlcohol = _tmp_2 != 0;
                }
                _item.setIsAlcohol(_tmpIsAlcohol);
                final Boolean _tmpDeliveryFee;
                final Integer _tmp_3;
                // deliveryFee goes through the same integer-to-Boolean decoding, so it reaches the
                // item as a Boolean: 0 becomes false and 1 becomes true.
                if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryFee);
                }
                if (_tmp_3 == null) {
                    _tmpDeliveryFee = null;
                } else {
                    _tmpDeliveryFee = _tmp_3 != 0;
                }
                _item.setDeliveryFee(_tmpDeliveryFee);
                // Items are added in cursor order; the query has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(_item);
            }
            // The return sits inside try, so the finally below still runs before the caller
            // receives the list.
            return _result;
        } finally {
            // Both calls run on every exit path, including a failed column lookup or converter
            // call, so neither the cursor nor the pooled statement is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same bind, query and mapping sequence as getItemsByModifierGroupUuid, filtered on menuUUID
     * instead; a null menuUuid returns the items whose menuUUID is NULL.
     */
    @Override
    public List<MenuItem> getItemsByMenuUuid(String menuUuid) {
        final String _sql = "SELECT * FROM item WHERE menuUUID IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (menuUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, menuUuid);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Lookup is by column name, so reordering the table's columns does not affect this
            // mapping, but a renamed column throws here before any row is read.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMenuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
            final int _cursorIndexOfModifierGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupUUID");
            final int _cursorIndexOfItemCategoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUID");
            final int _cursorIndexOfItemCategoryUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUIDs");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfMarketingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingDescription");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriceInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInCents");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfOrderMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMaxCount");
            final int _cursorIndexOfIsAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlcohol");
            final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
            final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
            // If a Converters call throws on some row, the exception leaves the loop and no
            // partial list is returned; the finally still frees the cursor and the statement.
            while (_cursor.moveToNext()) {
                final MenuItem _item;
                _item = new MenuItem();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _item.setUuid(_tmpUuid);
                final String _tmpMenuUuid;
                _tmpMenuUuid = _cursor.getString(_cursorIndexOfMenuUuid);
                _item.setMenuUuid(_tmpMenuUuid);
                final String _tmpModifierGroupUuid;
                _tmpModifierGroupUuid = _cursor.getString(_cursorIndexOfModifierGroupUuid);
                _item.setModifierGroupUuid(_tmpModifierGroupUuid);
                final String _tmpItemCategoryUuid;
                _tmpItemCategoryUuid = _cursor.getString(_cursorIndexOfItemCategoryUuid);
                _item.setItemCategoryUuid(_tmpItemCategoryUuid);
                final List<String> _tmpItemCategoryUuids;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfItemCategoryUuids);
                _tmpItemCategoryUuids = Converters.splitStrings(_tmp);
                _item.setItemCategoryUuids(_tmpItemCategoryUuids);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpMarketingDescription;
                _tmpMarketingDescription = _cursor.getString(_cursorIndexOfMarketingDescription);
                _item.setMarketingDescription(_tmpMarketingDescription);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final Integer _tmpPriceInCents;
                if (_cursor.isNull(_cursorIndexOfPriceInCents)) {
                    _tmpPriceInCents = null;
                } else {
                    _tmpPriceInCents = _cursor.getInt(_cursorIndexOfPriceInCents);
                }
                _item.setPriceInCents(_tmpPriceInCents);
                final String _tmpIngredients;
                _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
                _item.setIngredients(_tmpIngredients);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                _item.setImages(Converters.decodeDetails(_tmp_1));
                final Integer _tmpOrderMaxCount;
                if (_cursor.isNull(_cursorIndexOfOrderMaxCount)) {
                    _tmpOrderMaxCount = null;
                } else {
                    _tmpOrderMaxCount = _cursor.getInt(_cursorIndexOfOrderMaxCount);
                }
                _item.setOrderMaxCount(_tmpOrderMaxCount);
                final Boolean _tmpIsAlcohol;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsAlcohol)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlcohol);
                }
                if (_tmp_2 == null) {
                    _tmpIsAlcohol = null;
                } else {
                    _tmpIsAlcohol = _tmp_2 != 0;
                }
                _item.setIsAlcohol(_tmpIsAlcohol);
                final Boolean _tmpDeliveryFee;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryFee);
                }
                if (_tmp_3 == null) {
                    _tmpDeliveryFee = null;
                } else {
                    _tmpDeliveryFee = _tmp_3 != 0;
                }
                _item.setDeliveryFee(_tmpDeliveryFee);
                _result.add(_item);
            }
            // A new ArrayList is built on each call, so callers can change it without affecting
            // the database or later results.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single item by uuid with the same column mapping as the list queries, but reads
     * at most one row.
     */
    @Override
    public MenuItem getItemByUuid(String uuid) {
        // IS again, so getItemByUuid(null) matches a row whose uuid is NULL if such a row exists.
        final String _sql = "SELECT * FROM item WHERE uuid IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMenuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
            final int _cursorIndexOfModifierGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupUUID");
            final int _cursorIndexOfItemCategoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUID");
            final int _cursorIndexOfItemCategoryUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCategoryUUIDs");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfMarketingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingDescription");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriceInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInCents");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfOrderMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMaxCount");
            final int _cursorIndexOfIsAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlcohol");
            final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
            final MenuItem _result;
            // moveToFirst is false on an empty result, which leads to null; if several rows share
            // the uuid, only the first one SQLite returns is mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new MenuItem();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final String _tmpMenuUuid;
                _tmpMenuUuid = _cursor.getString(_cursorIndexOfMenuUuid);
                _result.setMenuUuid(_tmpMenuUuid);
                final String _tmpModifierGroupUuid;
                _tmpModifierGroupUuid = _cursor.getString(_cursorIndexOfModifierGroupUuid);
                _result.setModifierGroupUuid(_tmpModifierGroupUuid);
                final String _tmpItemCategoryUuid;
                _tmpItemCategoryUuid = _cursor.getString(_cursorIndexOfItemCategoryUuid);
                _result.setItemCategoryUuid(_tmpItemCategoryUuid);
                final List<String> _tmpItemCategoryUuids;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfItemCategoryUuids);
                _tmpItemCategoryUuids = Converters.splitStrings(_tmp);
                _result.setItemCategoryUuids(_tmpItemCategoryUuids);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
                final String _tmpMarketingDescription;
                _tmpMarketingDescription = _cursor.getString(_cursorIndexOfMarketingDescription);
                _result.setMarketingDescription(_tmpMarketingDescription);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final Integer _tmpPriceInCents;
                if (_cursor.isNull(_cursorIndexOfPriceInCents)) {
                    _tmpPriceInCents = null;
                } else {
                    _tmpPriceInCents = _cursor.getInt(_cursorIndexOfPriceInCents);
                }
                _result.setPriceInCents(_tmpPriceInCents);
                final String _tmpIngredients;
                _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
                _result.setIngredients(_tmpIngredients);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                // Images go through the same decoder as in the list queries, so all three reads
                // give the same shape for a given row.
                _result.setImages(Converters.decodeDetails(_tmp_1));
                final Integer _tmpOrderMaxCount;
                if (_cursor.isNull(_cursorIndexOfOrderMaxCount)) {
                    _tmpOrderMaxCount = null;
                } else {
                    _tmpOrderMaxCount = _cursor.getInt(_cursorIndexOfOrderMaxCount);
                }
                _result.setOrderMaxCount(_tmpOrderMaxCount);
                final Boolean _tmpIsAlcohol;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsAlcohol)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlcohol);
                }
                if (_tmp_2 == null) {
                    _tmpIsAlcohol = null;
                } else {
                    _tmpIsAlcohol = _tmp_2 != 0;
                }
                _result.setIsAlcohol(_tmpIsAlcohol);
                final Boolean _tmpDeliveryFee;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryFee);
                }
                if (_tmp_3 == null) {
                    _tmpDeliveryFee = null;
                } else {
                    _tmpDeliveryFee = _tmp_3 != 0;
                }
                _result.setDeliveryFee(_tmpDeliveryFee);
            } else {
                // No matching row yields null rather than an exception, so callers must check the
                // result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
