/*
 * Binds a PaymentMethod's five fields to an INSERT OR REPLACE statement, so a row whose id already
 * exists is overwritten rather than rejected.
 */
package com.cynetor.vnpayment.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PaymentMethodInsertAdapter extends EntityInsertionAdapter<PaymentMethod> {

    final PaymentMethodDaoImpl repository;

    PaymentMethodInsertAdapter(PaymentMethodDaoImpl repository, RoomDatabase database) {
        super(database);
        this.repository = repository;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PaymentMethod paymentMethod) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 id, 2
        // payment_type, 3 card_type, 4 last_four, 5 name. Reordering either side stores values in
        // the wrong columns.
        if (paymentMethod.getToken() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, paymentMethod.getToken());
        }

        if (paymentMethod.getPaymentType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, paymentMethod.getPaymentType());
        }

        // A null field is bound through bindNull rather than bindString, leaving that column NULL.
        if (paymentMethod.getCardType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, paymentMethod.getCardType());
        }

        if (paymentMethod.getLastFour() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, paymentMethod.getLastFour());
        }

        if (paymentMethod.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, paymentMethod.getName());
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `payment_methods`(`id`,`payment_type`,`card_type`,`last_four`,`name`) VALUES (?,?,?,?,?)";
    }
}
