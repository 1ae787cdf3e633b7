/*
 * Wraps the modifier group DAO from the app's database in coroutines, so callers get Deferred
 * results instead of blocking. The constructor resolves the database from the Context and keeps
 * its modifier group DAO. Each method checks its argument for null, then starts a GlobalScope
 * coroutine that runs a job built with this repository and that argument.
 */
package app.menu;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import app.menu.model.ModifierGroup;

import java.util.List;

public final class ModifierGroupRepository {
    private final ModifierGroupDao dao;
    private Context context;

    private final CyneTorDatabase database;

    public ModifierGroupRepository(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(context);
        this.dao = this.database.getModifierGroupDao();
    }

    public final ModifierGroupDao getDao() {
        return this.dao;
    }

    public final kotlinx.coroutines.Deferred<kotlin.Unit> insertModifierGroups(List<ModifierGroup> modifierGroups) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(modifierGroups, "modifierGroups");
        // Runs on Dispatchers.Default outside any caller's scope; an exception from the job
        // surfaces when the Deferred is awaited.
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new InsertModifierGroups(this, modifierGroups).invoke(completion));
    }

    public final kotlinx.coroutines.Deferred<List<ModifierGroup>> getModifierGroups(String itemUUID) {
        // A null itemUUID throws here, before any coroutine starts.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemUUID, "itemUUID");
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new GetModifierGroupsByItem(this, itemUUID).invoke(completion));
    }

}
