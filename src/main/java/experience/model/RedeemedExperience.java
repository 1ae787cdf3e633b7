/*
 * Room entity for one redemption countdown of a held item. It holds the ids that tie it to its
 * order and item, the countdown length, start and end times kept as epoch-millisecond strings, and
 * a completion flag. Room fills and reads it through the getter/setter pairs. getRedeemedAt and
 * getCompleted return the start time and the flag under other names, and getSecondsRemaining
 * derives the live countdown from the end time and the device clock.
 */
package experience.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A redemption of an experience (row of the redeemedExperience table).
 */
@Entity(tableName = "redeemedExperience")
public class RedeemedExperience {
    /**
     * Room needs this key to be non-null on insert, but setId takes any String, so callers must
     * set it before saving.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String experienceOrderUUID;
    private String experienceUserItemId;
    private Integer countdownSeconds;
    private String startTimeMillis;
    /**
     * getSecondsRemaining parses this with Long.parseLong, so a non-numeric value throws
     * NumberFormatException there.
     */
    private String endTimeMillis;
    private Boolean experienceIsCompletelyRedeemed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExperienceOrderUUID() {
        return experienceOrderUUID;
    }

    public void setExperienceOrderUUID(String experienceOrderUUID) {
        this.experienceOrderUUID = experienceOrderUUID;
    }

    public String getExperienceUserItemId() {
        return experienceUserItemId;
    }

    public void setExperienceUserItemId(String experienceUserItemId) {
        this.experienceUserItemId = experienceUserItemId;
    }

    public Integer getCountdownSeconds() {
        return countdownSeconds;
    }

    public void setCountdownSeconds(Integer countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public String getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(String startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public String getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(String endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public Boolean getExperienceIsCompletelyRedeemed() {
        return experienceIsCompletelyRedeemed;
    }

    public void setExperienceIsCompletelyRedeemed(Boolean experienceIsCompletelyRedeemed) {
        this.experienceIsCompletelyRedeemed = experienceIsCompletelyRedeemed;
    }

    /** When the redeem started (epoch ms), as the receipt's card shows it. */
    public String getRedeemedAt() {
        return startTimeMillis;
    }

    public Boolean getCompleted() {
        return experienceIsCompletelyRedeemed;
    }

    /** Seconds left of the redeem countdown; negative once it has run out. */
    public int getSecondsRemaining() {
        // A null end time counts as epoch 0, giving a large negative result instead of an
        // exception.
        long end = endTimeMillis == null ? 0L : Long.parseLong(endTimeMillis);
        // floorDiv rounds down, so 1500 ms left gives 1 and 500 ms past the end gives -1, where
        // plain division would give 0.
        return (int) Math.floorDiv(end - System.currentTimeMillis(), 1000L);
    }
}
