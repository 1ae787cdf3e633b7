/*
 * Runs the held LIMIT 1 query against the DAO's database on each call and maps the first row into
 * a PaymentMethod, returning null for an empty table. The DAO hands it to the invalidation
 * tracker, which calls it again after payment_methods changes. The query object lives as long as
 * this callable and goes back to its pool only when the callable is finalized.
 */
package com.cynetor.vnpayment.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class PaymentMethodQueryCallable implements Callable<PaymentMethod> {
    /**
     * Kept only for access to the DAO's database field.
     */
    final PaymentMethodDaoImpl repository;

    final RoomSQLiteQuery query;

    PaymentMethodQueryCallable(PaymentMethodDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    protected void finalize() {
        query.release();
    }

    @Override
    public PaymentMethod call() throws Exception {
        // Unlike the DAO's one-shot read, the query is not released after each call, because the
        // same query runs again on every table change.
        final Cursor _cursor = DBUtil.query(repository.database, query, false);
        try {
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
            final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
            final int _cursorIndexOfLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "last_four");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");

            final PaymentMethod _result;
            // No row yields null, which the LiveData then emits to its observers.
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
            // Only the cursor is closed per call; the query stays held for the next run.
            _cursor.close();
        }
    }
}
