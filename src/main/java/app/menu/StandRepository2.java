package app.menu;

import android.content.Context;

import app.menu.model.Stand;
import app.menu.model.TimeSlot;
import com.cynetor.vnorder.CyneTorDatabase;
import com.cynetor.vnorder.stands.service.StandService;
import com.cynetor.vnorder.stands.service.StandsResult;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

/**
 * Each method launches its work in GlobalScope and hands back the Deferred. The work is not tied
 * to any screen lifecycle and keeps running if the caller stops waiting.
 */
public final class StandRepository2 {

    private final CyneTorDatabase database;

    private final StandDao standDao;

    private Context context;

    public StandRepository2(final Context context) {
        super();
        this.context = context;
        // The database comes from a shared instance looked up by context, and the stand DAO is
        // taken from it once.
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        this.standDao = database.standDao();
    }

    public final Deferred<StandsResult> fetchStands() {
        // Mask 3 leaves the context and start arguments at their defaults, so the coroutine starts
        // at once rather than on first await.
        Deferred<StandsResult> deferred = BuildersKt.async$default(GlobalScope.INSTANCE, null, null, new FetchStandsCoroutine(this, null), 3, null);
        return deferred;
    }

    public final Deferred<Unit> deleteStands(List<Stand> stands) {
        Deferred<Unit> deferred = BuildersKt.async$default(GlobalScope.INSTANCE, null, null, new DeleteStandsCoroutine(this, stands, null), 3, null);
        return deferred;
    }

    public final Deferred<Unit> saveStands(List<Stand> stands) {
        Deferred<Unit> deferred = BuildersKt.async$default(GlobalScope.INSTANCE, null, null, new InsertStandsJob(this, stands, null), 3, null);
        return deferred;
    }

    public final Deferred<List<Stand>> fetchStandsSorted() {
        Deferred<List<Stand>> deferred = BuildersKt.async$default(
                GlobalScope.INSTANCE,
                null,
                null,
                new GetStandsJob(this, null),
                3,
                null
        );
        return deferred;
    }

    public final Deferred<List<Stand>> fetchStandsByProductType(String productType) {
        Deferred<List<Stand>> deferred = BuildersKt.async$default(
                GlobalScope.INSTANCE,
                null,
                null,
                new GetStandMenusByProductTypeCoroutine(this, productType, null),
                3,
                null
        );
        return deferred;
    }

    /**
     * Despite the method name, this runs the stand availability job and yields time slots grouped
     * under string keys for the given stand.
     */
    public final Deferred<Map<String, List<TimeSlot>>> getItemsByCategory(Stand stand) {
        Deferred<Map<String, List<TimeSlot>>> deferred = BuildersKt.async$default(GlobalScope.INSTANCE, null, null, new GetStandAvailabilityCoroutine(this, stand, null), 3, null);
        return deferred;
    }

    public final StandDao getStandDao() {
        return this.standDao;
    }

    public final Deferred<List<Stand>> fetchStandList() {
        Deferred<List<Stand>> deferred = BuildersKt.async$default(GlobalScope.INSTANCE, null, null, new GetStandMenusCoroutine(this, null), 3, null);
        return deferred;
    }

    /**
     * A new StandService is built on every call; none is cached.
     */
    public final StandService createStandService() {
        return new StandService(context);
    }
}
