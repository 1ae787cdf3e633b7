/*
 * Gives callers asynchronous access to stored variants. The constructor takes the variant DAO from
 * the shared database instance, and each call launches a job on GlobalScope with this repository
 * and its argument, then returns a Deferred for the caller to await.
 */
package app.menu;

import android.content.Context;

import app.menu.model.Variant;

import com.cynetor.vnorder.CyneTorDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class VariantRepository {
  private final VariantDao variantDao;

  private final CyneTorDatabase database;

  private Context context;

  public VariantRepository(Context context) {
    this.context = context;
    this.database = CyneTorDatabase.Companion.getInstance(context);
    this.variantDao = database.variantDao();
  }

  public final VariantDao getVariantDao() {
    return variantDao;
  }

  public final Deferred<Unit> saveVariants(List<Variant> variants) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertVariantsJob(this, variants).invoke(completion));
  }

  public final Deferred<List<Variant>> getVariants(String itemUUID) {
    // The job is scheduled at once, and the itemUUID, null included, is passed to it unchanged.
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetVariantsJob(this, itemUUID).invoke(completion));
  }
}
