/*
 * Declares the payment_methods operations: insert-or-replace keyed by id, a blocking read and a
 * LiveData view of a single row taken with LIMIT 1 and no ordering, and clearing the whole table.
 */
package com.cynetor.vnpayment.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface PaymentMethodDao {

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(PaymentMethod paymentMethod);

   @Query("SELECT * FROM payment_methods LIMIT 1")
   PaymentMethod getPaymentMethod();

   @Query("DELETE FROM payment_methods")
   void deleteAll();

   @Query("SELECT * FROM payment_methods LIMIT 1")
   LiveData<PaymentMethod> observePaymentMethod();
}
