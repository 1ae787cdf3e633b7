/*
 * Room open-helper delegate for the storage database. It creates or drops the KeyValue table and
 * room_master_table, and forwards create and open events to the database's registered callbacks in
 * list order. On open, it first gives the database its connection and starts invalidation
 * tracking. validateMigration checks the live KeyValue schema against the expected one.
 */
package com.cynetor.vncoredata.data.storage.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class StorageOpenHelperDelegate extends RoomOpenHelper.Delegate {
   final AppStorageDatabase_Impl database;

   StorageOpenHelperDelegate(AppStorageDatabase_Impl database, int version) {
      super(version);
      this.database = database;
   }

   public void createAllTables(SupportSQLiteDatabase db) {
      // The key column is the primary key. Only encryption_data may hold null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `encrypted` INTEGER NOT NULL, `encryption_data` TEXT, PRIMARY KEY(`key`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Room compares this stored identity hash with its own when the database opens.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9db3d22061caccb9ac392151fa01cb32\")");
   }

   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `KeyValue`");
   }

   protected void onCreate(SupportSQLiteDatabase db) {
      if(this.database.mCallbacks != null) {
         int i = 0;

         for(int size = this.database.mCallbacks.size(); i < size; ++i) {
            ((androidx.room.RoomDatabase.Callback)this.database.mCallbacks.get(i)).onCreate(db);
         }
      }

   }

   public void onOpen(SupportSQLiteDatabase db) {
      // The connection and invalidation tracker are set up before the callbacks run, so callbacks
      // see a usable database.
      this.database.mDatabase = db;
      this.database.internalInitInvalidationTracker(db);
      if(this.database.mCallbacks != null) {
         int i = 0;

         for(int size = this.database.mCallbacks.size(); i < size; ++i) {
            ((androidx.room.RoomDatabase.Callback)this.database.mCallbacks.get(i)).onOpen(db);
         }
      }

   }

   protected void validateMigration(SupportSQLiteDatabase db) {
      HashMap columns = new HashMap(4);
      // The last argument is the position in the primary key: 1 for key, 0 for columns outside it.
      columns.put("key", new TableInfo.Column("key", "TEXT", true, 1));
      columns.put("value", new TableInfo.Column("value", "TEXT", true, 0));
      columns.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0));
      columns.put("encryption_data", new TableInfo.Column("encryption_data", "TEXT", false, 0));
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableInfo expected = new TableInfo("KeyValue", columns, foreignKeys, indices);
      TableInfo existing = TableInfo.read(db, "KeyValue");
      // Any difference in columns, types, nullability or key order throws, with both schemas in
      // the message.
      if(!expected.equals(existing)) {
         StringBuilder message = new StringBuilder();
         message.append("Migration didn't properly handle KeyValue(com.cynetor.vncoredata.data.storage.database.KeyValue).\n Expected:\n");
         message.append(expected);
         message.append("\n Found:\n");
         message.append(existing);
         throw new IllegalStateException(message.toString());
      }
   }
}
