/*
 * Wraps the cart entry DAO for callers. Construction looks up the database for the given context
 * and takes its cart entry DAO. insertCartEntry and deleteCartEntry each start a GlobalScope
 * coroutine that performs the write. Each returns a Deferred of Unit for the caller to await.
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

import app.cart.model.CartEntry;

public final class CartEntryRepository {
  private Context context;
  private final CyneTorDatabase database;
  private final CartEntryDao cartEntryDao;

  public CartEntryRepository(Context context) {
    this.context = context;
    this.database = CyneTorDatabase.Companion.getInstance(this.context);
    this.cartEntryDao = this.database.cartEntryDao();
  }

  public final CartEntryDao getCartEntryDao() {
    return this.cartEntryDao;
  }

  /**
   * Returns at once while the insert runs on the coroutine. Any failure is kept in the Deferred
   * until await is called.
   */
  public final Deferred<Unit> insertCartEntry(CartEntry cartEntry) {
    // mask 3: context and start take their default values
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> { InsertCartEntryContinuationKt.insertCartEntryContinuation(this, cartEntry); return Unit.INSTANCE; });
  }

  /**
   * Uses the same launch pattern as insertCartEntry. The id, null included, is passed unchanged to
   * the delete helper.
   */
  public final Deferred<Unit> deleteCartEntry(String cartEntryUUID) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> { DeleteCartEntryContinuationKt.deleteCartEntryContinuation(this, cartEntryUUID); return Unit.INSTANCE; });
  }
}
