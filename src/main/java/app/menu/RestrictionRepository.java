/*
 * Gives access to the ordering database's restriction DAO and runs InsertRestriction with this
 * repository and an option choice on GlobalScope, returning the Deferred so callers can await or
 * ignore it.
 */
package app.menu;

import android.content.Context;

import app.menu.model.OptionChoice;

import com.cynetor.vnorder.CyneTorDatabase;

public final class RestrictionRepository {
    private Context context;
    private final CyneTorDatabase database;
    private final RestrictionDao dao;

    public RestrictionRepository(Context context) {
        this.context = context;
        database = CyneTorDatabase.Companion.getInstance(context);
        dao = database.restrictionDao();
    }

    public final RestrictionDao getDao() {
        return dao;
    }

    public final kotlinx.coroutines.Deferred<kotlin.Unit> startRestrictionSync(OptionChoice restriction) {
        // DEFAULT start schedules the work at once; GlobalScope ties it to no caller's lifecycle.
        kotlinx.coroutines.Deferred<kotlin.Unit> job = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> new InsertRestriction(this, restriction).invoke(completion));
        return job;
    }
}
