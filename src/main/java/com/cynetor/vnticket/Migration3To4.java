/*
 * Room migration from schema 3 to 4 that adds a nullable current_display_account_id column to
 * ticketing_account, leaving existing rows with null.
 */
package com.cynetor.vnticket;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4 extends Migration {
   Migration3To4(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkParameterIsNotNull(database, "database");
      database.execSQL("ALTER TABLE ticketing_account ADD COLUMN current_display_account_id TEXT");
   }
}
