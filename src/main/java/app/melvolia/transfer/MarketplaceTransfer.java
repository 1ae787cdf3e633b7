/*
 * Immutable Room row for the marketplace_transfer table, holding one transfer of an item to a
 * recipient email, with its timestamps kept as plain strings. Rows are built by TransferMapper
 * from a service response and by TransferListCallable from a cursor. The insert and update
 * adapters write them back through the getters. equals and hashCode compare all seven fields, so
 * two rows with the same id but different timestamps are unequal.
 */
package app.melvolia.transfer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(
        tableName = "marketplace_transfer"
)
public final class MarketplaceTransfer {
    /**
     * Primary key: inserting a row whose id already exists replaces the stored row, because the
     * DAO insert uses INSERT OR REPLACE.
     */
    @PrimaryKey
    @ColumnInfo(
            name = "id"
    )
    private final String id;
    @ColumnInfo(
            name = "item_id"
    )
    private final String itemId;
    @ColumnInfo(
            name = "recipient_email"
    )
    private final String recipientEmail;
    @ColumnInfo(
            name = "created_at"
    )
    private final String createdAt;
    @ColumnInfo(
            name = "updated_at"
    )
    private final String updatedAt;
    /**
     * May be null, as may the other timestamps; the adapters bind a null field as SQL NULL rather
     * than as a string.
     */
    @ColumnInfo(
            name = "accepted_at"
    )
    private final String acceptedAt;
    @ColumnInfo(
            name = "canceled_at"
    )
    private final String canceledAt;

    public MarketplaceTransfer(String id, String itemId, String recipientEmail, String createdAt, String updatedAt, String acceptedAt, String canceledAt) {
        super();
        this.id = id;
        this.itemId = itemId;
        this.recipientEmail = recipientEmail;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.acceptedAt = acceptedAt;
        this.canceledAt = canceledAt;
    }

    public final String getAcceptedAt() {
        return this.acceptedAt;
    }

    public final String getCanceledAt() {
        return this.canceledAt;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getRecipientEmail() {
        return this.recipientEmail;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true, while a null or non-MarketplaceTransfer
        // argument fails instanceof and returns false.
        if (this != other) {
            if (other instanceof MarketplaceTransfer) {
                MarketplaceTransfer transfer = (MarketplaceTransfer)other;
                // Objects.equals treats two null fields as equal, so rows that lack the same
                // optional timestamps still match.
                if (Objects.equals(this.id, transfer.id) && Objects.equals(this.itemId, transfer.itemId) && Objects.equals(this.recipientEmail, transfer.recipientEmail) && Objects.equals(this.createdAt, transfer.createdAt) && Objects.equals(this.updatedAt, transfer.updatedAt) && Objects.equals(this.acceptedAt, transfer.acceptedAt) && Objects.equals(this.canceledAt, transfer.canceledAt)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Adds each field's hash, with null counting as 0, and multiplies by 31 before adding the
        // next one. With only id "a" (hash 97) set, the result is 97 times 31 to the sixth power,
        // which wraps around in int arithmetic.
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.itemId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.recipientEmail;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.createdAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.updatedAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.acceptedAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.canceledAt;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MarketplaceTransfer(id=" + this.id + ", itemId=" + this.itemId + ", recipientEmail=" + this.recipientEmail + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", acceptedAt=" + this.acceptedAt + ", canceledAt=" + this.canceledAt + ")";
    }
}
