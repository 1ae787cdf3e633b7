/*
 * Holds one restriction row as a Room entity: the metadata field it applies to, an operator
 * string, the message to show when it fails, and three Integer bounds. The class only stores and
 * returns these values and never applies the operator or compares the bounds itself.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A restriction on a metadata value (row of the restriction table).
 */
@Entity(tableName = "restriction")
public class OptionChoice {
    @PrimaryKey
    private String uuid;
    /**
     * Links the restriction to a metadata row by that row's uuid.
     */
    private String metadataUUID;
    private String operator;
    private String errorMessage;
    /**
     * maxValue, minValue and value are boxed, so each reads null when the row leaves it unset.
     */
    private Integer maxValue;
    private Integer minValue;
    private Integer value;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMetadataUUID() {
        return metadataUUID;
    }

    public void setMetadataUUID(String metadataUUID) {
        this.metadataUUID = metadataUUID;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
