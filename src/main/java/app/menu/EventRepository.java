package app.menu;

import android.content.Context;

import app.menu.model.Event;
import com.cynetor.vnorder.CyneTorDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

/**
 * Coroutine wrapper over the event DAO. Each method starts its work at once in GlobalScope and
 * returns a Deferred.
 */
public final class EventRepository {
    private Context context;
    private final CyneTorDatabase database;

    /**
     * Retrieves the {@link EventDao} used to access event data from the database.
     *
     * @return the EventDao instance
     */
    public final EventDao getEventDao() {
        return eventDao;
    }

    private final EventDao eventDao;

    /**
     * Constructs an EventRepository with a given context.
     *
     * @param context The context used to access the database and related resources.
     */
    public EventRepository(Context context) {
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        // The DAO is obtained once and shared by every call on this repository.
        this.eventDao = this.database.eventDao();
    }

    /**
     * Deletes the given events from the database asynchronously.
     *
     * @param events the list of events
     * @return a deferred job indicating the operation's completion
     */
    public final Deferred<Unit> replaceEvents(final List<Event> events) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertEvents(this, events).invoke(completion));
    }

    /**
     * Deletes the given events from the database asynchronously.
     *
     * @param events the list of events
     * @return a deferred job indicating the operation's completion
     */
    public final Deferred<Unit> deleteEvents(final List<Event> events) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeleteEvents(this, events).invoke(completion));
    }

    /**
     * The lookup starts immediately on Dispatchers.Default. Await the Deferred to get the list, or
     * any exception the query threw.
     */
    public final Deferred<List<Event>> getEventsByMenuUuid(final String menuUUID) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetEvents(this, menuUUID).invoke(completion));
    }
}
