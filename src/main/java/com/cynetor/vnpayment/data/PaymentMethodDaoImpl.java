/*
 * Implements the DAO on a RoomDatabase. Writes go through an insertion adapter or a shared delete
 * statement inside a transaction. One-shot reads run the LIMIT 1 query on the calling thread and
 * map the first cursor row to a PaymentMethod. Observation hands the same query, wrapped in a
 * callable, to the invalidation tracker. Each statement helper is built once in the constructor
 * and given this instance, which lets it reach the shared database.
 */
package com.cynetor.vnpayment.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentMethodDaoImpl implements PaymentMethodDao {

   /**
    * Package-visible so the query callable can run its cursor query against the same database.
    */
   final RoomDatabase database;

   private final EntityInsertionAdapter<PaymentMethod> insertAdapter;

   private final EntityDeletionOrUpdateAdapter<PaymentMethod> updateAdapter;

   private final SharedSQLiteStatement deleteAllStatement;

   public PaymentMethodDaoImpl(RoomDatabase database) {
      this.database = database;
      insertAdapter = new PaymentMethodInsertAdapter(this, database);
      updateAdapter = new PaymentMethodUpdateAdapter(this, database);
      deleteAllStatement = new PaymentMethodDeleteAllStatement(this, database);
   }

   @Override
   public void insert(final PaymentMethod paymentMethod) {
      // Room's check that the calling thread is not inside a suspending transaction, where this
      // blocking call is not allowed.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertAdapter.insert(paymentMethod);
         // Without this mark, endTransaction rolls back, so an insert that throws leaves the table
         // unchanged.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public PaymentMethod getPaymentMethod() {
      final String _sql = "SELECT * FROM payment_methods LIMIT 1";
      // Takes no bind arguments; the query comes from a pool and is returned in the finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false);
      try {
         // Each lookup throws if its column is missing, so a schema mismatch surfaces here rather
         // than as a wrong value.
         final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
         final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
         final int _cursorIndexOfLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "last_four");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");

         final PaymentMethod _result;
         // An empty table yields null; otherwise only the first returned row is mapped.
         if (_cursor.moveToFirst()) {
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpPaymentType;
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            final String _tmpCardType;
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            final String _tmpLastFour;
            _tmpLastFour = _cursor.getString(_cursorIndexOfLastFour);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new PaymentMethod(_tmpToken, _tmpPaymentType, _tmpCardType, _tmpLastFour, _tmpName);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         // The cursor is closed and the query returned to its pool even when mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction and released after it ends, so the
      // compiled DELETE can serve the next call.
      final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllStatement.release(_stmt);
      }
   }

   @Override
   public LiveData<PaymentMethod> observePaymentMethod() {
       final String _sql = "SELECT * FROM payment_methods LIMIT 1";
       final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
       // The LiveData runs the callable again whenever payment_methods changes, and false runs it
       // outside a transaction. The pooled query is not released here, because the callable keeps
       // it for those re-runs.
       return this.database.getInvalidationTracker().createLiveData(
               new String[]{"payment_methods"},
               false,
               new PaymentMethodQueryCallable(this, _statement)
       );
   }
}
