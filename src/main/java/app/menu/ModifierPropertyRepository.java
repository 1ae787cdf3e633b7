package app.menu;

import android.content.Context;

import app.menu.model.ItemGroup;
import com.cynetor.vnorder.CyneTorDatabase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

/**
 * Wraps the modifier property DAO in coroutines, so callers get a Deferred instead of blocking on
 * the database.
 */
public final class ModifierPropertyRepository {
    private Context context;
    private final CyneTorDatabase database;

    /**
     * Returns the Data Access Object (DAO) for accessing ModifierProperty data.
     *
     * @return the ModifierPropertyDao instance
     */
    public final ModifierPropertyDao getModifierPropertyDao() {
        return modifierPropertyDao;
    }

    private final ModifierPropertyDao modifierPropertyDao;

    /**
     * Initializes the ModifierPropertyRepository with the given context.
     *
     * @param context The Android context needed to access the database.
     */
    public ModifierPropertyRepository(Context context) {
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        // The DAO is fetched once from the shared database instance and reused for every call.
        this.modifierPropertyDao = this.database.modifierPropertyDao();
    }

    /**
     * Saves a modifier property to the database asynchronously.
     *
     * @param modifierProperty the ItemGroup modifier to be saved
     * @return a deferred result indicating completion
     */
    public final Deferred<Unit> saveModifierProperty(final ItemGroup modifierProperty) {
        // GlobalScope with an empty context runs the work on Dispatchers.Default, not tied to any
        // lifecycle. A failure is held in the Deferred and rethrown by await.
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertModifierProperty(this, modifierProperty).invoke(completion));
    }

    /**
     * Loads a modifier property from the database asynchronously.
     *
     * @param modifierGroupUUID the UUID of the modifier group
     * @return a deferred ItemGroup object or null
     */
    public final Deferred<ItemGroup> loadModifierProperty(final String modifierGroupUUID) {
        // Starts at once. Awaiting yields null when no row matches.
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetModifierProperty(this, modifierGroupUUID).invoke(completion));
    }
}
