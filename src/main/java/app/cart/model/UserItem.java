/*
 * Holds one experience-order item both as a Room row and as a kotlinx.serialization value. Room
 * stores the thirteen private fields as columns through the public getters and setters, keyed by
 * uuid. The nested serializer reads and writes the same fields directly, mapping each one to an
 * element index fixed by the order of the addElement calls in its static block, so serialize,
 * deserialize and that block must agree on every index. OrderSerializer uses this serializer for
 * each entry of an order's user_items list.
 */
package app.cart.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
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
 * An item a user holds from an experience order (row of the experienceUserItem table).
 */
@Entity(tableName = "experienceUserItem")
public class UserItem {
    /**
     * Room requires a non-null primary key, so uuid must be set before the row is stored; every
     * other column may be null.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    /**
     * Every value is kept as a string, the timestamps and the event date included, exactly as it
     * arrives; nothing in this class parses them.
     */
    private String orderUUID;
    private String activeTransferUUID;
    private String createdAt;
    private String email;
    private String eventDate;
    private String itemID;
    private String name;
    private String phoneNumber;
    private String redemptionCode;
    private String state;
    private String usedAt;
    private String userUUID;

    /**
     * Room reads and writes the private columns through these accessor pairs, while the serializer
     * below skips them and touches the fields directly.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderUUID() {
        return orderUUID;
    }

    public void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    public String getActiveTransferUUID() {
        return activeTransferUUID;
    }

    public void setActiveTransferUUID(String activeTransferUUID) {
        this.activeTransferUUID = activeTransferUUID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * The field name itemID, with its capital D, is both the column name and the serial name, so a
     * JSON key spelled itemId would not match it.
     */
    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRedemptionCode() {
        return redemptionCode;
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUsedAt() {
        return usedAt;
    }

    public void setUsedAt(String usedAt) {
        this.usedAt = usedAt;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    /**
     * The static entry point that Kotlin callers such as OrderSerializer reach as
     * UserItem.serializer(); it hands back the one shared instance.
     */
    public static KSerializer<UserItem> serializer() {
        return $serializer.INSTANCE;
    }

    /** Written by hand in the shape of the plugin's serializers (kotlinx.serialization 0.14): each field is one nullable element. */
    public static final class $serializer implements KSerializer<UserItem> {
        /**
         * The serializer holds no per-call state, and the private constructor leaves this instance
         * as the only one.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the bare class name; each addElement appends the next index, so
            // this order defines indices 0 to 12, and the second argument marks every element
            // optional, letting input leave its key out.
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("UserItem");
            classDescriptor.addElement("uuid", true);
            classDescriptor.addElement("orderUUID", true);
            classDescriptor.addElement("activeTransferUUID", true);
            classDescriptor.addElement("createdAt", true);
            classDescriptor.addElement("email", true);
            classDescriptor.addElement("eventDate", true);
            classDescriptor.addElement("itemID", true);
            classDescriptor.addElement("name", true);
            classDescriptor.addElement("phoneNumber", true);
            classDescriptor.addElement("redemptionCode", true);
            classDescriptor.addElement("state", true);
            classDescriptor.addElement("usedAt", true);
            classDescriptor.addElement("userUUID", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all thirteen elements in index order, each as a nullable string, so a null field
         * is still written as a JSON null instead of being left out the way OrderSerializer leaves
         * out its own null fields.
         */
        @Override
        public void serialize(Encoder encoder, UserItem obj) {
            // The empty array means there are no type-argument serializers to pass; the structure
            // opened here must be closed by endStructure after the last element.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, obj.uuid);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, obj.orderUUID);
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj.activeTransferUUID);
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, obj.createdAt);
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, obj.email);
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, obj.eventDate);
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, obj.itemID);
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, obj.name);
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, obj.phoneNumber);
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, obj.redemptionCode);
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, obj.state);
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, obj.usedAt);
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, obj.userUUID);
            output.endStructure(descriptor);
        }

        @Override
        @SuppressWarnings("unchecked")
        public UserItem deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor, new KSerializer[0]);
            // Starts from a fresh UserItem whose fields are all null, so any element the input
            // never mentions stays null.
            UserItem result = new UserItem();
            loop:
            while (true) {
                // The decoder reports the index of each key as it meets it, in input order rather
                // than index order, until READ_DONE; a key repeated in the input is decoded again
                // and the later value wins.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // Each case casts the decoded nullable string into its field and continues the
                    // loop with the next key; the case number must match the index given to
                    // addElement.
                    case 0:
                        result.uuid = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                        continue;
                    case 1:
                        result.orderUUID = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                        continue;
                    case 2:
                        result.activeTransferUUID = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                        continue;
                    case 3:
                        result.createdAt = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE);
                        continue;
                    case 4:
                        result.email = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE);
                        continue;
                    case 5:
                        result.eventDate = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE);
                        continue;
                    case 6:
                        result.itemID = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE);
                        continue;
                    case 7:
                        result.name = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE);
                        continue;
                    case 8:
                        result.phoneNumber = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE);
                        continue;
                    case 9:
                        result.redemptionCode = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE);
                        continue;
                    case 10:
                        result.state = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE);
                        continue;
                    case 11:
                        result.usedAt = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE);
                        continue;
                    case 12:
                        result.userUUID = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE);
                        continue;
                    // READ_DONE ends the loop once the object's keys are used up.
                    case CompositeDecoder.READ_DONE:
                        break loop;
                    // An index the descriptor does not define is rejected with
                    // UnknownFieldException rather than skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure before the item is returned.
            input.endStructure(descriptor);
            return result;
        }

        /**
         * Patching ignores old and returns a fresh decode, so fields set in old but absent from
         * the input come back null rather than kept.
         */
        @Override
        public UserItem patch(Decoder decoder, UserItem old) {
            return deserialize(decoder);
        }
    }
}
