/*
 * Room DAO that saves a Cart, overwriting any row whose key conflicts.
 */
package app.cart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.cart.model.Cart;

@Dao
public interface CartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Cart cart);
}
