/*
 * Room DAO contract with a single insert for cart entry modifier rows, replacing on conflict
 * (strategy 1).
 */
package app.cart;

import androidx.room.Dao;
import androidx.room.Insert;

import app.cart.model.CartEntryModifier;

@Dao
public interface CartEntryModifierDao {
  @Insert(onConflict = 1)
  void insert(CartEntryModifier cartEntryModifier);
}
