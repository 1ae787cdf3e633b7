/*
 * Declares a Room entity mapped to the organization table, with no fields.
 */
package app.venue;

import androidx.room.Entity;

@Entity(tableName = "organization")
public final class OrganizationEntity {

}
