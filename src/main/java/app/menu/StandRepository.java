package app.menu;

import android.content.Context;

import app.menu.model.OptionChoice;

import com.cynetor.vnorder.CyneTorDatabase;

public final class StandRepository {
    private Context context;
    private final CyneTorDatabase database;
    private final RestrictionDao dao;

    public StandRepository(Context context) {
        this.context = context;
        database = CyneTorDatabase.Companion.getInstance(context);
        // The DAO is fetched once and reused for the repository's lifetime.
        dao = database.restrictionDao();
    }

    public final RestrictionDao getDao() {
        return dao;
    }

    /**
     * Wraps restriction in an InsertRestriction bound to this repository, passes it to the
     * coroutines call, and returns that call's result.
     */
    public final kotlinx.coroutines.N_2<kotlin.w_2> startRestrictionSync(OptionChoice restriction) {
        kotlinx.coroutines.N_2<kotlin.w_2> job = kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null,
                new InsertRestriction(this, restriction, null), 3, null);
        return job;
    }
}
