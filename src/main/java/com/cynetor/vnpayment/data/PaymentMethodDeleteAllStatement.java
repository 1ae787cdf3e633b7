/*
 * Supplies the reusable SQL that empties payment_methods, which the DAO acquires, executes and
 * releases on each deleteAll call.
 */
package com.cynetor.vnpayment.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PaymentMethodDeleteAllStatement extends SharedSQLiteStatement {
    final PaymentMethodDaoImpl repository;

    PaymentMethodDeleteAllStatement(PaymentMethodDaoImpl repository, RoomDatabase database) {
        super(database);
        this.repository = repository;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM payment_methods";
    }
}
