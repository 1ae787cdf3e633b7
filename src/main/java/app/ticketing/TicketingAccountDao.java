/*
 * Declares the Room data access contract for ticketing_account: two single-row reads, one
 * observable and one blocking, plus an insert that replaces conflicting rows.
 */
package app.ticketing;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface TicketingAccountDao {

    @Query("SELECT * FROM ticketing_account LIMIT 1")
    LiveData<TicketingAccount> getTicketingAccountLiveData();

    @Query("SELECT * FROM ticketing_account LIMIT 1")
    TicketingAccount getTicketingAccount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TicketingAccount account);
}
