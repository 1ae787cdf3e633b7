/*
 * Gives callers asynchronous access to menu items. The constructor gets the database from
 * getInstance and keeps its item DAO. Each public method starts a coroutine that builds a one-shot
 * helper, bound to this repository and the given argument, and returns the helper's result as a
 * Deferred. Callers get results by awaiting the Deferred. Nothing orders separate calls, so a save
 * and a read started together may finish in either order.
 */
package app.menu;

import android.content.Context;

import app.menu.model.MenuItem;
import com.cynetor.vnorder.CyneTorDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class MenuItemRepository {

    private Context context;
    private final ItemDao itemDao;
    private final CyneTorDatabase database;

    /**
     * getInstance must run before itemDao is read, because the DAO is taken from the database it
     * returns.
     */
    public MenuItemRepository(Context context) {
        this.context = context;
        database = CyneTorDatabase.Companion.getInstance(this.context);
        itemDao = database.itemDao();
    }

    public final ItemDao getItemDao() {
        return itemDao;
    }

    // Each call runs its database work asynchronously in the global scope.
    public final Deferred<Unit> saveItems(List<MenuItem> items) {
        // CoroutineStart.DEFAULT schedules the work at once; with an empty context the coroutine
        // runs on the default dispatcher, off the calling thread.
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new InsertItemsCoroutine(this, items).invoke(completion));
    }

    public final Deferred<List<MenuItem>> getItemsByModifierGroup(String modifierGroupUUID) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new GetModifierItemsCoroutine(this, modifierGroupUUID).invoke(completion));
    }

    public final Deferred<Unit> deleteItems(List<MenuItem> items) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new DeleteItemsCoroutine(this, items).invoke(completion));
    }

    public final Deferred<List<MenuItem>> getItemsByMenu(String menuUUID) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new GetItemsCoroutine(this, menuUUID).invoke(completion));
    }

    public final Deferred<MenuItem> getItem(String itemUUID) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new GetItemCoroutine(this, itemUUID).invoke(completion));
    }

}
