/*
 * Room entity registered with the storage database; its class body declares no members.
 */
package com.cynetor.vncoredata.data.storage.database;

import androidx.room.Entity;

@Entity
public class KeyValueEntity {
}
