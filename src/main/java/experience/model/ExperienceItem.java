/*
 * Holds one experience both as a Room row of the experienceItem table, keyed by id, and as a
 * kotlinx.serialization object whose nested $serializer reads and writes all 26 fields. The
 * descriptor lists the fields by name at indexes 0 to 25, and serialize and deserialize must use
 * those same indexes with the matching element serializer. Every field is a reference type, so a
 * value the input leaves out stays null instead of becoming 0 or false.
 */
package experience.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

/**
 * An experience sold on a menu (row of the experienceItem table).
 */
@Entity(tableName = "experienceItem")
public class ExperienceItem {
    /**
     * Room keys the row by id, so two items with the same id cannot be stored as separate rows.
     */
    @PrimaryKey
    private String id;
    /**
     * Kept as plain text, like every String field here; nothing in this class checks or parses it.
     */
    private String eventUUID;
    private String value;
    private String valueType;
    /**
     * expiresAt, availableAt, redemptionStartsAt, hiddenAt and archivedAt are held as strings;
     * nothing in this class parses them into dates.
     */
    private String expiresAt;
    /**
     * Integer rather than int, so a count the input leaves out stays null and can be told apart
     * from zero.
     */
    private Integer inventoryCount;
    private Integer redemptionCount;
    private String itemType;
    private Integer itemCount;
    private List<String> emailOps;
    private String name;
    private String description;
    private String availableAt;
    private String redemptionStartsAt;
    private Integer totalInventoryCreated;
    private String hiddenAt;
    private String redemptionType;
    private String shortDescription;
    private String organizationName;
    /**
     * Boolean rather than boolean, so a missing flag is null; code that reads transferable,
     * refundable or purchasable must handle null before unboxing, or it gets a
     * NullPointerException.
     */
    private Boolean transferable;
    private Boolean refundable;
    private String archivedAt;
    private Integer countdownSeconds;
    private Boolean purchasable;
    private List<String> groups;
    private Integer purchaseLimit;

    /**
     * The getters and setters only read and write the fields; $serializer does not use them and
     * reads and writes the fields directly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public Integer getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(Integer inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public Integer getRedemptionCount() {
        return redemptionCount;
    }

    public void setRedemptionCount(Integer redemptionCount) {
        this.redemptionCount = redemptionCount;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the list held in the field itself, possibly null; a caller that changes it changes
     * this item.
     */
    public List<String> getEmailOps() {
        return emailOps;
    }

