/*
 * The concrete Room database for the payment_methods table. It builds the SQLite open helper
 * around the delegate, tracks invalidation for that one table, creates a single DAO per instance
 * on first request, and clears data in a transaction followed by a checkpoint and a vacuum.
 */
package com.cynetor.vnpayment;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cynetor.vnpayment.data.PaymentMethodDao;
import com.cynetor.vnpayment.data.PaymentMethodDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class CyneTorDatabase_Impl extends CyneTorDatabase {
   /**
    * volatile lets the unlocked first read in paymentMethodDao see a DAO that another thread has
    * fully built.
    */
   private volatile PaymentMethodDao _paymentMethodDao;

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // There are no shadow or view tables, and payment_methods is the only table whose writes
      // notify observers.
      return new InvalidationTracker((RoomDatabase)this, _shadowTablesMap, _viewTables, new String[]{"payment_methods"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 1 matches the @Database version. The first hash must equal the one createAllTables
      // writes into room_master_table.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, (RoomOpenHelper.Delegate)(new CyneTorDatabaseDelegate(this, 1)), "9bb78fd1f01cee03afda30c22dfbadba", "65d47bb6070d011ef1a9d7d34daad6ea");
      Context context = configuration.context;
      SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
      builder = builder.name(configuration.name);
      builder = builder.callback((SupportSQLiteOpenHelper.Callback)_openCallback);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      // The helper opens the database file named in the configuration and sends its lifecycle
      // events to RoomOpenHelper, which forwards them to the delegate.
      SupportSQLiteOpenHelper helper = factory.create(helperConfiguration);
      return helper;
   }

   @Override
   public PaymentMethodDao paymentMethodDao() {
      PaymentMethodDao dao;
      // The fast path reads the field without locking once the DAO exists.
      if(this._paymentMethodDao != null) {
         dao = this._paymentMethodDao;
      } else {
         Object lock = (CyneTorDatabase)this;
         synchronized((CyneTorDatabase)lock) {
            // The check is repeated under the lock, so two threads that both saw null still create
            // only one DAO.
            if(this._paymentMethodDao == null) {
               this._paymentMethodDao = (PaymentMethodDao)(new PaymentMethodDaoImpl((RoomDatabase)((CyneTorDatabase)lock)));
            }

            dao = this._paymentMethodDao;
         }
      }

      return dao;
   }

   @Override
   public void clearAllTables() {
      // Room rejects this call from the main thread unless main-thread queries were allowed.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         // The delete runs inside a transaction, so either every row is removed or none is.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `payment_methods`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction sits in finally, so a failed DELETE is rolled back and the lock is
         // released.
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
         // transaction is still open.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   // The open delegate's access to Room's protected state.
   java.util.List<RoomDatabase.Callback> callbacks() {
      // Exposes Room's protected callback list to the delegate in this package.
      return mCallbacks;
   }

   void opened(SupportSQLiteDatabase database) {
      // Stores the opened database and starts invalidation tracking. The delegate calls this from
      // onOpen before running callbacks.
      mDatabase = database;
      internalInitInvalidationTracker(database);
   }
}
