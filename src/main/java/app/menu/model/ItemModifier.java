package app.menu.model;

import androidx.room.Entity;
import model.Option;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A metadata field an item asks for (row of the metadata table).
 */
@Entity(tableName = "metadata")
public class ItemModifier {
    @PrimaryKey
    private String uuid;
    private String itemUUID;
    private String name;
    private String description;
    private String dataType;
    /** Experiences: the kind of metadata asked (age, seat_picker, string), its label and its option (age bounds). */
    @Ignore
    private String key;
    @Ignore
    private String value;
    @Ignore
    private Option option;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getItemUUID() {
        return itemUUID;
    }

    public void setItemUUID(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDataType() {
        return dataType;
    }

    /** The kind of metadata asked (age, seat_picker, string), as the cart's lines read it. */
    public String getType() {
        return key;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Option getOption() { return option; }
    public void setOption(Option option) { this.option = option; }
}
