/*
 * Room's open delegate for the version-4 ticket database. It creates and drops the
 * ticketing_account and loyalty tables, and passes create and open events on to the database's
 * registered callbacks. After a migration it checks that both tables match the expected schema. It
 * reaches Room's protected callback list and database field through CyneTorDatabase_Impl.callbacks
 * and opened. The column lists in validateMigration mirror the CREATE statements, and the hash
 * written to room_master_table is the first hash CyneTorDatabase_Impl gives RoomOpenHelper, so a
 * schema change has to update all of them together.
 */
package com.cynetor.vnticket;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class CyneTorDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
   /**
    * The database whose callbacks and open state this delegate drives.
    */
   final CyneTorDatabase_Impl databaseImpl;

   CyneTorDatabaseOpenDelegate(CyneTorDatabase_Impl databaseImpl, int version) {
      super(version);
      this.databaseImpl = databaseImpl;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase database) {
      // external_id is the primary key; email and is_sth are NOT NULL and the other columns may be
      // null.
      database.execSQL("CREATE TABLE IF NOT EXISTS `ticketing_account` (`external_id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `is_sth` INTEGER NOT NULL, `display_account_id` TEXT, `current_display_account_id` TEXT, PRIMARY KEY(`external_id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `loyalty` (`externalUserId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `loyaltyBalanceInCents` REAL, `isFromRoom` INTEGER, `loyaltyName` TEXT, `loyaltyUserUUID` TEXT, PRIMARY KEY(`externalUserId`))");
      // room_master_table keeps a single row with id 42 holding the schema hash; INSERT OR REPLACE
      // keeps it to one row when this runs again.
      database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23a2c72b7ec4394cfc2f6041cff5f36b')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase database) {
      // Only the two entity tables are dropped; room_master_table stays and is rewritten by
      // createAllTables.
      database.execSQL("DROP TABLE IF EXISTS `ticketing_account`");
      database.execSQL("DROP TABLE IF EXISTS `loyalty`");
   }

   @Override
   protected void onCreate(SupportSQLiteDatabase database) {
      // A null callback list is skipped; otherwise each callback gets the new database, in list
      // order.
      if (this.databaseImpl.callbacks() != null) {
         int size = this.databaseImpl.callbacks().size();

         for (int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback) this.databaseImpl.callbacks().get(i)).onCreate(database);
         }
      }

   }

   @Override
   public void onOpen(SupportSQLiteDatabase database) {
      // opened runs first, so Room's database field and invalidation tracker are set before any
      // callback's onOpen.
      this.databaseImpl.opened(database);
      if (this.databaseImpl.callbacks() != null) {
         int size = this.databaseImpl.callbacks().size();

         for (int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback) this.databaseImpl.callbacks().get(i)).onOpen(database);
         }
      }

   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase database) {
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase database) {
      // Clears Room's FTS content-sync triggers before a migration runs.
      DBUtil.dropFtsSyncTriggers(database);
   }

   @Override
   protected void validateMigration(SupportSQLiteDatabase database) {
      // TableInfo.Column arguments are name, type, not-null flag and primary-key position (1 for
      // the key column, 0 for the rest).
      HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
      columns.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 1));
      columns.put("email", new TableInfo.Column("email", "TEXT", true, 0));
      columns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
      columns.put("is_sth", new TableInfo.Column("is_sth", "INTEGER", true, 0));
      columns.put("display_account_id", new TableInfo.Column("display_account_id", "TEXT", false, 0));
      // The column Migration3To4 adds; a version-3 database without it fails this check.
      columns.put("current_display_account_id", new TableInfo.Column("current_display_account_id", "TEXT", false, 0));
      HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("ticketing_account", columns, foreignKeys, indices);
      // TableInfo.read describes the table as it exists in the database, and equals compares it
      // with the expected description.
      TableInfo existing = TableInfo.read(database, "ticketing_account");
      boolean matches = expected.equals(existing);
      StringBuilder message;
      // loyalty is checked only after ticketing_account passes; the first mismatch throws
      // IllegalStateException showing both descriptions.
      if (!matches) {
         message = new StringBuilder();
         message.append("Migration didn't properly handle ticketing_account(com.cynetor.vnticket.data.TicketingAccount).\n Expected:\n");
         message.append(expected);
         message.append("\n Found:\n");
         message.append(existing);
         throw new IllegalStateException(message.toString());
      } else {
         // Expected loyalty layout, mirroring createAllTables: externalUserId is the key, the name
         // and email columns are required, and the other four may be null.
         columns = new HashMap<>(8);
         columns.put("externalUserId", new TableInfo.Column("externalUserId", "TEXT", true, 1));
         columns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0));
         columns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0));
         columns.put("email", new TableInfo.Column("email", "TEXT", true, 0));
         columns.put("loyaltyBalanceInCents", new TableInfo.Column("loyaltyBalanceInCents", "REAL", false, 0));
         columns.put("isFromRoom", new TableInfo.Column("isFromRoom", "INTEGER", false, 0));
         columns.put("loyaltyName", new TableInfo.Column("loyaltyName", "TEXT", false, 0));
         columns.put("loyaltyUserUUID", new TableInfo.Column("loyaltyUserUUID", "TEXT", false, 0));
         foreignKeys = new HashSet<>(0);
         indices = new HashSet<>(0);
         TableInfo expectedLoyalty = new TableInfo("loyalty", columns, foreignKeys, indices);
         existing = TableInfo.read(database, "loyalty");
         if (!expectedLoyalty.equals(existing)) {
            message = new StringBuilder();
            message.append("Migration didn't properly handle loyalty(com.cynetor.vnticket.model.LoyaltyUser).\n Expected:\n");
            message.append(expectedLoyalty);
            message.append("\n Found:\n");
            message.append(existing);
            throw new IllegalStateException(message.toString());
         }
      }
   }
}
