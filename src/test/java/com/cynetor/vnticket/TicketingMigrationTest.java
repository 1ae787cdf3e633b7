/*
 * Writes a SQLite file by hand at the ticketing database's path, with the version-3 tables and one
 * account row, then opens it through the app's database class so that it must upgrade the file to
 * the current schema. The account is read back through the DAO: the old columns keep their values
 * and the added current-display-account column reads null.
 */
package com.cynetor.vnticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.ticketing.TicketingAccount;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TicketingMigrationTest {

    @Test
    public void aVersion3CacheKeepsItsAccountAndGainsTheCurrentDisplayAccount() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file name must be the one the database class opens, or the upgrade would never see
        // this data.
        SQLiteDatabase v3 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("cynetor_ticket_db"), null);
        v3.execSQL("CREATE TABLE `ticketing_account` (`external_id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `is_sth` INTEGER NOT NULL, `display_account_id` TEXT, PRIMARY KEY(`external_id`))");
        v3.execSQL("CREATE TABLE `loyalty` (`externalUserId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `loyaltyBalanceInCents` REAL, `isFromRoom` INTEGER, `loyaltyName` TEXT, `loyaltyUserUUID` TEXT, PRIMARY KEY(`externalUserId`))");
        // Values bind in column order: external id, email, name, is_sth as 1, display account id.
        v3.execSQL("INSERT INTO ticketing_account VALUES (?, ?, ?, ?, ?)", new Object[] {"tkt-3", "fan@example.com", "Demo Fan", 1, "1001"});
        // setVersion writes SQLite's user_version; 3 marks the file as the old schema, so opening
        // it through the database class upgrades it from version 3.
        v3.setVersion(3);
        v3.close();

        // Clearing the singleton makes getDatabase open the file just written, not an instance
        // left by another test.
        CyneTorDatabase.setInstance(null);
        CyneTorDatabase database = CyneTorDatabase.Companion.getDatabase(app);
        TicketingAccount account = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> database.accountDao().getTicketingAccount());

        assertEquals("tkt-3", account.getExternalId());
        assertEquals("1001", account.getDisplayAccountId());
        // The added column has no value for the row that already existed, so it reads null.
        assertNull(account.getCurrentDisplayAccountId());
    }
}
