package ticketdata;

import androidx.room.Dao;

/** The `loyalty` table of the `cynetor_ticket_db` cache. */
@Dao
public interface LoyaltyUserDao {
}
