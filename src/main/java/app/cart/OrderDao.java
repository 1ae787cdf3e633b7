/*
 * Gives Room access to stored orders and to placed orders' carts. Both order inserts replace any
 * row with the same primary key, so saving an order again overwrites it. getAll reads every row of
 * the order table.
 */
package app.cart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.cart.model.Cart;
import app.cart.model.Order;

@Dao
public interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<? extends Order> order3);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Order order3);

    /**
     * The table name is quoted because order is an SQL keyword.
     */
    @Query("SELECT * FROM 'order'")
    List<Order> getAll();

    /** A placed order's cart, kept under the order (the cart's orderUUID). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void submitCart(Cart cart);
}
