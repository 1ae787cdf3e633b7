/*
 * Tells Room's open helper how to build, tear down, open and check the SQLite schema used by
 * CyneTorDatabase_Impl. For a new file, RoomOpenHelper runs createAllTables and then onCreate. On
 * an upgrade it runs onPreMigrate, the registered migrations, validateMigration and onPostMigrate.
 * On each open it calls onOpen. The only shared state is the database field: onOpen hands it the
 * live connection, switches on foreign key enforcement and starts its invalidation tracker before
 * the open callbacks run.
 */
package com.cynetor.vnorder;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Describes the on-disk schema of CyneTorDatabase_Impl to Room. It says how to create and drop
 * every table, what runs on create, on open and around migrations, and how to confirm that a
 * migrated database matches the schema exactly. The table list lives in three places
 * (createAllTables, dropAllTables, validateMigration), and the identity hash is a fourth. All four
 * must change together.
 */
class CyneTorOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database this delegate serves. onCreate and onOpen read its callback list, and onOpen
     * installs the opened connection and the invalidation tracker on it. It is final, so one
     * delegate stays bound to one database instance and cannot be pointed at another after
     * construction.
     */
    final CyneTorDatabase_Impl database;

    /**
     * Binds the delegate to its database and records the schema version. RoomOpenHelper compares
     * that version with the file's stored user version to decide whether to create the schema,
     * upgrade it or open it as is.
     */
    CyneTorOpenHelperDelegate(CyneTorDatabase_Impl database,
            int version) {
        // The version is held by RoomOpenHelper.Delegate. Raising it makes Room treat an existing
        // file as an upgrade, which runs the migrations and then validateMigration instead of
        // going straight to onOpen.
        super(version);
        // Kept so that onCreate and onOpen, which Room calls later with only a connection, can
        // reach the database's callbacks and its setup methods.
        this.database = database;
    }

    /**
     * Runs only on a file that has no schema yet, inside the transaction Android's open helper
     * wraps around creation, so a failing statement leaves no half-built schema behind. These
     * statements are the reference shape that validateMigration checks against. A change to a
     * column's type, nullability or key, or to a foreign key or index, must be made here and in
     * validateMigration alike, or fresh installs and upgraded installs will end up with different
     * schemas.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Backticks quote each identifier, so names that are SQL keywords, such as order and group
        // further down, parse as plain names. uuid is a TEXT primary key with an explicit NOT
        // NULL, because SQLite accepts NULL in a primary key column that is not INTEGER PRIMARY
        // KEY. memberAffiliations is the only other NOT NULL column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stand` (`uuid` TEXT NOT NULL, `name` TEXT, `section` TEXT, `alcoholLimitMessage` TEXT, `alcoholWarningMessage` TEXT, `productType` TEXT, `serviceTypes` TEXT, `image` TEXT, `memberAffiliations` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // standUUID refers to a stand by value only. No FOREIGN KEY clause is declared, so SQLite
        // neither checks that the stand exists nor removes menus when a stand is deleted.
        // Flag-style columns such as hasAlcohol and usesQrCode are declared INTEGER, since SQLite
        // has no separate boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`uuid` TEXT NOT NULL, `standUUID` TEXT, `name` TEXT, `description` TEXT, `shortDescription` TEXT, `longDescription` TEXT, `taxRate` REAL, `images` TEXT, `usageType` TEXT, `serviceType` TEXT, `serviceTypeDisplayName` TEXT, `hasAlcohol` INTEGER, `alcoholLimit` INTEGER, `alcoholLimitMessage` TEXT, `isAvailable` INTEGER, `orderAhead` INTEGER, `orderNow` INTEGER, `maxOrderAmountInDollars` INTEGER, `usesQrCode` INTEGER, PRIMARY KEY(`uuid`))");
        // menuUUID links a category to a menu by value only. Deleting a menu leaves its category
        // rows in place, and SQLite accepts a menuUUID that matches no menu.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`uuid` TEXT NOT NULL, `menuUUID` TEXT, `name` TEXT, `categoryType` TEXT, `modifier` INTEGER, PRIMARY KEY(`uuid`))");
        // item is the parent table for modifierGroup below. Its own link columns (menuUUID,
        // modifierGroupUUID, itemCategoryUUID and itemCategoryUUIDs) carry no constraints.
        // priceInCents and deliveryFee are INTEGER, so they hold whole numbers rather than
        // fractions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`uuid` TEXT NOT NULL, `menuUUID` TEXT, `modifierGroupUUID` TEXT, `itemCategoryUUID` TEXT, `itemCategoryUUIDs` TEXT, `name` TEXT, `description` TEXT, `marketingDescription` TEXT, `category` TEXT, `priceInCents` INTEGER, `ingredients` TEXT, `images` TEXT, `orderMaxCount` INTEGER, `isAlcohol` INTEGER, `deliveryFee` INTEGER, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modifierGroup` (`uuid` TEXT NOT NULL, `itemUUID` TEXT, `min` INTEGER, `max` INTEGER, `requiresSelection` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`itemUUID`) REFERENCES `item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child side of the item foreign key, so that a cascading delete from item and
        // a lookup by itemUUID do not scan the whole table. The name is part of the schema:
        // validateMigration expects exactly this name on a non-unique index over itemUUID alone.
        _db.execSQL("CREATE  INDEX `index_modifierGroup_itemUUID` ON `modifierGroup` (`itemUUID`)");
        // This is the second link in a cascade chain. Deleting an item removes its modifierGroup
        // rows, and each of those deletions removes the matching modifierProperty rows here.
        // defaults, featured and toggleable are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modifierProperty` (`uuid` TEXT NOT NULL, `modifierGroupUUID` TEXT, `secondaryPriceThresholdCount` INTEGER, `sortOrder` INTEGER, `defaults` TEXT, `featured` TEXT, `toggleable` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`modifierGroupUUID`) REFERENCES `modifierGroup`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A non-unique index on the child column of the modifierGroup foreign key, for the same
        // reason as the modifierGroup index. Its name must match the one validateMigration
        // expects.
        _db.execSQL("CREATE  INDEX `index_modifierProperty_modifierGroupUUID` ON `modifierProperty` (`modifierGroupUUID`)");
        // variant holds both priceInCents as INTEGER and price as REAL, and it keeps saleIds and
        // sales each in a single TEXT column, so SQLite sees them as opaque strings. itemUUID has
        // no foreign key, so variants are not deleted when their item is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variant` (`uuid` TEXT NOT NULL, `itemUUID` TEXT, `name` TEXT, `categoryName` TEXT, `eventName` TEXT, `inventoryState` TEXT, `priceInCents` INTEGER, `price` REAL, `priceAfterThresholdInCents` INTEGER, `defaultQuantity` INTEGER, `modifier` INTEGER, `productSKU` TEXT, `saleId` TEXT, `merchantId` TEXT, `saleIds` TEXT, `globalItemId` TEXT, `eventUUID` TEXT, `onHandQuantity` INTEGER, `purchaseLimit` INTEGER, `availableAt` TEXT, `expiresAt` TEXT, `redemptionStartsAt` TEXT, `sales` TEXT, PRIMARY KEY(`uuid`))");
        // date, time, timeZone and displayDate are plain TEXT. SQLite therefore sorts and compares
        // them as strings, not as points in time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`uuid` TEXT NOT NULL, `menuUUID` TEXT, `name` TEXT, `date` TEXT, `displayDate` TEXT, `time` TEXT, `timeZone` TEXT, `timeZoneAbbreviation` TEXT, `description` TEXT, `shortDescription` TEXT, `specialEventText` TEXT, `homeName` TEXT, `homeCity` TEXT, `homeAbbreviation` TEXT, `visitingName` TEXT, `visitingCity` TEXT, `visitingAbbreviation` TEXT, PRIMARY KEY(`uuid`))");
        // metadata is the parent table for restriction. It has the same five columns as
        // experienceOrderMetadata further down, but the two are separate tables, and each has its
        // own child restriction table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`uuid` TEXT NOT NULL, `itemUUID` TEXT, `name` TEXT, `description` TEXT, `dataType` TEXT, PRIMARY KEY(`uuid`))");
        // Deleting a metadata row cascades to its restriction rows. maxValue, minValue and value
        // are INTEGER here, whereas experienceOrderRestriction declares minValue and value as
        // TEXT, so a row cannot be copied between the two tables without conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restriction` (`uuid` TEXT NOT NULL, `metadataUUID` TEXT, `operator` TEXT, `errorMessage` TEXT, `maxValue` INTEGER, `minValue` INTEGER, `value` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`metadataUUID`) REFERENCES `metadata`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes metadataUUID, the child column of the foreign key above. validateMigration
        // expects this exact name as a non-unique index.
        _db.execSQL("CREATE  INDEX `index_restriction_metadataUUID` ON `restriction` (`metadataUUID`)");
        // cart is the parent table for payment. lastName is NOT NULL while firstName and email may
        // be NULL, so any insert into cart has to supply a last name. orderUUID, menuUUID and
        // seatLocationUUID are unconstrained references.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`uuid` TEXT NOT NULL, `email` TEXT, `paymentMethodNonce` TEXT, `menuUUID` TEXT, `orderUUID` TEXT, `seatLocationUUID` TEXT, `fulfillmentDate` TEXT, `fulfillmentSlot` TEXT, `webOrder` INTEGER, `productType` TEXT, `firstName` TEXT, `lastName` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // cartUUID refers to a cart but has no foreign key. Unlike payment rows, cart entries
        // therefore stay in place when their cart is deleted unless they are removed separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartEntry` (`uuid` TEXT NOT NULL, `cartUUID` TEXT, `itemUUID` TEXT, `quantity` INTEGER, `itemID` TEXT, `saleID` TEXT, PRIMARY KEY(`uuid`))");
        // The primary key column uuid is declared third here. PRIMARY KEY names the column, and
        // validateMigration matches columns by name, so the position of uuid in the column list
        // changes neither the key nor the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartEntryAgeMetadata` (`name` TEXT, `value` TEXT, `uuid` TEXT NOT NULL, `cartEntryUUID` TEXT, PRIMARY KEY(`uuid`))");
        // Same layout as cartEntryAgeMetadata without the value column. It is linked to a cart
        // entry only by cartEntryUUID, which has no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartEntrySeatMetadata` (`name` TEXT, `uuid` TEXT NOT NULL, `cartEntryUUID` TEXT, PRIMARY KEY(`uuid`))");
        // Column for column the same as cartEntryAgeMetadata, but kept as its own table.
        // validateMigration reports it under a different model class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartEntryStringMetadata` (`name` TEXT, `value` TEXT, `uuid` TEXT NOT NULL, `cartEntryUUID` TEXT, PRIMARY KEY(`uuid`))");
        // quantity is INTEGER here, whereas lineItemModifier stores its quantity as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartEntryModifier` (`uuid` TEXT NOT NULL, `cartEntryUUID` TEXT, `itemUUID` TEXT, `quantity` INTEGER, PRIMARY KEY(`uuid`))");
        // seat is keyed by seatUUID rather than uuid. isSuite is INTEGER NOT NULL, so an insert
        // must give it a value. The remaining columns, including the standId and locationUUID
        // links, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seat` (`seatUUID` TEXT NOT NULL, `seat` TEXT, `row` TEXT, `sectionName` TEXT, `ordersSectionName` TEXT, `ordersSeatUUID` TEXT, `isSuite` INTEGER NOT NULL, `standId` TEXT, `locationUUID` TEXT, PRIMARY KEY(`seatUUID`))");
        // All five section columns are NOT NULL, including aisleIds, which is a single TEXT value.
        // validateMigration sets the not-null flag on each of the five to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`uuid` TEXT NOT NULL, `locationUUID` TEXT NOT NULL, `name` TEXT NOT NULL, `isSuite` INTEGER NOT NULL, `aisleIds` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Deleting a cart cascades to its payment rows. amountInCents is INTEGER, so an amount
        // such as 12.50 would be stored as 1250.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`uuid` TEXT NOT NULL, `cartUUID` TEXT, `paymentType` TEXT, `amountInCents` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`cartUUID`) REFERENCES `cart`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes cartUUID, the child column of the payment foreign key, so that the cascade from
        // cart can find payment rows without a full scan.
        _db.execSQL("CREATE  INDEX `index_payment_cartUUID` ON `payment` (`cartUUID`)");
        // order is an SQL keyword, so this table can only be named in quotes, as the backticks
        // here and in dropAllTables do. Besides the uuid key, id is also NOT NULL. Amounts appear
        // both as REAL (subtotal, taxRate, tip, total) and as INTEGER cents. experienceItems,
        // userItems and seat are each a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`uuid` TEXT NOT NULL, `id` TEXT NOT NULL, `userUUID` TEXT, `createdAt` TEXT, `canceledAt` TEXT, `completedAt` TEXT, `refundedAt` TEXT, `userRefundable` TEXT, `lastFour` TEXT, `creditCardType` TEXT, `itemCount` INTEGER, `productType` TEXT, `qrCodeData` TEXT, `serviceType` TEXT, `menuUUID` TEXT, `standUUID` TEXT, `standName` TEXT, `state` TEXT, `stateDescription` TEXT, `stateDisplayName` TEXT, `stateImage` TEXT, `stateInstructions` TEXT, `subtotal` REAL, `taxRate` REAL, `tip` REAL, `total` REAL, `totalAmountInCents` INTEGER, `taxAmountInCents` INTEGER, `userName` TEXT, `userEmail` TEXT, `usesQrCode` INTEGER, `fulfillmentDate` TEXT, `fulfillmentSlot` TEXT, `itemNames` TEXT, `orderName` TEXT, `quantity` INTEGER, `orderNumber` TEXT, `experienceItems` TEXT, `userItems` TEXT, `seat` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, PRIMARY KEY(`uuid`))");
        // inventoryCount is TEXT here, while experienceItem stores a column of the same name as
        // INTEGER. value is REAL here and TEXT in experienceItem.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orderItem` (`uuid` TEXT NOT NULL, `orderUUID` TEXT, `archivedAt` TEXT, `availableAt` TEXT, `eventUUID` TEXT, `expiresAt` TEXT, `groups` TEXT, `hiddenAt` TEXT, `inventoryCount` TEXT, `name` TEXT, `purchaseLimit` INTEGER, `redemptionCount` INTEGER, `redemptionStartsAt` TEXT, `redemptionType` TEXT, `refundable` INTEGER, `totalInventoryCreated` INTEGER, `transferable` INTEGER, `value` REAL, `valueType` TEXT, PRIMARY KEY(`uuid`))");
        // orderItemUUID links a global item to an order item by value only. No foreign key or
        // index is declared for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `globalItem` (`uuid` TEXT NOT NULL, `orderItemUUID` TEXT, `archivedAt` TEXT, `countdownSeconds` INTEGER, `description` TEXT, `emailOps` TEXT, `itemCount` INTEGER, `itemType` TEXT, `name` TEXT, `organizationName` TEXT, `shortDescription` TEXT, PRIMARY KEY(`uuid`))");
        // Deleting an order cascades to its lineItem rows. uuid, id and itemID are all NOT NULL.
        // parentLineItemUUID and reorderLineItemUUID name other line items without a constraint,
        // so deleting a line item leaves in place any rows that refer to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lineItem` (`uuid` TEXT NOT NULL, `id` TEXT NOT NULL, `itemID` TEXT NOT NULL, `orderUUID` TEXT, `lineItemName` TEXT, `lineItemSpecialType` TEXT, `itemUUID` TEXT, `productSKU` TEXT, `discountAmountInCents` INTEGER, `price` REAL, `paymentType` TEXT, `quantity` INTEGER, `rate` REAL, `tax` REAL, `totalAmountInCents` INTEGER, `taxAmountInCents` INTEGER, `parentLineItemUUID` TEXT, `reorderLineItemUUID` TEXT, `total` REAL, `eventUUID` TEXT, `expiresAt` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`orderUUID`) REFERENCES `order`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes orderUUID, the child column of the lineItem foreign key, so that deleting an
        // order finds its line items through the index.
        _db.execSQL("CREATE  INDEX `index_lineItem_orderUUID` ON `lineItem` (`orderUUID`)");
        // lineItemUUID is indexed but is not a foreign key. Deleting a lineItem, or the order
        // above it, therefore leaves its modifier rows in place unless they are deleted
        // separately. quantity is TEXT here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lineItemModifier` (`uuid` TEXT NOT NULL, `discountAmountInCents` INTEGER, `lineItemUUID` TEXT, `paymentType` TEXT, `productSKU` TEXT, `itemUUID` TEXT, `name` TEXT, `price` REAL, `quantity` TEXT, `tax` REAL, PRIMARY KEY(`uuid`))");
        // Speeds up looking up modifiers by line item. It is only an index and adds no constraint.
        _db.execSQL("CREATE  INDEX `index_lineItemModifier_lineItemUUID` ON `lineItemModifier` (`lineItemUUID`)");
        // defaultMerchant is a nullable INTEGER column, and nothing in the schema limits how many
        // rows may set it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `merchant` (`uuid` TEXT NOT NULL, `merchantAccountID` TEXT, `defaultMerchant` INTEGER, `name` TEXT, `organizationName` TEXT, `venueUUID` TEXT, PRIMARY KEY(`uuid`))");
        // globalItemID links an instruction to a global item by value only. url and webpUrl are
        // two separate TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `instruction` (`uuid` TEXT NOT NULL, `createdAt` TEXT, `description` TEXT, `globalItemID` TEXT, `imageType` TEXT, `updatedAt` TEXT, `url` TEXT, `webpUrl` TEXT, PRIMARY KEY(`uuid`))");
        // One row per uuid, carrying an orderUUID and a paymentType. It is indexed on orderUUID
        // below but has no foreign key to order, so deleting an order does not cascade here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `total` (`uuid` TEXT NOT NULL, `orderUUID` TEXT, `paymentType` TEXT, `taxAmountInCents` INTEGER, `totalAmountInCents` INTEGER, PRIMARY KEY(`uuid`))");
        // A plain lookup index on orderUUID. validateMigration expects it by this name, even
        // though no foreign key goes with it.
        _db.execSQL("CREATE  INDEX `index_total_orderUUID` ON `total` (`orderUUID`)");
        // Has the same thirteen columns as experienceUserItem. The two are separate tables, and
        // neither one constrains orderUUID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userItem` (`uuid` TEXT NOT NULL, `orderUUID` TEXT, `activeTransferUUID` TEXT, `createdAt` TEXT, `email` TEXT, `eventDate` TEXT, `itemID` TEXT, `name` TEXT, `phoneNumber` TEXT, `redemptionCode` TEXT, `state` TEXT, `usedAt` TEXT, `userUUID` TEXT, PRIMARY KEY(`uuid`))");
        // isSeasonTicketHolder is NOT NULL, so each row needs an explicit value for it.
        // preferredCreditCard is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userAttribute` (`uuid` TEXT NOT NULL, `preferredCreditCard` INTEGER, `isSeasonTicketHolder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The same column layout as userItem, stored as a separate table. validateMigration
        // reports it under its own model class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experienceUserItem` (`uuid` TEXT NOT NULL, `orderUUID` TEXT, `activeTransferUUID` TEXT, `createdAt` TEXT, `email` TEXT, `eventDate` TEXT, `itemID` TEXT, `name` TEXT, `phoneNumber` TEXT, `redemptionCode` TEXT, `state` TEXT, `usedAt` TEXT, `userUUID` TEXT, PRIMARY KEY(`uuid`))");
        // experienceOrderMetadata is the parent table for experienceOrderRestriction. Its columns
        // match those of metadata.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experienceOrderMetadata` (`uuid` TEXT NOT NULL, `itemUUID` TEXT, `name` TEXT, `description` TEXT, `dataType` TEXT, PRIMARY KEY(`uuid`))");
        // Deleting an experienceOrderMetadata row cascades to its restrictions. minValue and value
        // are TEXT here, unlike the INTEGER columns in restriction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experienceOrderRestriction` (`uuid` TEXT NOT NULL, `metadataUUID` TEXT, `operator` TEXT, `errorMessage` TEXT, `maxValue` INTEGER, `minValue` TEXT, `value` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`metadataUUID`) REFERENCES `experienceOrderMetadata`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes metadataUUID, the child column of the foreign key just above. validateMigration
        // expects this exact name.
        _db.execSQL("CREATE  INDEX `index_experienceOrderRestriction_metadataUUID` ON `experienceOrderRestriction` (`metadataUUID`)");
        // Keyed by a TEXT id instead of uuid, with 26 columns. Counts such as inventoryCount and
        // redemptionCount are INTEGER, while value and the timestamps are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experienceItem` (`id` TEXT NOT NULL, `eventUUID` TEXT, `value` TEXT, `valueType` TEXT, `expiresAt` TEXT, `inventoryCount` INTEGER, `redemptionCount` INTEGER, `itemType` TEXT, `itemCount` INTEGER, `emailOps` TEXT, `name` TEXT, `description` TEXT, `availableAt` TEXT, `redemptionStartsAt` TEXT, `totalInventoryCreated` INTEGER, `hiddenAt` TEXT, `redemptionType` TEXT, `shortDescription` TEXT, `organizationName` TEXT, `transferable` INTEGER, `refundable` INTEGER, `archivedAt` TEXT, `countdownSeconds` INTEGER, `purchasable` INTEGER, `groups` TEXT, `purchaseLimit` INTEGER, PRIMARY KEY(`id`))");
        // startTimeMillis and endTimeMillis are TEXT. SQLite therefore compares them as strings:
        // '900' sorts after '1000', because '9' is greater than '1'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `redeemedExperience` (`id` TEXT NOT NULL, `experienceOrderUUID` TEXT, `experienceUserItemId` TEXT, `countdownSeconds` INTEGER, `startTimeMillis` TEXT, `endTimeMillis` TEXT, `experienceIsCompletelyRedeemed` INTEGER, PRIMARY KEY(`id`))");
        // group is an SQL keyword and parses only because of the backticks. item_id and price are
        // TEXT. Column names mix snake case and camel case, and validateMigration expects them
        // exactly as written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variantSale` (`id` TEXT NOT NULL, `item_id` TEXT, `price` TEXT, `startsAt` TEXT, `group` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `endsAt` TEXT, PRIMARY KEY(`id`))");
        // item_id, recipient_email and created_at are NOT NULL. updated_at, accepted_at and
        // canceled_at may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marketplace_transfer` (`id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `recipient_email` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT, `accepted_at` TEXT, `canceled_at` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, which holds the schema identity hash. It is created
        // without backticks and is not among the tables that dropAllTables removes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running createAllTables
        // again overwrites the hash instead of adding a second row. RoomOpenHelper reads this row
        // when the file is opened and compares it with the hash it was built with. If the two
        // differ, the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b7fd0145e060dcb90cbfaf311ff331b')");
    }

    /**
     * Drops the 36 app tables in the same order createAllTables made them. Room uses this on its
     * destructive path and then calls createAllTables again. IF EXISTS lets it run on a file that
     * lacks some of the tables. Indexes go with their tables, so no DROP INDEX is needed.
     * room_master_table is left in place, and createAllTables later overwrites its hash row.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `stand`");
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `item`");
        _db.execSQL("DROP TABLE IF EXISTS `modifierGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `modifierProperty`");
        _db.execSQL("DROP TABLE IF EXISTS `variant`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `restriction`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `cartEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `cartEntryAgeMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `cartEntrySeatMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `cartEntryStringMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `cartEntryModifier`");
        _db.execSQL("DROP TABLE IF EXISTS `seat`");
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `payment`");
        // Quoted because order is an SQL keyword. Without the backticks, this statement would not
        // parse.
        _db.execSQL("DROP TABLE IF EXISTS `order`");
        _db.execSQL("DROP TABLE IF EXISTS `orderItem`");
        _db.execSQL("DROP TABLE IF EXISTS `globalItem`");
        _db.execSQL("DROP TABLE IF EXISTS `lineItem`");
        _db.execSQL("DROP TABLE IF EXISTS `lineItemModifier`");
        _db.execSQL("DROP TABLE IF EXISTS `merchant`");
        _db.execSQL("DROP TABLE IF EXISTS `instruction`");
        _db.execSQL("DROP TABLE IF EXISTS `total`");
        _db.execSQL("DROP TABLE IF EXISTS `userItem`");
        _db.execSQL("DROP TABLE IF EXISTS `userAttribute`");
        _db.execSQL("DROP TABLE IF EXISTS `experienceUserItem`");
        _db.execSQL("DROP TABLE IF EXISTS `experienceOrderMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `experienceOrderRestriction`");
        _db.execSQL("DROP TABLE IF EXISTS `experienceItem`");
        _db.execSQL("DROP TABLE IF EXISTS `redeemedExperience`");
        _db.execSQL("DROP TABLE IF EXISTS `variantSale`");
        // The last table dropped matches the last one created. A table added to createAllTables
        // but left out here would survive a destructive reset with its old shape, and CREATE TABLE
        // IF NOT EXISTS would then skip recreating it.
        _db.execSQL("DROP TABLE IF EXISTS `marketplace_transfer`");
    }

    /**
     * Runs after createAllTables on a newly created file. It only passes the event on to the
     * database's registered callbacks, in list order, each receiving the same connection.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // callbacks() is checked for null before use, so a database without a callback list simply
        // skips the loop.
        if (database.callbacks() != null) {
            // Indexing by position, with the size read once before the loop, calls the callbacks
            // in the order they appear in the list.
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    /**
     * Runs on each open, after any create or migration step. It connects the database object to
     * the open connection before the open callbacks can use it.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Handing over the connection first means the database already holds it when the
        // invalidation tracker and the open callbacks run.
        database.setDatabase(_db);
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's table invalidation tracking on this connection, after the connection is
        // installed and foreign keys are enabled.
        database.initInvalidationTracker(_db);
        // Callbacks run last. By then the connection is installed, foreign keys are enforced and
        // tracking has started.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    /**
     * Called before Room runs migrations. DBUtil.dropFtsSyncTriggers removes Room's FTS content
     * sync triggers so that a migration can rewrite the tables they watch. No table created here
     * is an FTS table, so on this schema it normally finds nothing to drop.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Called after the migrations and validateMigration have succeeded. It is empty, so nothing is
     * recreated after onPreMigrate.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * Runs after the migrations on an upgraded file and not on a freshly created one. A mismatch
     * between this method and createAllTables therefore only shows up during a real upgrade. For
     * each table, in creation order, it builds the expected TableInfo, reads the actual one from
     * SQLite and throws IllegalStateException with both descriptions at the first difference.
     * Tables after the failing one are not checked.
     */
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity is the column count. HashMap rounds 9 up to a 16-slot table
        // that holds 12 entries before resizing, so these nine puts cause no rehash. Keys are
        // column names, and map equality ignores insertion order, so the order of columns in the
        // real table does not affect the check.
        final HashMap<String, TableInfo.Column> _columnsstand = new HashMap<String, TableInfo.Column>(9);
        // TableInfo.Column takes the name, the declared type, the not-null flag and the primary
        // key position. Position 1 marks the first column of the primary key, and 0 marks a column
        // outside it. uuid has true and 1 because of its NOT NULL and PRIMARY KEY(`uuid`) in the
        // CREATE statement.
        _columnsstand.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        // false matches a column declared without NOT NULL. If a migration added this column as
        // NOT NULL, the flags would differ and validation would throw.
        _columnsstand.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsstand.put("section", new TableInfo.Column("section", "TEXT", false, 0));
        _columnsstand.put("alcoholLimitMessage", new TableInfo.Column("alcoholLimitMessage", "TEXT", false, 0));
        _columnsstand.put("alcoholWarningMessage", new TableInfo.Column("alcoholWarningMessage", "TEXT", false, 0));
        _columnsstand.put("productType", new TableInfo.Column("productType", "TEXT", false, 0));
        _columnsstand.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0));
        _columnsstand.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        // The only non-key column of stand checked as not null, mirroring memberAffiliations TEXT
        // NOT NULL.
        _columnsstand.put("memberAffiliations", new TableInfo.Column("memberAffiliations", "TEXT", true, 0));
        // An empty expected set means the table must have no foreign keys at all. A migration that
        // added one would fail the equality check just as one that dropped one would.
        final HashSet<TableInfo.ForeignKey> _foreignKeysstand = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, no indexes are expected on stand, so an extra index left behind by a migration
        // would fail the check.
        final HashSet<TableInfo.Index> _indicesstand = new HashSet<TableInfo.Index>(0);
        // The expected description of the table, built from its name and the three collections
        // above.
        final TableInfo _infostand = new TableInfo("stand", _columnsstand, _foreignKeysstand, _indicesstand);
        final TableInfo _existingstand = TableInfo.read(_db, "stand");
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indexes. Any single difference raises the exception below and stops the upgrade.
        if (!_infostand.equals(_existingstand)) {
            // The message names the table and its model class, then prints the expected and found
            // descriptions side by side, which shows which column, key or index the migration left
            // different.
            throw new IllegalStateException("Migration didn't properly handle stand(com.cynetor.vnorder.stands.model.Stand).\n"
                    + " Expected:\n" + _infostand + "\n"
                    + " Found:\n" + _existingstand);
        }
        // Checks menu with the same 19 columns as its CREATE statement, with no foreign keys or
        // indexes expected.
        final HashMap<String, TableInfo.Column> _columnsmenu = new HashMap<String, TableInfo.Column>(19);
        _columnsmenu.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsmenu.put("standUUID", new TableInfo.Column("standUUID", "TEXT", false, 0));
        _columnsmenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsmenu.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsmenu.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0));
        _columnsmenu.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0));
        _columnsmenu.put("taxRate", new TableInfo.Column("taxRate", "REAL", false, 0));
        _columnsmenu.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsmenu.put("usageType", new TableInfo.Column("usageType", "TEXT", false, 0));
        _columnsmenu.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0));
        _columnsmenu.put("serviceTypeDisplayName", new TableInfo.Column("serviceTypeDisplayName", "TEXT", false, 0));
        _columnsmenu.put("hasAlcohol", new TableInfo.Column("hasAlcohol", "INTEGER", false, 0));
        _columnsmenu.put("alcoholLimit", new TableInfo.Column("alcoholLimit", "INTEGER", false, 0));
        _columnsmenu.put("alcoholLimitMessage", new TableInfo.Column("alcoholLimitMessage", "TEXT", false, 0));
        _columnsmenu.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", false, 0));
        _columnsmenu.put("orderAhead", new TableInfo.Column("orderAhead", "INTEGER", false, 0));
        _columnsmenu.put("orderNow", new TableInfo.Column("orderNow", "INTEGER", false, 0));
        _columnsmenu.put("maxOrderAmountInDollars", new TableInfo.Column("maxOrderAmountInDollars", "INTEGER", false, 0));
        _columnsmenu.put("usesQrCode", new TableInfo.Column("usesQrCode", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysmenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesmenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infomenu = new TableInfo("menu", _columnsmenu, _foreignKeysmenu, _indicesmenu);
        final TableInfo _existingmenu = TableInfo.read(_db, "menu");
        if (!_infomenu.equals(_existingmenu)) {
            throw new IllegalStateException("Migration didn't properly handle menu(com.cynetor.vnorder.stands.model.Menu).\n"
                    + " Expected:\n" + _infomenu + "\n"
                    + " Found:\n" + _existingmenu);
        }
        // category is checked with five columns, and only uuid is flagged not null.
        final HashMap<String, TableInfo.Column> _columnscategory = new HashMap<String, TableInfo.Column>(5);
        _columnscategory.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscategory.put("menuUUID", new TableInfo.Column("menuUUID", "TEXT", false, 0));
        _columnscategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnscategory.put("categoryType", new TableInfo.Column("categoryType", "TEXT", false, 0));
        _columnscategory.put("modifier", new TableInfo.Column("modifier", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocategory = new TableInfo("category", _columnscategory, _foreignKeyscategory, _indicescategory);
        final TableInfo _existingcategory = TableInfo.read(_db, "category");
        if (!_infocategory.equals(_existingcategory)) {
            throw new IllegalStateException("Migration didn't properly handle category(com.cynetor.vnorder.stands.model.Category).\n"
                    + " Expected:\n" + _infocategory + "\n"
                    + " Found:\n" + _existingcategory);
        }
        // item declares no foreign keys even though modifierGroup points at it. A foreign key is
        // described only on the child table that declares it.
        final HashMap<String, TableInfo.Column> _columnsitem = new HashMap<String, TableInfo.Column>(15);
        _columnsitem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsitem.put("menuUUID", new TableInfo.Column("menuUUID", "TEXT", false, 0));
        _columnsitem.put("modifierGroupUUID", new TableInfo.Column("modifierGroupUUID", "TEXT", false, 0));
        _columnsitem.put("itemCategoryUUID", new TableInfo.Column("itemCategoryUUID", "TEXT", false, 0));
        _columnsitem.put("itemCategoryUUIDs", new TableInfo.Column("itemCategoryUUIDs", "TEXT", false, 0));
        _columnsitem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsitem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsitem.put("marketingDescription", new TableInfo.Column("marketingDescription", "TEXT", false, 0));
        _columnsitem.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsitem.put("priceInCents", new TableInfo.Column("priceInCents", "INTEGER", false, 0));
        _columnsitem.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0));
        _columnsitem.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsitem.put("orderMaxCount", new TableInfo.Column("orderMaxCount", "INTEGER", false, 0));
        _columnsitem.put("isAlcohol", new TableInfo.Column("isAlcohol", "INTEGER", false, 0));
        _columnsitem.put("deliveryFee", new TableInfo.Column("deliveryFee", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysitem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesitem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoitem = new TableInfo("item", _columnsitem, _foreignKeysitem, _indicesitem);
        final TableInfo _existingitem = TableInfo.read(_db, "item");
        if (!_infoitem.equals(_existingitem)) {
            throw new IllegalStateException("Migration didn't properly handle item(com.cynetor.vnorder.stands.model.Item).\n"
                    + " Expected:\n" + _infoitem + "\n"
                    + " Found:\n" + _existingitem);
        }
        // modifierGroup is the first table whose expected description includes a foreign key and
        // an index.
        final HashMap<String, TableInfo.Column> _columnsmodifierGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsmodifierGroup.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsmodifierGroup.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnsmodifierGroup.put("min", new TableInfo.Column("min", "INTEGER", false, 0));
        _columnsmodifierGroup.put("max", new TableInfo.Column("max", "INTEGER", false, 0));
        _columnsmodifierGroup.put("requiresSelection", new TableInfo.Column("requiresSelection", "INTEGER", false, 0));
        // Holds the single foreign key from the CREATE statement. An extra or missing key makes
        // the sets unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysmodifierGroup = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run: referenced table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns. CASCADE here is therefore the delete rule, although the SQL text states
        // ON UPDATE first.
        _foreignKeysmodifierGroup.add(new TableInfo.ForeignKey("item", "CASCADE", "NO ACTION", Arrays.asList("itemUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesmodifierGroup = new HashSet<TableInfo.Index>(1);
        // false marks a non-unique index. Its name and column list must equal those of the CREATE
        // INDEX statement, or the check fails.
        _indicesmodifierGroup.add(new TableInfo.Index("index_modifierGroup_itemUUID", false, Arrays.asList("itemUUID")));
        final TableInfo _infomodifierGroup = new TableInfo("modifierGroup", _columnsmodifierGroup, _foreignKeysmodifierGroup, _indicesmodifierGroup);
        final TableInfo _existingmodifierGroup = TableInfo.read(_db, "modifierGroup");
        if (!_infomodifierGroup.equals(_existingmodifierGroup)) {
            throw new IllegalStateException("Migration didn't properly handle modifierGroup(com.cynetor.vnorder.stands.model.ModifierGroup).\n"
                    + " Expected:\n" + _infomodifierGroup + "\n"
                    + " Found:\n" + _existingmodifierGroup);
        }
        // modifierProperty is the second level of the cascade chain below item.
        final HashMap<String, TableInfo.Column> _columnsmodifierProperty = new HashMap<String, TableInfo.Column>(7);
        _columnsmodifierProperty.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsmodifierProperty.put("modifierGroupUUID", new TableInfo.Column("modifierGroupUUID", "TEXT", false, 0));
        _columnsmodifierProperty.put("secondaryPriceThresholdCount", new TableInfo.Column("secondaryPriceThresholdCount", "INTEGER", false, 0));
        _columnsmodifierProperty.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0));
        _columnsmodifierProperty.put("defaults", new TableInfo.Column("defaults", "TEXT", false, 0));
        _columnsmodifierProperty.put("featured", new TableInfo.Column("featured", "TEXT", false, 0));
        _columnsmodifierProperty.put("toggleable", new TableInfo.Column("toggleable", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysmodifierProperty = new HashSet<TableInfo.ForeignKey>(1);
        // Expects modifierGroupUUID to reference modifierGroup.uuid with delete cascading and
        // update taking no action.
        _foreignKeysmodifierProperty.add(new TableInfo.ForeignKey("modifierGroup", "CASCADE", "NO ACTION", Arrays.asList("modifierGroupUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesmodifierProperty = new HashSet<TableInfo.Index>(1);
        _indicesmodifierProperty.add(new TableInfo.Index("index_modifierProperty_modifierGroupUUID", false, Arrays.asList("modifierGroupUUID")));
        final TableInfo _infomodifierProperty = new TableInfo("modifierProperty", _columnsmodifierProperty, _foreignKeysmodifierProperty, _indicesmodifierProperty);
        final TableInfo _existingmodifierProperty = TableInfo.read(_db, "modifierProperty");
        if (!_infomodifierProperty.equals(_existingmodifierProperty)) {
            throw new IllegalStateException("Migration didn't properly handle modifierProperty(com.cynetor.vnorder.stands.model.ModifierProperty).\n"
                    + " Expected:\n" + _infomodifierProperty + "\n"
                    + " Found:\n" + _existingmodifierProperty);
        }
        // The 23-entry map rounds up to 32 slots with a 24-entry threshold, so all 23 variant
        // columns fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsvariant = new HashMap<String, TableInfo.Column>(23);
        _columnsvariant.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsvariant.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnsvariant.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsvariant.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsvariant.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
        _columnsvariant.put("inventoryState", new TableInfo.Column("inventoryState", "TEXT", false, 0));
        _columnsvariant.put("priceInCents", new TableInfo.Column("priceInCents", "INTEGER", false, 0));
        _columnsvariant.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsvariant.put("priceAfterThresholdInCents", new TableInfo.Column("priceAfterThresholdInCents", "INTEGER", false, 0));
        _columnsvariant.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", false, 0));
        _columnsvariant.put("modifier", new TableInfo.Column("modifier", "INTEGER", false, 0));
        _columnsvariant.put("productSKU", new TableInfo.Column("productSKU", "TEXT", false, 0));
        _columnsvariant.put("saleId", new TableInfo.Column("saleId", "TEXT", false, 0));
        _columnsvariant.put("merchantId", new TableInfo.Column("merchantId", "TEXT", false, 0));
        _columnsvariant.put("saleIds", new TableInfo.Column("saleIds", "TEXT", false, 0));
        _columnsvariant.put("globalItemId", new TableInfo.Column("globalItemId", "TEXT", false, 0));
        _columnsvariant.put("eventUUID", new TableInfo.Column("eventUUID", "TEXT", false, 0));
        _columnsvariant.put("onHandQuantity", new TableInfo.Column("onHandQuantity", "INTEGER", false, 0));
        _columnsvariant.put("purchaseLimit", new TableInfo.Column("purchaseLimit", "INTEGER", false, 0));
        _columnsvariant.put("availableAt", new TableInfo.Column("availableAt", "TEXT", false, 0));
        _columnsvariant.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0));
        _columnsvariant.put("redemptionStartsAt", new TableInfo.Column("redemptionStartsAt", "TEXT", false, 0));
        _columnsvariant.put("sales", new TableInfo.Column("sales", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysvariant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesvariant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infovariant = new TableInfo("variant", _columnsvariant, _foreignKeysvariant, _indicesvariant);
        final TableInfo _existingvariant = TableInfo.read(_db, "variant");
        if (!_infovariant.equals(_existingvariant)) {
            throw new IllegalStateException("Migration didn't properly handle variant(com.cynetor.vnorder.stands.model.Variant).\n"
                    + " Expected:\n" + _infovariant + "\n"
                    + " Found:\n" + _existingvariant);
        }
        // event's 17 columns are all nullable apart from the uuid key.
        final HashMap<String, TableInfo.Column> _columnsevent = new HashMap<String, TableInfo.Column>(17);
        _columnsevent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsevent.put("menuUUID", new TableInfo.Column("menuUUID", "TEXT", false, 0));
        _columnsevent.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsevent.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsevent.put("displayDate", new TableInfo.Column("displayDate", "TEXT", false, 0));
        _columnsevent.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsevent.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsevent.put("timeZoneAbbreviation", new TableInfo.Column("timeZoneAbbreviation", "TEXT", false, 0));
        _columnsevent.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsevent.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0));
        _columnsevent.put("specialEventText", new TableInfo.Column("specialEventText", "TEXT", false, 0));
        _columnsevent.put("homeName", new TableInfo.Column("homeName", "TEXT", false, 0));
        _columnsevent.put("homeCity", new TableInfo.Column("homeCity", "TEXT", false, 0));
        _columnsevent.put("homeAbbreviation", new TableInfo.Column("homeAbbreviation", "TEXT", false, 0));
        _columnsevent.put("visitingName", new TableInfo.Column("visitingName", "TEXT", false, 0));
        _columnsevent.put("visitingCity", new TableInfo.Column("visitingCity", "TEXT", false, 0));
        _columnsevent.put("visitingAbbreviation", new TableInfo.Column("visitingAbbreviation", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysevent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesevent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoevent = new TableInfo("event", _columnsevent, _foreignKeysevent, _indicesevent);
        final TableInfo _existingevent = TableInfo.read(_db, "event");
        if (!_infoevent.equals(_existingevent)) {
            throw new IllegalStateException("Migration didn't properly handle event(com.cynetor.vnorder.stands.model.Event).\n"
                    + " Expected:\n" + _infoevent + "\n"
                    + " Found:\n" + _existingevent);
        }
        // metadata expects no foreign keys of its own. Its child table restriction carries the
        // link.
        final HashMap<String, TableInfo.Column> _columnsmetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsmetadata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsmetadata.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnsmetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsmetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsmetadata.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysmetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesmetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infometadata = new TableInfo("metadata", _columnsmetadata, _foreignKeysmetadata, _indicesmetadata);
        final TableInfo _existingmetadata = TableInfo.read(_db, "metadata");
        if (!_infometadata.equals(_existingmetadata)) {
            throw new IllegalStateException("Migration didn't properly handle metadata(com.cynetor.vnorder.stands.model.Metadata).\n"
                    + " Expected:\n" + _infometadata + "\n"
                    + " Found:\n" + _existingmetadata);
        }
        // restriction's numeric columns are checked as INTEGER, so a migration that gave them
        // another type would fail here.
        final HashMap<String, TableInfo.Column> _columnsrestriction = new HashMap<String, TableInfo.Column>(7);
        _columnsrestriction.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsrestriction.put("metadataUUID", new TableInfo.Column("metadataUUID", "TEXT", false, 0));
        _columnsrestriction.put("operator", new TableInfo.Column("operator", "TEXT", false, 0));
        _columnsrestriction.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsrestriction.put("maxValue", new TableInfo.Column("maxValue", "INTEGER", false, 0));
        _columnsrestriction.put("minValue", new TableInfo.Column("minValue", "INTEGER", false, 0));
        _columnsrestriction.put("value", new TableInfo.Column("value", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysrestriction = new HashSet<TableInfo.ForeignKey>(1);
        // Expects metadataUUID to reference metadata.uuid with the same CASCADE and NO ACTION
        // rules as the CREATE statement.
        _foreignKeysrestriction.add(new TableInfo.ForeignKey("metadata", "CASCADE", "NO ACTION", Arrays.asList("metadataUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesrestriction = new HashSet<TableInfo.Index>(1);
        _indicesrestriction.add(new TableInfo.Index("index_restriction_metadataUUID", false, Arrays.asList("metadataUUID")));
        final TableInfo _inforestriction = new TableInfo("restriction", _columnsrestriction, _foreignKeysrestriction, _indicesrestriction);
        final TableInfo _existingrestriction = TableInfo.read(_db, "restriction");
        if (!_inforestriction.equals(_existingrestriction)) {
            throw new IllegalStateException("Migration didn't properly handle restriction(com.cynetor.vnorder.stands.model.Restriction).\n"
                    + " Expected:\n" + _inforestriction + "\n"
                    + " Found:\n" + _existingrestriction);
        }
        // cart is checked with twelve columns, and lastName is the only non-key column flagged not
        // null.
        final HashMap<String, TableInfo.Column> _columnscart = new HashMap<String, TableInfo.Column>(12);
        _columnscart.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscart.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnscart.put("paymentMethodNonce", new TableInfo.Column("paymentMethodNonce", "TEXT", false, 0));
        _columnscart.put("menuUUID", new TableInfo.Column("menuUUID", "TEXT", false, 0));
        _columnscart.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnscart.put("seatLocationUUID", new TableInfo.Column("seatLocationUUID", "TEXT", false, 0));
        _columnscart.put("fulfillmentDate", new TableInfo.Column("fulfillmentDate", "TEXT", false, 0));
        _columnscart.put("fulfillmentSlot", new TableInfo.Column("fulfillmentSlot", "TEXT", false, 0));
        _columnscart.put("webOrder", new TableInfo.Column("webOrder", "INTEGER", false, 0));
        _columnscart.put("productType", new TableInfo.Column("productType", "TEXT", false, 0));
        _columnscart.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        // true matches lastName TEXT NOT NULL. firstName on the line above stays nullable.
        _columnscart.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocart = new TableInfo("cart", _columnscart, _foreignKeyscart, _indicescart);
        final TableInfo _existingcart = TableInfo.read(_db, "cart");
        if (!_infocart.equals(_existingcart)) {
            throw new IllegalStateException("Migration didn't properly handle cart(com.cynetor.vnorder.orders.model.Cart).\n"
                    + " Expected:\n" + _infocart + "\n"
                    + " Found:\n" + _existingcart);
        }
        // cartEntry expects no foreign key, matching its unconstrained cartUUID.
        final HashMap<String, TableInfo.Column> _columnscartEntry = new HashMap<String, TableInfo.Column>(6);
        _columnscartEntry.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscartEntry.put("cartUUID", new TableInfo.Column("cartUUID", "TEXT", false, 0));
        _columnscartEntry.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnscartEntry.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnscartEntry.put("itemID", new TableInfo.Column("itemID", "TEXT", false, 0));
        _columnscartEntry.put("saleID", new TableInfo.Column("saleID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscartEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescartEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocartEntry = new TableInfo("cartEntry", _columnscartEntry, _foreignKeyscartEntry, _indicescartEntry);
        final TableInfo _existingcartEntry = TableInfo.read(_db, "cartEntry");
        if (!_infocartEntry.equals(_existingcartEntry)) {
            throw new IllegalStateException("Migration didn't properly handle cartEntry(com.cynetor.vnorder.orders.model.CartEntry).\n"
                    + " Expected:\n" + _infocartEntry + "\n"
                    + " Found:\n" + _existingcartEntry);
        }
        // uuid is put third, as in the CREATE statement. The map is keyed by name, so its position
        // would not matter either way.
        final HashMap<String, TableInfo.Column> _columnscartEntryAgeMetadata = new HashMap<String, TableInfo.Column>(4);
        _columnscartEntryAgeMetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnscartEntryAgeMetadata.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnscartEntryAgeMetadata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscartEntryAgeMetadata.put("cartEntryUUID", new TableInfo.Column("cartEntryUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscartEntryAgeMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescartEntryAgeMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocartEntryAgeMetadata = new TableInfo("cartEntryAgeMetadata", _columnscartEntryAgeMetadata, _foreignKeyscartEntryAgeMetadata, _indicescartEntryAgeMetadata);
        final TableInfo _existingcartEntryAgeMetadata = TableInfo.read(_db, "cartEntryAgeMetadata");
        if (!_infocartEntryAgeMetadata.equals(_existingcartEntryAgeMetadata)) {
            throw new IllegalStateException("Migration didn't properly handle cartEntryAgeMetadata(com.cynetor.vnorder.orders.model.CartEntryAgeMetadata).\n"
                    + " Expected:\n" + _infocartEntryAgeMetadata + "\n"
                    + " Found:\n" + _existingcartEntryAgeMetadata);
        }
        // Three columns, with the key again on uuid.
        final HashMap<String, TableInfo.Column> _columnscartEntrySeatMetadata = new HashMap<String, TableInfo.Column>(3);
        _columnscartEntrySeatMetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnscartEntrySeatMetadata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscartEntrySeatMetadata.put("cartEntryUUID", new TableInfo.Column("cartEntryUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscartEntrySeatMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescartEntrySeatMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocartEntrySeatMetadata = new TableInfo("cartEntrySeatMetadata", _columnscartEntrySeatMetadata, _foreignKeyscartEntrySeatMetadata, _indicescartEntrySeatMetadata);
        final TableInfo _existingcartEntrySeatMetadata = TableInfo.read(_db, "cartEntrySeatMetadata");
        if (!_infocartEntrySeatMetadata.equals(_existingcartEntrySeatMetadata)) {
            throw new IllegalStateException("Migration didn't properly handle cartEntrySeatMetadata(com.cynetor.vnorder.orders.model.CartEntrySeatMetadata).\n"
                    + " Expected:\n" + _infocartEntrySeatMetadata + "\n"
                    + " Found:\n" + _existingcartEntrySeatMetadata);
        }
        // Same expected columns as cartEntryAgeMetadata, checked against its own table name.
        final HashMap<String, TableInfo.Column> _columnscartEntryStringMetadata = new HashMap<String, TableInfo.Column>(4);
        _columnscartEntryStringMetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnscartEntryStringMetadata.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnscartEntryStringMetadata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscartEntryStringMetadata.put("cartEntryUUID", new TableInfo.Column("cartEntryUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscartEntryStringMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescartEntryStringMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocartEntryStringMetadata = new TableInfo("cartEntryStringMetadata", _columnscartEntryStringMetadata, _foreignKeyscartEntryStringMetadata, _indicescartEntryStringMetadata);
        final TableInfo _existingcartEntryStringMetadata = TableInfo.read(_db, "cartEntryStringMetadata");
        if (!_infocartEntryStringMetadata.equals(_existingcartEntryStringMetadata)) {
            throw new IllegalStateException("Migration didn't properly handle cartEntryStringMetadata(com.cynetor.vnorder.orders.model.CartEntryStringMetadata).\n"
                    + " Expected:\n" + _infocartEntryStringMetadata + "\n"
                    + " Found:\n" + _existingcartEntryStringMetadata);
        }
        // cartEntryModifier expects quantity as INTEGER and no constraints.
        final HashMap<String, TableInfo.Column> _columnscartEntryModifier = new HashMap<String, TableInfo.Column>(4);
        _columnscartEntryModifier.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnscartEntryModifier.put("cartEntryUUID", new TableInfo.Column("cartEntryUUID", "TEXT", false, 0));
        _columnscartEntryModifier.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnscartEntryModifier.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscartEntryModifier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescartEntryModifier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocartEntryModifier = new TableInfo("cartEntryModifier", _columnscartEntryModifier, _foreignKeyscartEntryModifier, _indicescartEntryModifier);
        final TableInfo _existingcartEntryModifier = TableInfo.read(_db, "cartEntryModifier");
        if (!_infocartEntryModifier.equals(_existingcartEntryModifier)) {
            throw new IllegalStateException("Migration didn't properly handle cartEntryModifier(com.cynetor.vnorder.orders.model.CartEntryModifier).\n"
                    + " Expected:\n" + _infocartEntryModifier + "\n"
                    + " Found:\n" + _existingcartEntryModifier);
        }
        // Primary key position 1 sits on seatUUID, because seat has no uuid column.
        final HashMap<String, TableInfo.Column> _columnsseat = new HashMap<String, TableInfo.Column>(9);
        _columnsseat.put("seatUUID", new TableInfo.Column("seatUUID", "TEXT", true, 1));
        _columnsseat.put("seat", new TableInfo.Column("seat", "TEXT", false, 0));
        _columnsseat.put("row", new TableInfo.Column("row", "TEXT", false, 0));
        _columnsseat.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0));
        _columnsseat.put("ordersSectionName", new TableInfo.Column("ordersSectionName", "TEXT", false, 0));
        _columnsseat.put("ordersSeatUUID", new TableInfo.Column("ordersSeatUUID", "TEXT", false, 0));
        // isSuite is the only non-key column of seat flagged not null.
        _columnsseat.put("isSuite", new TableInfo.Column("isSuite", "INTEGER", true, 0));
        _columnsseat.put("standId", new TableInfo.Column("standId", "TEXT", false, 0));
        _columnsseat.put("locationUUID", new TableInfo.Column("locationUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysseat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesseat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoseat = new TableInfo("seat", _columnsseat, _foreignKeysseat, _indicesseat);
        final TableInfo _existingseat = TableInfo.read(_db, "seat");
        if (!_infoseat.equals(_existingseat)) {
            throw new IllegalStateException("Migration didn't properly handle seat(com.cynetor.vnorder.seats.model.Seat).\n"
                    + " Expected:\n" + _infoseat + "\n"
                    + " Found:\n" + _existingseat);
        }
        // section is the only table here whose five columns are all flagged not null.
        final HashMap<String, TableInfo.Column> _columnssection = new HashMap<String, TableInfo.Column>(5);
        _columnssection.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnssection.put("locationUUID", new TableInfo.Column("locationUUID", "TEXT", true, 0));
        _columnssection.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnssection.put("isSuite", new TableInfo.Column("isSuite", "INTEGER", true, 0));
        _columnssection.put("aisleIds", new TableInfo.Column("aisleIds", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosection = new TableInfo("section", _columnssection, _foreignKeyssection, _indicessection);
        final TableInfo _existingsection = TableInfo.read(_db, "section");
        if (!_infosection.equals(_existingsection)) {
            throw new IllegalStateException("Migration didn't properly handle section(com.cynetor.vnorder.seats.model.Section).\n"
                    + " Expected:\n" + _infosection + "\n"
                    + " Found:\n" + _existingsection);
        }
        // payment is checked with one foreign key, to cart, and one index.
        final HashMap<String, TableInfo.Column> _columnspayment = new HashMap<String, TableInfo.Column>(4);
        _columnspayment.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnspayment.put("cartUUID", new TableInfo.Column("cartUUID", "TEXT", false, 0));
        _columnspayment.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnspayment.put("amountInCents", new TableInfo.Column("amountInCents", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyspayment = new HashSet<TableInfo.ForeignKey>(1);
        // Expects cartUUID to reference cart.uuid, with delete cascading.
        _foreignKeyspayment.add(new TableInfo.ForeignKey("cart", "CASCADE", "NO ACTION", Arrays.asList("cartUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicespayment = new HashSet<TableInfo.Index>(1);
        _indicespayment.add(new TableInfo.Index("index_payment_cartUUID", false, Arrays.asList("cartUUID")));
        final TableInfo _infopayment = new TableInfo("payment", _columnspayment, _foreignKeyspayment, _indicespayment);
        final TableInfo _existingpayment = TableInfo.read(_db, "payment");
        if (!_infopayment.equals(_existingpayment)) {
            throw new IllegalStateException("Migration didn't properly handle payment(com.cynetor.vnorder.orders.model.Payment).\n"
                    + " Expected:\n" + _infopayment + "\n"
                    + " Found:\n" + _existingpayment);
        }
        // The 43-entry map rounds up to a 64-slot table with a threshold of 48 (64 × 0.75), so all
        // 43 order columns fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsorder = new HashMap<String, TableInfo.Column>(43);
        _columnsorder.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        // id is not part of the key but is flagged not null, matching `id` TEXT NOT NULL.
        _columnsorder.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsorder.put("userUUID", new TableInfo.Column("userUUID", "TEXT", false, 0));
        _columnsorder.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsorder.put("canceledAt", new TableInfo.Column("canceledAt", "TEXT", false, 0));
        _columnsorder.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0));
        _columnsorder.put("refundedAt", new TableInfo.Column("refundedAt", "TEXT", false, 0));
        _columnsorder.put("userRefundable", new TableInfo.Column("userRefundable", "TEXT", false, 0));
        _columnsorder.put("lastFour", new TableInfo.Column("lastFour", "TEXT", false, 0));
        _columnsorder.put("creditCardType", new TableInfo.Column("creditCardType", "TEXT", false, 0));
        _columnsorder.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", false, 0));
        _columnsorder.put("productType", new TableInfo.Column("productType", "TEXT", false, 0));
        _columnsorder.put("qrCodeData", new TableInfo.Column("qrCodeData", "TEXT", false, 0));
        _columnsorder.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0));
        _columnsorder.put("menuUUID", new TableInfo.Column("menuUUID", "TEXT", false, 0));
        _columnsorder.put("standUUID", new TableInfo.Column("standUUID", "TEXT", false, 0));
        _columnsorder.put("standName", new TableInfo.Column("standName", "TEXT", false, 0));
        _columnsorder.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsorder.put("stateDescription", new TableInfo.Column("stateDescription", "TEXT", false, 0));
        _columnsorder.put("stateDisplayName", new TableInfo.Column("stateDisplayName", "TEXT", false, 0));
        _columnsorder.put("stateImage", new TableInfo.Column("stateImage", "TEXT", false, 0));
        _columnsorder.put("stateInstructions", new TableInfo.Column("stateInstructions", "TEXT", false, 0));
        _columnsorder.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0));
        _columnsorder.put("taxRate", new TableInfo.Column("taxRate", "REAL", false, 0));
        _columnsorder.put("tip", new TableInfo.Column("tip", "REAL", false, 0));
        _columnsorder.put("total", new TableInfo.Column("total", "REAL", false, 0));
        _columnsorder.put("totalAmountInCents", new TableInfo.Column("totalAmountInCents", "INTEGER", false, 0));
        _columnsorder.put("taxAmountInCents", new TableInfo.Column("taxAmountInCents", "INTEGER", false, 0));
        _columnsorder.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsorder.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0));
        _columnsorder.put("usesQrCode", new TableInfo.Column("usesQrCode", "INTEGER", false, 0));
        _columnsorder.put("fulfillmentDate", new TableInfo.Column("fulfillmentDate", "TEXT", false, 0));
        _columnsorder.put("fulfillmentSlot", new TableInfo.Column("fulfillmentSlot", "TEXT", false, 0));
        _columnsorder.put("itemNames", new TableInfo.Column("itemNames", "TEXT", false, 0));
        _columnsorder.put("orderName", new TableInfo.Column("orderName", "TEXT", false, 0));
        _columnsorder.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnsorder.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0));
        _columnsorder.put("experienceItems", new TableInfo.Column("experienceItems", "TEXT", false, 0));
        _columnsorder.put("userItems", new TableInfo.Column("userItems", "TEXT", false, 0));
        _columnsorder.put("seat", new TableInfo.Column("seat", "TEXT", false, 0));
        _columnsorder.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsorder.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsorder.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysorder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesorder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoorder = new TableInfo("order", _columnsorder, _foreignKeysorder, _indicesorder);
        final TableInfo _existingorder = TableInfo.read(_db, "order");
        if (!_infoorder.equals(_existingorder)) {
            throw new IllegalStateException("Migration didn't properly handle order(com.cynetor.vnorder.orders.model.Order).\n"
                    + " Expected:\n" + _infoorder + "\n"
                    + " Found:\n" + _existingorder);
        }
        // orderItem expects no foreign keys or indexes, and its orderUUID is unconstrained.
        final HashMap<String, TableInfo.Column> _columnsorderItem = new HashMap<String, TableInfo.Column>(19);
        _columnsorderItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsorderItem.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnsorderItem.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0));
        _columnsorderItem.put("availableAt", new TableInfo.Column("availableAt", "TEXT", false, 0));
        _columnsorderItem.put("eventUUID", new TableInfo.Column("eventUUID", "TEXT", false, 0));
        _columnsorderItem.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0));
        _columnsorderItem.put("groups", new TableInfo.Column("groups", "TEXT", false, 0));
        _columnsorderItem.put("hiddenAt", new TableInfo.Column("hiddenAt", "TEXT", false, 0));
        // Checked as TEXT, so changing inventoryCount to INTEGER in a migration, as experienceItem
        // declares it, would fail here.
        _columnsorderItem.put("inventoryCount", new TableInfo.Column("inventoryCount", "TEXT", false, 0));
        _columnsorderItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsorderItem.put("purchaseLimit", new TableInfo.Column("purchaseLimit", "INTEGER", false, 0));
        _columnsorderItem.put("redemptionCount", new TableInfo.Column("redemptionCount", "INTEGER", false, 0));
        _columnsorderItem.put("redemptionStartsAt", new TableInfo.Column("redemptionStartsAt", "TEXT", false, 0));
        _columnsorderItem.put("redemptionType", new TableInfo.Column("redemptionType", "TEXT", false, 0));
        _columnsorderItem.put("refundable", new TableInfo.Column("refundable", "INTEGER", false, 0));
        _columnsorderItem.put("totalInventoryCreated", new TableInfo.Column("totalInventoryCreated", "INTEGER", false, 0));
        _columnsorderItem.put("transferable", new TableInfo.Column("transferable", "INTEGER", false, 0));
        _columnsorderItem.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsorderItem.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysorderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesorderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoorderItem = new TableInfo("orderItem", _columnsorderItem, _foreignKeysorderItem, _indicesorderItem);
        final TableInfo _existingorderItem = TableInfo.read(_db, "orderItem");
        if (!_infoorderItem.equals(_existingorderItem)) {
            throw new IllegalStateException("Migration didn't properly handle orderItem(com.cynetor.vnorder.orders.model.OrderItem).\n"
                    + " Expected:\n" + _infoorderItem + "\n"
                    + " Found:\n" + _existingorderItem);
        }
        // globalItem is checked with eleven columns and no constraints.
        final HashMap<String, TableInfo.Column> _columnsglobalItem = new HashMap<String, TableInfo.Column>(11);
        _columnsglobalItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsglobalItem.put("orderItemUUID", new TableInfo.Column("orderItemUUID", "TEXT", false, 0));
        _columnsglobalItem.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0));
        _columnsglobalItem.put("countdownSeconds", new TableInfo.Column("countdownSeconds", "INTEGER", false, 0));
        _columnsglobalItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsglobalItem.put("emailOps", new TableInfo.Column("emailOps", "TEXT", false, 0));
        _columnsglobalItem.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", false, 0));
        _columnsglobalItem.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0));
        _columnsglobalItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsglobalItem.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0));
        _columnsglobalItem.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysglobalItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesglobalItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoglobalItem = new TableInfo("globalItem", _columnsglobalItem, _foreignKeysglobalItem, _indicesglobalItem);
        final TableInfo _existingglobalItem = TableInfo.read(_db, "globalItem");
        if (!_infoglobalItem.equals(_existingglobalItem)) {
            throw new IllegalStateException("Migration didn't properly handle globalItem(com.cynetor.vnorder.orders.model.GlobalItem).\n"
                    + " Expected:\n" + _infoglobalItem + "\n"
                    + " Found:\n" + _existingglobalItem);
        }
        // lineItem expects three not-null columns: uuid, id and itemID.
        final HashMap<String, TableInfo.Column> _columnslineItem = new HashMap<String, TableInfo.Column>(21);
        _columnslineItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        // Flagged not null to match `id` TEXT NOT NULL. itemID on the next line is handled the
        // same way.
        _columnslineItem.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnslineItem.put("itemID", new TableInfo.Column("itemID", "TEXT", true, 0));
        _columnslineItem.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnslineItem.put("lineItemName", new TableInfo.Column("lineItemName", "TEXT", false, 0));
        _columnslineItem.put("lineItemSpecialType", new TableInfo.Column("lineItemSpecialType", "TEXT", false, 0));
        _columnslineItem.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnslineItem.put("productSKU", new TableInfo.Column("productSKU", "TEXT", false, 0));
        _columnslineItem.put("discountAmountInCents", new TableInfo.Column("discountAmountInCents", "INTEGER", false, 0));
        _columnslineItem.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnslineItem.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnslineItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnslineItem.put("rate", new TableInfo.Column("rate", "REAL", false, 0));
        _columnslineItem.put("tax", new TableInfo.Column("tax", "REAL", false, 0));
        _columnslineItem.put("totalAmountInCents", new TableInfo.Column("totalAmountInCents", "INTEGER", false, 0));
        _columnslineItem.put("taxAmountInCents", new TableInfo.Column("taxAmountInCents", "INTEGER", false, 0));
        _columnslineItem.put("parentLineItemUUID", new TableInfo.Column("parentLineItemUUID", "TEXT", false, 0));
        _columnslineItem.put("reorderLineItemUUID", new TableInfo.Column("reorderLineItemUUID", "TEXT", false, 0));
        _columnslineItem.put("total", new TableInfo.Column("total", "REAL", false, 0));
        _columnslineItem.put("eventUUID", new TableInfo.Column("eventUUID", "TEXT", false, 0));
        _columnslineItem.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyslineItem = new HashSet<TableInfo.ForeignKey>(1);
        // Expects orderUUID to reference order.uuid with delete cascading. The bare name order
        // works here as well.
        _foreignKeyslineItem.add(new TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", Arrays.asList("orderUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indiceslineItem = new HashSet<TableInfo.Index>(1);
        _indiceslineItem.add(new TableInfo.Index("index_lineItem_orderUUID", false, Arrays.asList("orderUUID")));
        final TableInfo _infolineItem = new TableInfo("lineItem", _columnslineItem, _foreignKeyslineItem, _indiceslineItem);
        final TableInfo _existinglineItem = TableInfo.read(_db, "lineItem");
        if (!_infolineItem.equals(_existinglineItem)) {
            throw new IllegalStateException("Migration didn't properly handle lineItem(com.cynetor.vnorder.orders.model.LineItem).\n"
                    + " Expected:\n" + _infolineItem + "\n"
                    + " Found:\n" + _existinglineItem);
        }
        // lineItemModifier is checked with ten columns.
        final HashMap<String, TableInfo.Column> _columnslineItemModifier = new HashMap<String, TableInfo.Column>(10);
        _columnslineItemModifier.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnslineItemModifier.put("discountAmountInCents", new TableInfo.Column("discountAmountInCents", "INTEGER", false, 0));
        _columnslineItemModifier.put("lineItemUUID", new TableInfo.Column("lineItemUUID", "TEXT", false, 0));
        _columnslineItemModifier.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnslineItemModifier.put("productSKU", new TableInfo.Column("productSKU", "TEXT", false, 0));
        _columnslineItemModifier.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnslineItemModifier.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnslineItemModifier.put("price", new TableInfo.Column("price", "REAL", false, 0));
        // quantity is expected as TEXT, matching the CREATE statement rather than the INTEGER
        // quantity of cartEntryModifier.
        _columnslineItemModifier.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnslineItemModifier.put("tax", new TableInfo.Column("tax", "REAL", false, 0));
        // No foreign key is expected, although an index on lineItemUUID is.
        final HashSet<TableInfo.ForeignKey> _foreignKeyslineItemModifier = new HashSet<TableInfo.ForeignKey>(0);
        // Expects the lookup index on lineItemUUID by its exact name, as non-unique.
        final HashSet<TableInfo.Index> _indiceslineItemModifier = new HashSet<TableInfo.Index>(1);
        _indiceslineItemModifier.add(new TableInfo.Index("index_lineItemModifier_lineItemUUID", false, Arrays.asList("lineItemUUID")));
        final TableInfo _infolineItemModifier = new TableInfo("lineItemModifier", _columnslineItemModifier, _foreignKeyslineItemModifier, _indiceslineItemModifier);
        final TableInfo _existinglineItemModifier = TableInfo.read(_db, "lineItemModifier");
        if (!_infolineItemModifier.equals(_existinglineItemModifier)) {
            throw new IllegalStateException("Migration didn't properly handle lineItemModifier(com.cynetor.vnorder.orders.model.LineItemModifier).\n"
                    + " Expected:\n" + _infolineItemModifier + "\n"
                    + " Found:\n" + _existinglineItemModifier);
        }
        // merchant is checked with six columns and no constraints.
        final HashMap<String, TableInfo.Column> _columnsmerchant = new HashMap<String, TableInfo.Column>(6);
        _columnsmerchant.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsmerchant.put("merchantAccountID", new TableInfo.Column("merchantAccountID", "TEXT", false, 0));
        _columnsmerchant.put("defaultMerchant", new TableInfo.Column("defaultMerchant", "INTEGER", false, 0));
        _columnsmerchant.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsmerchant.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0));
        _columnsmerchant.put("venueUUID", new TableInfo.Column("venueUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysmerchant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesmerchant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infomerchant = new TableInfo("merchant", _columnsmerchant, _foreignKeysmerchant, _indicesmerchant);
        final TableInfo _existingmerchant = TableInfo.read(_db, "merchant");
        if (!_infomerchant.equals(_existingmerchant)) {
            throw new IllegalStateException("Migration didn't properly handle merchant(com.cynetor.vnorder.orders.model.Merchant).\n"
                    + " Expected:\n" + _infomerchant + "\n"
                    + " Found:\n" + _existingmerchant);
        }
        // instruction is checked with eight nullable columns plus the uuid key.
        final HashMap<String, TableInfo.Column> _columnsinstruction = new HashMap<String, TableInfo.Column>(8);
        _columnsinstruction.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsinstruction.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsinstruction.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsinstruction.put("globalItemID", new TableInfo.Column("globalItemID", "TEXT", false, 0));
        _columnsinstruction.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0));
        _columnsinstruction.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsinstruction.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsinstruction.put("webpUrl", new TableInfo.Column("webpUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysinstruction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesinstruction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoinstruction = new TableInfo("instruction", _columnsinstruction, _foreignKeysinstruction, _indicesinstruction);
        final TableInfo _existinginstruction = TableInfo.read(_db, "instruction");
        if (!_infoinstruction.equals(_existinginstruction)) {
            throw new IllegalStateException("Migration didn't properly handle instruction(com.cynetor.vnorder.orders.model.Instruction).\n"
                    + " Expected:\n" + _infoinstruction + "\n"
                    + " Found:\n" + _existinginstruction);
        }
        // total expects an index but no foreign key.
        final HashMap<String, TableInfo.Column> _columnstotal = new HashMap<String, TableInfo.Column>(5);
        _columnstotal.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnstotal.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnstotal.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnstotal.put("taxAmountInCents", new TableInfo.Column("taxAmountInCents", "INTEGER", false, 0));
        _columnstotal.put("totalAmountInCents", new TableInfo.Column("totalAmountInCents", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeystotal = new HashSet<TableInfo.ForeignKey>(0);
        // Expects the orderUUID index from the CREATE INDEX statement, by its exact name.
        final HashSet<TableInfo.Index> _indicestotal = new HashSet<TableInfo.Index>(1);
        _indicestotal.add(new TableInfo.Index("index_total_orderUUID", false, Arrays.asList("orderUUID")));
        final TableInfo _infototal = new TableInfo("total", _columnstotal, _foreignKeystotal, _indicestotal);
        final TableInfo _existingtotal = TableInfo.read(_db, "total");
        if (!_infototal.equals(_existingtotal)) {
            throw new IllegalStateException("Migration didn't properly handle total(com.cynetor.vnorder.orders.model.Total).\n"
                    + " Expected:\n" + _infototal + "\n"
                    + " Found:\n" + _existingtotal);
        }
        // userItem is checked with the same thirteen columns as experienceUserItem below.
        final HashMap<String, TableInfo.Column> _columnsuserItem = new HashMap<String, TableInfo.Column>(13);
        _columnsuserItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsuserItem.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnsuserItem.put("activeTransferUUID", new TableInfo.Column("activeTransferUUID", "TEXT", false, 0));
        _columnsuserItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsuserItem.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsuserItem.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0));
        _columnsuserItem.put("itemID", new TableInfo.Column("itemID", "TEXT", false, 0));
        _columnsuserItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsuserItem.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsuserItem.put("redemptionCode", new TableInfo.Column("redemptionCode", "TEXT", false, 0));
        _columnsuserItem.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsuserItem.put("usedAt", new TableInfo.Column("usedAt", "TEXT", false, 0));
        _columnsuserItem.put("userUUID", new TableInfo.Column("userUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysuserItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesuserItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infouserItem = new TableInfo("userItem", _columnsuserItem, _foreignKeysuserItem, _indicesuserItem);
        final TableInfo _existinguserItem = TableInfo.read(_db, "userItem");
        if (!_infouserItem.equals(_existinguserItem)) {
            throw new IllegalStateException("Migration didn't properly handle userItem(com.cynetor.vnorder.orders.model.UserItem).\n"
                    + " Expected:\n" + _infouserItem + "\n"
                    + " Found:\n" + _existinguserItem);
        }
        // userAttribute has three columns, with isSeasonTicketHolder flagged not null.
        final HashMap<String, TableInfo.Column> _columnsuserAttribute = new HashMap<String, TableInfo.Column>(3);
        _columnsuserAttribute.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsuserAttribute.put("preferredCreditCard", new TableInfo.Column("preferredCreditCard", "INTEGER", false, 0));
        // true matches isSeasonTicketHolder INTEGER NOT NULL.
        _columnsuserAttribute.put("isSeasonTicketHolder", new TableInfo.Column("isSeasonTicketHolder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysuserAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesuserAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infouserAttribute = new TableInfo("userAttribute", _columnsuserAttribute, _foreignKeysuserAttribute, _indicesuserAttribute);
        final TableInfo _existinguserAttribute = TableInfo.read(_db, "userAttribute");
        if (!_infouserAttribute.equals(_existinguserAttribute)) {
            throw new IllegalStateException("Migration didn't properly handle userAttribute(com.cynetor.vnorder.orders.model.UserAttribute).\n"
                    + " Expected:\n" + _infouserAttribute + "\n"
                    + " Found:\n" + _existinguserAttribute);
        }
        // The same thirteen columns as userItem, checked against the experienceUserItem table.
        final HashMap<String, TableInfo.Column> _columnsexperienceUserItem = new HashMap<String, TableInfo.Column>(13);
        _columnsexperienceUserItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsexperienceUserItem.put("orderUUID", new TableInfo.Column("orderUUID", "TEXT", false, 0));
        _columnsexperienceUserItem.put("activeTransferUUID", new TableInfo.Column("activeTransferUUID", "TEXT", false, 0));
        _columnsexperienceUserItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsexperienceUserItem.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsexperienceUserItem.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0));
        _columnsexperienceUserItem.put("itemID", new TableInfo.Column("itemID", "TEXT", false, 0));
        _columnsexperienceUserItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsexperienceUserItem.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsexperienceUserItem.put("redemptionCode", new TableInfo.Column("redemptionCode", "TEXT", false, 0));
        _columnsexperienceUserItem.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsexperienceUserItem.put("usedAt", new TableInfo.Column("usedAt", "TEXT", false, 0));
        _columnsexperienceUserItem.put("userUUID", new TableInfo.Column("userUUID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysexperienceUserItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesexperienceUserItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoexperienceUserItem = new TableInfo("experienceUserItem", _columnsexperienceUserItem, _foreignKeysexperienceUserItem, _indicesexperienceUserItem);
        final TableInfo _existingexperienceUserItem = TableInfo.read(_db, "experienceUserItem");
        if (!_infoexperienceUserItem.equals(_existingexperienceUserItem)) {
            throw new IllegalStateException("Migration didn't properly handle experienceUserItem(com.cynetor.vnorder.orders.model.ExperienceUserItem).\n"
                    + " Expected:\n" + _infoexperienceUserItem + "\n"
                    + " Found:\n" + _existingexperienceUserItem);
        }
        // experienceOrderMetadata expects no constraints of its own.
        final HashMap<String, TableInfo.Column> _columnsexperienceOrderMetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsexperienceOrderMetadata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsexperienceOrderMetadata.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0));
        _columnsexperienceOrderMetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsexperienceOrderMetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsexperienceOrderMetadata.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysexperienceOrderMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesexperienceOrderMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoexperienceOrderMetadata = new TableInfo("experienceOrderMetadata", _columnsexperienceOrderMetadata, _foreignKeysexperienceOrderMetadata, _indicesexperienceOrderMetadata);
        final TableInfo _existingexperienceOrderMetadata = TableInfo.read(_db, "experienceOrderMetadata");
        if (!_infoexperienceOrderMetadata.equals(_existingexperienceOrderMetadata)) {
            throw new IllegalStateException("Migration didn't properly handle experienceOrderMetadata(com.cynetor.vnorder.stands.model.ExperienceOrderMetadata).\n"
                    + " Expected:\n" + _infoexperienceOrderMetadata + "\n"
                    + " Found:\n" + _existingexperienceOrderMetadata);
        }
        // experienceOrderRestriction is checked with one foreign key and one index.
        final HashMap<String, TableInfo.Column> _columnsexperienceOrderRestriction = new HashMap<String, TableInfo.Column>(7);
        _columnsexperienceOrderRestriction.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsexperienceOrderRestriction.put("metadataUUID", new TableInfo.Column("metadataUUID", "TEXT", false, 0));
        _columnsexperienceOrderRestriction.put("operator", new TableInfo.Column("operator", "TEXT", false, 0));
        _columnsexperienceOrderRestriction.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsexperienceOrderRestriction.put("maxValue", new TableInfo.Column("maxValue", "INTEGER", false, 0));
        // minValue is expected as TEXT, unlike the INTEGER minValue in restriction.
        _columnsexperienceOrderRestriction.put("minValue", new TableInfo.Column("minValue", "TEXT", false, 0));
        _columnsexperienceOrderRestriction.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysexperienceOrderRestriction = new HashSet<TableInfo.ForeignKey>(1);
        // Expects metadataUUID to reference experienceOrderMetadata.uuid with delete cascading.
        _foreignKeysexperienceOrderRestriction.add(new TableInfo.ForeignKey("experienceOrderMetadata", "CASCADE", "NO ACTION", Arrays.asList("metadataUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesexperienceOrderRestriction = new HashSet<TableInfo.Index>(1);
        _indicesexperienceOrderRestriction.add(new TableInfo.Index("index_experienceOrderRestriction_metadataUUID", false, Arrays.asList("metadataUUID")));
        final TableInfo _infoexperienceOrderRestriction = new TableInfo("experienceOrderRestriction", _columnsexperienceOrderRestriction, _foreignKeysexperienceOrderRestriction, _indicesexperienceOrderRestriction);
        final TableInfo _existingexperienceOrderRestriction = TableInfo.read(_db, "experienceOrderRestriction");
        if (!_infoexperienceOrderRestriction.equals(_existingexperienceOrderRestriction)) {
            throw new IllegalStateException("Migration didn't properly handle experienceOrderRestriction(com.cynetor.vnorder.stands.model.ExperienceOrderRestriction).\n"
                    + " Expected:\n" + _infoexperienceOrderRestriction + "\n"
                    + " Found:\n" + _existingexperienceOrderRestriction);
        }
        // experienceItem is keyed by id, and the 26-entry map matches its 26 columns.
        final HashMap<String, TableInfo.Column> _columnsexperienceItem = new HashMap<String, TableInfo.Column>(26);
        _columnsexperienceItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsexperienceItem.put("eventUUID", new TableInfo.Column("eventUUID", "TEXT", false, 0));
        _columnsexperienceItem.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsexperienceItem.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0));
        _columnsexperienceItem.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0));
        _columnsexperienceItem.put("inventoryCount", new TableInfo.Column("inventoryCount", "INTEGER", false, 0));
        _columnsexperienceItem.put("redemptionCount", new TableInfo.Column("redemptionCount", "INTEGER", false, 0));
        _columnsexperienceItem.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0));
        _columnsexperienceItem.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", false, 0));
        _columnsexperienceItem.put("emailOps", new TableInfo.Column("emailOps", "TEXT", false, 0));
        _columnsexperienceItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsexperienceItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsexperienceItem.put("availableAt", new TableInfo.Column("availableAt", "TEXT", false, 0));
        _columnsexperienceItem.put("redemptionStartsAt", new TableInfo.Column("redemptionStartsAt", "TEXT", false, 0));
        _columnsexperienceItem.put("totalInventoryCreated", new TableInfo.Column("totalInventoryCreated", "INTEGER", false, 0));
        _columnsexperienceItem.put("hiddenAt", new TableInfo.Column("hiddenAt", "TEXT", false, 0));
        _columnsexperienceItem.put("redemptionType", new TableInfo.Column("redemptionType", "TEXT", false, 0));
        _columnsexperienceItem.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0));
        _columnsexperienceItem.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0));
        _columnsexperienceItem.put("transferable", new TableInfo.Column("transferable", "INTEGER", false, 0));
        _columnsexperienceItem.put("refundable", new TableInfo.Column("refundable", "INTEGER", false, 0));
        _columnsexperienceItem.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0));
        _columnsexperienceItem.put("countdownSeconds", new TableInfo.Column("countdownSeconds", "INTEGER", false, 0));
        _columnsexperienceItem.put("purchasable", new TableInfo.Column("purchasable", "INTEGER", false, 0));
        _columnsexperienceItem.put("groups", new TableInfo.Column("groups", "TEXT", false, 0));
        _columnsexperienceItem.put("purchaseLimit", new TableInfo.Column("purchaseLimit", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysexperienceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesexperienceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoexperienceItem = new TableInfo("experienceItem", _columnsexperienceItem, _foreignKeysexperienceItem, _indicesexperienceItem);
        final TableInfo _existingexperienceItem = TableInfo.read(_db, "experienceItem");
        if (!_infoexperienceItem.equals(_existingexperienceItem)) {
            throw new IllegalStateException("Migration didn't properly handle experienceItem(com.cynetor.vnorder.experience.model.ExperienceItem).\n"
                    + " Expected:\n" + _infoexperienceItem + "\n"
                    + " Found:\n" + _existingexperienceItem);
        }
        // redeemedExperience is keyed by id, and the two millisecond columns are checked as TEXT.
        final HashMap<String, TableInfo.Column> _columnsredeemedExperience = new HashMap<String, TableInfo.Column>(7);
        _columnsredeemedExperience.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsredeemedExperience.put("experienceOrderUUID", new TableInfo.Column("experienceOrderUUID", "TEXT", false, 0));
        _columnsredeemedExperience.put("experienceUserItemId", new TableInfo.Column("experienceUserItemId", "TEXT", false, 0));
        _columnsredeemedExperience.put("countdownSeconds", new TableInfo.Column("countdownSeconds", "INTEGER", false, 0));
        _columnsredeemedExperience.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "TEXT", false, 0));
        _columnsredeemedExperience.put("endTimeMillis", new TableInfo.Column("endTimeMillis", "TEXT", false, 0));
        _columnsredeemedExperience.put("experienceIsCompletelyRedeemed", new TableInfo.Column("experienceIsCompletelyRedeemed", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysredeemedExperience = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesredeemedExperience = new HashSet<TableInfo.Index>(0);
        final TableInfo _inforedeemedExperience = new TableInfo("redeemedExperience", _columnsredeemedExperience, _foreignKeysredeemedExperience, _indicesredeemedExperience);
        final TableInfo _existingredeemedExperience = TableInfo.read(_db, "redeemedExperience");
        if (!_inforedeemedExperience.equals(_existingredeemedExperience)) {
            throw new IllegalStateException("Migration didn't properly handle redeemedExperience(com.cynetor.vnorder.experience.model.RedeemedExperience).\n"
                    + " Expected:\n" + _inforedeemedExperience + "\n"
                    + " Found:\n" + _existingredeemedExperience);
        }
        // variantSale is keyed by id and carries no constraints.
        final HashMap<String, TableInfo.Column> _columnsvariantSale = new HashMap<String, TableInfo.Column>(8);
        _columnsvariantSale.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsvariantSale.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnsvariantSale.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsvariantSale.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0));
        // The keyword column group is put under its bare name, exactly as the CREATE statement
        // spells it.
        _columnsvariantSale.put("group", new TableInfo.Column("group", "TEXT", false, 0));
        _columnsvariantSale.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsvariantSale.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsvariantSale.put("endsAt", new TableInfo.Column("endsAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysvariantSale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesvariantSale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infovariantSale = new TableInfo("variantSale", _columnsvariantSale, _foreignKeysvariantSale, _indicesvariantSale);
        final TableInfo _existingvariantSale = TableInfo.read(_db, "variantSale");
        if (!_infovariantSale.equals(_existingvariantSale)) {
            throw new IllegalStateException("Migration didn't properly handle variantSale(com.cynetor.vnorder.stands.model.VariantSale).\n"
                    + " Expected:\n" + _infovariantSale + "\n"
                    + " Found:\n" + _existingvariantSale);
        }
        // The local variable names drop the underscore, but the table name passed to TableInfo and
        // read must be marketplace_transfer, exactly as created.
        final HashMap<String, TableInfo.Column> _columnsmarketplaceTransfer = new HashMap<String, TableInfo.Column>(7);
        _columnsmarketplaceTransfer.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // item_id, recipient_email and created_at are flagged not null, matching their NOT NULL
        // declarations.
        _columnsmarketplaceTransfer.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0));
        _columnsmarketplaceTransfer.put("recipient_email", new TableInfo.Column("recipient_email", "TEXT", true, 0));
        _columnsmarketplaceTransfer.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0));
        _columnsmarketplaceTransfer.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsmarketplaceTransfer.put("accepted_at", new TableInfo.Column("accepted_at", "TEXT", false, 0));
        _columnsmarketplaceTransfer.put("canceled_at", new TableInfo.Column("canceled_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysmarketplaceTransfer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesmarketplaceTransfer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infomarketplaceTransfer = new TableInfo("marketplace_transfer", _columnsmarketplaceTransfer, _foreignKeysmarketplaceTransfer, _indicesmarketplaceTransfer);
        final TableInfo _existingmarketplaceTransfer = TableInfo.read(_db, "marketplace_transfer");
        if (!_infomarketplaceTransfer.equals(_existingmarketplaceTransfer)) {
            // This is the last table checked. If it matches, the method returns and RoomOpenHelper
            // goes on to onPostMigrate.
            throw new IllegalStateException("Migration didn't properly handle marketplace_transfer(com.cynetor.vnorder.melvolia.data.MarketplaceTransfer).\n"
                    + " Expected:\n" + _infomarketplaceTransfer + "\n"
                    + " Found:\n" + _existingmarketplaceTransfer);
        }
    }
}
