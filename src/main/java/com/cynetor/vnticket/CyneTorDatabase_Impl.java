/*
 * Concrete Room database for the ticket store. It hands out one DAO of each kind per database
 * instance and empties both tables on request. It wires CyneTorDatabaseOpenDelegate into the
 * SQLite open helper, and that delegate calls back into callbacks and opened to reach Room's
 * protected fields.
 */
package com.cynetor.vnticket;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import ticketdata.LoyaltyUserDao;
import ticketdata.LoyaltyUserDaoImpl;
import app.ticketing.TicketingAccountDao;
import app.ticketing.TicketingAccountDaoImpl;

public final class CyneTorDatabase_Impl extends CyneTorDatabase {
   private volatile TicketingAccountDao accountDaoImpl;
   private volatile LoyaltyUserDao loyaltyUserDaoImpl;

   @Override
   public TicketingAccountDao accountDao() {
      // Double-checked lazy creation: the volatile field and the lock on this give each database
      // one TicketingAccountDaoImpl, even when first calls race.
      if (this.accountDaoImpl != null) {
         return this.accountDaoImpl;
      } else {
         synchronized (this) {
            if (this.accountDaoImpl == null) {
               this.accountDaoImpl = new TicketingAccountDaoImpl(this);
            }

            return this.accountDaoImpl;
         }
      }
   }

   @Override
   public LoyaltyUserDao loyaltyUserDao() {
      // The same pattern as accountDao, sharing the same lock on this.
      if (this.loyaltyUserDaoImpl != null) {
         return this.loyaltyUserDaoImpl;
      } else {
         synchronized (this) {
            if (this.loyaltyUserDaoImpl == null) {
               this.loyaltyUserDaoImpl = new LoyaltyUserDaoImpl(this);
            }

            return this.loyaltyUserDaoImpl;
         }
      }
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread unless the builder allowed main-thread queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
      try {
         // Both DELETEs share one transaction, so either both tables are emptied or neither.
         super.beginTransaction();
         writableDatabase.execSQL("DELETE FROM `ticketing_account`");
         writableDatabase.execSQL("DELETE FROM `loyalty`");
         super.setTransactionSuccessful();
      } finally {
         // The finally block always ends the transaction, then checkpoints the WAL and vacuums the
         // file; SQLite rejects VACUUM inside a transaction, hence the inTransaction check.
         super.endTransaction();
         writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // The two tables the tracker watches for changes; there are no shadow or view tables.
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"ticketing_account", "loyalty"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 4 matches @Database(version = 4); the first string is the hash createAllTables
      // writes into room_master_table.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new CyneTorDatabaseOpenDelegate(this, 4), "23a2c72b7ec4394cfc2f6041cff5f36b", "fd3c48f2672a62d17b167b7f7cb43253");
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
      SupportSQLiteOpenHelper sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      return sqliteOpenHelper;
   }

   // The open delegate's access to Room's protected state.
   java.util.List<RoomDatabase.Callback> callbacks() {
      return mCallbacks;
   }

   void opened(SupportSQLiteDatabase database) {
      mDatabase = database;
      internalInitInvalidationTracker(database);
   }
}
