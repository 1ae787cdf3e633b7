/*
 * Gives callers asynchronous access to the seat table. Each operation starts a coroutine in
 * GlobalScope and returns a Deferred that carries its result. The constructor gets the shared
 * database instance from the context and keeps its SeatDao, which the coroutine classes reach
 * through this repository. Because the scope is global, this work is not cancelled along with any
 * caller.
 */
package seats;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

import seats.model.Seat;

public final class SeatRepository {

    private Context context;
    private final CyneTorDatabase database;
    private final SeatDao dao;

    public SeatRepository(Context context) {
        // A null context throws here before it can be used to open the database.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        this.dao = this.database.getSeatDao();
    }

    public final Deferred<Unit> insertSeat(Seat seat) {
        Intrinsics.checkParameterIsNotNull(seat, "seat");
        // With an empty context, GlobalScope runs this on the default dispatcher, and DEFAULT
        // schedules it at once. Any exception is held in the Deferred until await is called.
        return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new InsertSeatCoroutine(this, seat).invoke(completion));
    }

    public final Deferred<Seat> getSeat() {
        // The Deferred yields null when the table holds no seat.
        return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new GetSeatCoroutine(this).invoke(completion));
    }

    public final SeatDao getDao() {
        return this.dao;
    }

    public final Deferred<Unit> deleteAllSeats() {
        return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new DeleteSeatsCoroutine(this).invoke(completion));
    }
}
