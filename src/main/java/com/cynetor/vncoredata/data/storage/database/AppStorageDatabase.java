/*
 * Room database whose only entity is KeyValueEntity, at schema version 1.
 */
package com.cynetor.vncoredata.data.storage.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(
   entities = {KeyValueEntity.class},
   version = 1
)
public abstract class AppStorageDatabase extends RoomDatabase {
}
