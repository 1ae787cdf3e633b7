/*
 * Binds a PaymentMethod to an UPDATE OR ABORT statement that rewrites every column of the row
 * whose id equals the method's token. The DAO constructs it alongside the insert adapter.
 */
package com.cynetor.vnpayment.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PaymentMethodUpdateAdapter extends EntityDeletionOrUpdateAdapter<PaymentMethod> {

    final PaymentMethodDaoImpl repository;

    PaymentMethodUpdateAdapter(PaymentMethodDaoImpl repository, RoomDatabase database) {
        super(database);
        this.repository = repository;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PaymentMethod paymentMethod) {
        // Placeholders 1 to 5 set the new column values in createQuery's order, and placeholder 6
        // is the WHERE id, so the token is bound twice. For example, token "t1" binds both 1 and 6
        // to "t1", which leaves the row's id unchanged.
        final String token = paymentMethod.getToken();
        if (token == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, token);
        }

        final String paymentType = paymentMethod.getPaymentType();
        if (paymentType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, paymentType);
        }

        final String cardType = paymentMethod.getCardType();
        if (cardType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cardType);
        }

        final String lastFour = paymentMethod.getLastFour();
        if (lastFour == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lastFour);
        }

        final String name = paymentMethod.getName();
        if (name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, name);
        }

        // This reads the getter again rather than reusing token; both give the same value because
        // the field is final.
        final String tokenVal = paymentMethod.getToken();
        if (tokenVal == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tokenVal);
        }
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `payment_methods` SET `id` = ?,`payment_type` = ?,`card_type` = ?,`last_four` = ?,`name` = ? WHERE `id` = ?";
    }
}
