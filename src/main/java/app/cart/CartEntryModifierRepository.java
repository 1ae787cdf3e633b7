/*
 * Gives callers access to cart entry modifier storage. The constructor gets the database instance
 * for the context and takes its modifier DAO. insertCartEntryModifier launches the insert as a
 * coroutine on GlobalScope and returns its Deferred. The caller can await that Deferred to learn
 * of completion or failure.
 */
package app.cart;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import app.cart.model.CartEntryModifier;

public final class CartEntryModifierRepository {
  private Context context;
  private final CyneTorDatabase database;
  private final CartEntryModifierDao cartEntryModifierDao;

  public CartEntryModifierRepository(Context context) {
    this.context = context;
    this.database = CyneTorDatabase.Companion.getInstance(this.context);
    this.cartEntryModifierDao = this.database.cartEntryModifierDao();
  }

  public final CartEntryModifierDao getCartEntryModifierDao() {
    return this.cartEntryModifierDao;
  }

  /**
   * On GlobalScope the job is not cancelled with any caller. An exception from the insert is held
   * in the Deferred and surfaces only when it is awaited.
   */
  public final Deferred<Unit> insertCartEntryModifier(CartEntryModifier cartEntryModifier) {
    // mask 3: context and start take their default values
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> { InsertCartEntryModifierContinuationKt.insertCartEntryModifierContinuation(this, cartEntryModifier); return Unit.INSTANCE; });
  }
}
