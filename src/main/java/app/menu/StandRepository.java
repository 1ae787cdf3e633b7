/*
 * Runs stand database work as coroutines in GlobalScope, each returning a Deferred that the caller
 * awaits. The constructor fetches the shared CyneTorDatabase for the context and keeps its
 * StandDao. Each job class is given this repository when it is constructed. CoroutineStart.DEFAULT
 * starts the work right away even if await is never called, and since GlobalScope has no parent,
 * leaving the calling scope does not cancel it.
 */
package app.menu;

import android.content.Context;

import app.menu.model.Stand;
import app.menu.model.TimeSlot;
import com.cynetor.vnorder.CyneTorDatabase;
import com.cynetor.vnorder.stands.service.StandService;
import com.cynetor.vnorder.stands.service.StandServiceEvent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class StandRepository {

    private final CyneTorDatabase database;

    private final StandDao standDao;

    /**
     * Kept to obtain the database in the constructor and to build a StandService on each
     * createStandService call.
     */
    private Context context;

    public StandRepository(final Context context) {
        super();
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        this.standDao = database.standDao();
    }

    public final Deferred<StandServiceEvent> fetchStands() {
        // A new FetchStandsCoroutine is created on each launch and run with the async
        // continuation; the Deferred completes with its StandServiceEvent or with the exception it
        // throws.
        Deferred<StandServiceEvent> deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new FetchStandsCoroutine(this).invoke(completion));
        return deferred;
    }

    public final Deferred<Unit> deleteStands(List<Stand> stands) {
        Deferred<Unit> deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeleteStandsCoroutine(this, stands).invoke(completion));
        return deferred;
    }

    public final Deferred<Unit> saveStands(List<Stand> stands) {
        Deferred<Unit> deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertStandsJob(this, stands).invoke(completion));
        return deferred;
    }

    public final Deferred<List<Stand>> fetchStandsSorted() {
        Deferred<List<Stand>> deferred = BuildersKt.async(
                GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, completion) -> new GetStandsJob(this).invoke(completion)
        );
        return deferred;
    }

    public final Deferred<List<Stand>> fetchStandsByProductType(String productType) {
        Deferred<List<Stand>> deferred = BuildersKt.async(
                GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, completion) -> new GetStandMenusByProductTypeCoroutine(this, productType).invoke(completion)
        );
        return deferred;
    }

    public final Deferred<Map<String, List<TimeSlot>>> getItemsByCategory(Stand stand) {
        // The completion is cast to a raw Continuation to match what
        // GetStandAvailabilityCoroutine.invoke accepts; the Deferred yields a map from String keys
        // to TimeSlot lists.
        Deferred<Map<String, List<TimeSlot>>> deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetStandAvailabilityCoroutine(this, stand).invoke((kotlin.coroutines.Continuation) completion));
        return deferred;
    }

    /**
     * Returns the DAO built once in the constructor, so every caller shares the same instance.
     */
    public final StandDao getStandDao() {
        return this.standDao;
    }

    public final Deferred<List<Stand>> fetchStandList() {
        Deferred<List<Stand>> deferred = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetStandMenusCoroutine(this).invoke(completion));
        return deferred;
    }

    public final StandService createStandService() {
        // A new StandService is built on each call; none is cached.
        return new StandService(context);
    }
}