    public void setEmailOps(List<String> emailOps) {
        this.emailOps = emailOps;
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

    public String getAvailableAt() {
        return availableAt;
    }

    public void setAvailableAt(String availableAt) {
        this.availableAt = availableAt;
    }

    public String getRedemptionStartsAt() {
        return redemptionStartsAt;
    }

    public void setRedemptionStartsAt(String redemptionStartsAt) {
        this.redemptionStartsAt = redemptionStartsAt;
    }

    public Integer getTotalInventoryCreated() {
        return totalInventoryCreated;
    }

    public void setTotalInventoryCreated(Integer totalInventoryCreated) {
        this.totalInventoryCreated = totalInventoryCreated;
    }

    public String getHiddenAt() {
        return hiddenAt;
    }

    public void setHiddenAt(String hiddenAt) {
        this.hiddenAt = hiddenAt;
    }

    public String getRedemptionType() {
        return redemptionType;
    }

    public void setRedemptionType(String redemptionType) {
        this.redemptionType = redemptionType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Boolean getTransferable() {
        return transferable;
    }

    public void setTransferable(Boolean transferable) {
        this.transferable = transferable;
    }

    public Boolean getRefundable() {
        return refundable;
    }

    public void setRefundable(Boolean refundable) {
        this.refundable = refundable;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public Integer getCountdownSeconds() {
        return countdownSeconds;
    }

    public void setCountdownSeconds(Integer countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public Boolean getPurchasable() {
        return purchasable;
    }

    public void setPurchasable(Boolean purchasable) {
        this.purchasable = purchasable;
    }

    public List<String> getGroups() {
        return groups;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getGroups.
     */
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public Integer getPurchaseLimit() {
        return purchaseLimit;
    }

    /**
     * Stores the value as given; there is no range check, so null or a negative value is kept.
     */
    public void setPurchaseLimit(Integer purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    /**
     * The entry point kotlinx.serialization uses for this class; it returns the one shared
     * $serializer, which callers hand to a Json instance to read or write an item.
     */
    public static KSerializer<ExperienceItem> serializer() {
        return $serializer.INSTANCE;
    }

    /** Written by hand in the shape of the plugin's serializers (kotlinx.serialization 0.14): each field is one nullable element. */
    public static final class $serializer implements KSerializer<ExperienceItem> {
        /**
         * One shared instance: the descriptor is static, and the element serializers are either
         * singletons or created per call, so the instance itself carries no mutable state.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the indexes, from id at 0 to purchaseLimit at
            // 25. A new field must be appended here, with a case using the same index in both
            // serialize and deserialize; inserting one in the middle would shift every later
            // index.
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("ExperienceItem");
            // The true flag marks each element optional in the descriptor. deserialize below also
            // never requires a key, so an omitted key leaves its field null.
            classDescriptor.addElement("id", true);
            classDescriptor.addElement("eventUUID", true);
            classDescriptor.addElement("value", true);
            classDescriptor.addElement("valueType", true);
            classDescriptor.addElement("expiresAt", true);
            classDescriptor.addElement("inventoryCount", true);
            classDescriptor.addElement("redemptionCount", true);
            classDescriptor.addElement("itemType", true);
            classDescriptor.addElement("itemCount", true);
            classDescriptor.addElement("emailOps", true);
            classDescriptor.addElement("name", true);
            classDescriptor.addElement("description", true);
            classDescriptor.addElement("availableAt", true);
            classDescriptor.addElement("redemptionStartsAt", true);
            classDescriptor.addElement("totalInventoryCreated", true);
            classDescriptor.addElement("hiddenAt", true);
            classDescriptor.addElement("redemptionType", true);
            classDescriptor.addElement("shortDescription", true);
            classDescriptor.addElement("organizationName", true);
            classDescriptor.addElement("transferable", true);
            classDescriptor.addElement("refundable", true);
            classDescriptor.addElement("archivedAt", true);
            classDescriptor.addElement("countdownSeconds", true);
            classDescriptor.addElement("purchasable", true);
            classDescriptor.addElement("groups", true);
            classDescriptor.addElement("purchaseLimit", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the same descriptor object every time; formats read the element names and
            // their optionality from it.
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ExperienceItem obj) {
            // The empty array means no type-parameter serializers are passed, because
            // ExperienceItem is not generic.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            // Every element goes to the encoder in index order, null fields included, through the
            // nullable variant. On each line the index and the element serializer must match the
            // descriptor and the field's type, e.g. index 5 with IntSerializer for inventoryCount.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, obj.id);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, obj.eventUUID);
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj.value);
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, obj.valueType);
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, obj.expiresAt);
            output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, obj.inventoryCount);
            output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, obj.redemptionCount);
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, obj.itemType);
            output.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, obj.itemCount);
            // A new ArrayListSerializer of StringSerializer encodes the string list; decoding uses
            // the same pairing for indexes 9 and 24.
            output.encodeNullableSerializableElement(descriptor, 9, new ArrayListSerializer(StringSerializer.INSTANCE), obj.emailOps);
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, obj.name);
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, obj.description);
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, obj.availableAt);
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, obj.redemptionStartsAt);
            output.encodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, obj.totalInventoryCreated);
            output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, obj.hiddenAt);
            output.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, obj.redemptionType);
            output.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, obj.shortDescription);
            output.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, obj.organizationName);
            output.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, obj.transferable);
            output.encodeNullableSerializableElement(descriptor, 20, BooleanSerializer.INSTANCE, obj.refundable);
            output.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, obj.archivedAt);
            output.encodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE, obj.countdownSeconds);
            output.encodeNullableSerializableElement(descriptor, 23, BooleanSerializer.INSTANCE, obj.purchasable);
            output.encodeNullableSerializableElement(descriptor, 24, new ArrayListSerializer(StringSerializer.INSTANCE), obj.groups);
            output.encodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, obj.purchaseLimit);
            // endStructure closes the object after the last element; without it the encoder's
            // output is left unfinished.
            output.endStructure(descriptor);
        }

        @Override
        @SuppressWarnings("unchecked")
        public ExperienceItem deserialize(Decoder decoder) {
            // The decoder sets the order: decodeElementIndex returns the index of the next key it
            // reads, so keys may arrive in any order.
            CompositeDecoder input = decoder.beginStructure(descriptor, new KSerializer[0]);
            // Starts from an item whose fields are all null; only keys present in the input
            // overwrite them.
            ExperienceItem result = new ExperienceItem();
            // The label lets READ_DONE leave the while loop from inside the switch, where a bare
            // break would leave only the switch.
            loop:
            while (true) {
                // For the input {"name":"A","inventoryCount":3} this returns 10, then 5, then
                // READ_DONE, so name becomes "A", inventoryCount becomes 3, and the other 24
                // fields stay null.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        // Each case decodes with that element's serializer, casts the result to
                        // the field's type and continues the loop; a key given twice is decoded
                        // twice, and the later value wins.
                        result.id = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                        continue;
                    case 1:
                        result.eventUUID = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                        continue;
                    case 2:
                        result.value = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                        continue;
                    case 3:
                        result.valueType = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE);
                        continue;
                    case 4:
                        result.expiresAt = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE);
                        continue;
                    case 5:
                        // A JSON null comes back as null through the nullable decode, so the
                        // Integer field stays null rather than 0.
                        result.inventoryCount = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE);
                        continue;
                    case 6:
                        result.redemptionCount = (Integer) input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE);
                        continue;
                    case 7:
                        result.itemType = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE);
                        continue;
                    case 8:
                        result.itemCount = (Integer) input.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE);
                        continue;
                    case 9:
                        // The cast to List<String> is unchecked, hence the SuppressWarnings on the
                        // method; the field receives whatever list ArrayListSerializer builds.
                        result.emailOps = (List<String>) input.decodeNullableSerializableElement(descriptor, 9, new ArrayListSerializer(StringSerializer.INSTANCE));
                        continue;
                    case 10:
                        result.name = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE);
                        continue;
                    case 11:
                        result.description = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE);
                        continue;
                    case 12:
                        result.availableAt = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE);
                        continue;
                    case 13:
                        result.redemptionStartsAt = (String) input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE);
                        continue;
                    case 14:
                        result.totalInventoryCreated = (Integer) input.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE);
                        continue;
                    case 15:
                        result.hiddenAt = (String) input.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE);
                        continue;
                    case 16:
                        result.redemptionType = (String) input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE);
                        continue;
                    case 17:
                        result.shortDescription = (String) input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE);
                        continue;
                    case 18:
                        result.organizationName = (String) input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE);
                        continue;
                    case 19:
                        result.transferable = (Boolean) input.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE);
                        continue;
                    case 20:
                        result.refundable = (Boolean) input.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer.INSTANCE);
                        continue;
                    case 21:
                        result.archivedAt = (String) input.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE);
                        continue;
                    case 22:
                        result.countdownSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE);
                        continue;
                    case 23:
                        result.purchasable = (Boolean) input.decodeNullableSerializableElement(descriptor, 23, BooleanSerializer.INSTANCE);
                        continue;
                    case 24:
                        result.groups = (List<String>) input.decodeNullableSerializableElement(descriptor, 24, new ArrayListSerializer(StringSerializer.INSTANCE));
                        continue;
                    case 25:
                        result.purchaseLimit = (Integer) input.decodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE);
                        continue;
                    // READ_DONE marks the end of the object's keys and is the only way out of the
                    // loop without an exception.
                    case CompositeDecoder.READ_DONE:
                        break loop;
                    default:
                        // Any index that is outside 0 to 25 and is not READ_DONE means an element
                        // the descriptor doesn't list, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the last element so the decoder can finish the object
            // before the result is returned.
            input.endStructure(descriptor);
            return result;
        }

        @Override
        public ExperienceItem patch(Decoder decoder, ExperienceItem old) {
            // Reads a fresh item from the decoder and returns it in place of old; no field of old
            // is carried over.
            return deserialize(decoder);
        }
    }
}
