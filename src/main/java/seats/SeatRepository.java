package seats;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import kotlin.w_2;

import kotlinx.coroutines.N_2;
import kotlinx.coroutines.d_2;
import kotlinx.coroutines.ha_2;

import md.k_2;

import seats.model.Seat;

public final class SeatRepository {

    private Context context;
    private final CyneTorDatabase database;
    private final SeatDao dao;

    public SeatRepository(Context context) {
        k_2.b(context, "context");
        this.context = context;
        // Database instance comes from the context; the DAO is taken from it once and reused.
        this.database = CyneTorDatabase.Companion.getInstance(this.context);
        this.dao = this.database.getSeatDao();
    }

    public final N_2<w_2> insertSeat(Seat seat) {
        k_2.b(seat, "seat");
        return d_2.a(ha_2.a, null, null, new InsertSeatCoroutine(this, seat, null), 3, null);
    }

    public final N_2<Seat> getSeat() {
        return d_2.a(ha_2.a, null, null, new GetSeatCoroutine(this, null), 3, null);
    }

    /**
     * Returns the DAO itself; its methods return plain values, so callers block until each query
     * finishes.
     */
    public final SeatDao getDao() {
        return this.dao;
    }

    public final N_2<w_2> deleteAllSeats() {
        return d_2.a(ha_2.a, null, null, new DeleteSeatsCoroutine(this, null), 3, null);
    }
}
