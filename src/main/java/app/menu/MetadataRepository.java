/*
 * Saves item modifiers in the background. The constructor takes the metadata DAO from the shared
 * database instance, and saveMetadata starts an insertion job on GlobalScope, handing it this
 * repository and the list, then returns a Deferred that completes when the job finishes.
 */
package app.menu;

import android.content.Context;

import app.menu.model.ItemModifier;

import com.cynetor.vnorder.CyneTorDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class MetadataRepository {
  private final MetadataDao metadataDao;

  private final CyneTorDatabase database;

  private Context context;

  public MetadataRepository(Context context) {
    this.context = context;
    this.database = CyneTorDatabase.Companion.getInstance(context);
    this.metadataDao = database.metadataDao();
  }

  public final MetadataDao getMetadataDao() {
    return metadataDao;
  }

  public final Deferred<Unit> saveMetadata(List<ItemModifier> metadata) {
    // The job is scheduled at once and belongs to no lifecycle, so it runs whether or not the
    // result is awaited.
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertMetadataJob(this, metadata).invoke(completion));
  }
}
