/*
 * Describes a delivery seat as a Room row keyed by seatUUID, and carries a hand-written kotlinx
 * serializer for the same nine stored fields. The serializer gives each field a fixed element
 * index from 0 to 8, and the descriptor, serialize and the deserialize switch must keep those
 * indexes in step. Getters and setters come in two vocabularies over the same fields, so section
 * and sectionName, or sectionId and locationUUID, read and write one value. The name field sits
 * outside both the constructor and the serializer.
 */
package seats.model;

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
 * The seat chosen for in-seat delivery (row of the seat table).
 */
@Entity(tableName = "seat")
public class Seat {
    /**
     * Room's key for the seat table: each row is identified by this value.
     */
    @PrimaryKey
    private String seatUUID;
    private String seat;
    private String row;
    private String sectionName;
    private String ordersSectionName;
    private String ordersSeatUUID;
    private boolean isSuite;
    private String standId;
    private String locationUUID;

    public Seat() {
    }

    /**
     * Sets all nine stored fields in the same order as the serializer's elements; name is left
     * null.
     */
    public Seat(String seatUUID, String seat, String row, String sectionName, String ordersSectionName, String ordersSeatUUID, boolean isSuite, String standId, String locationUUID) {
        this.seatUUID = seatUUID;
        this.seat = seat;
        this.row = row;
        this.sectionName = sectionName;
        this.ordersSectionName = ordersSectionName;
        this.ordersSeatUUID = ordersSeatUUID;
        this.isSuite = isSuite;
        this.standId = standId;
        this.locationUUID = locationUUID;
    }

    public String getSeatUuid() {
        return seatUUID;
    }

    public void setSeatUUID(String seatUUID) {
        this.seatUUID = seatUUID;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getOrdersSectionName() {
        return ordersSectionName;
    }

    public void setOrdersSectionName(String ordersSectionName) {
        this.ordersSectionName = ordersSectionName;
    }

    public String getOrdersSeatUuid() {
        return ordersSeatUUID;
    }

    public void setOrdersSeatUUID(String ordersSeatUUID) {
        this.ordersSeatUUID = ordersSeatUUID;
    }

    public boolean isSuite() {
        return isSuite;
    }

    public void setIsSuite(boolean isSuite) {
        this.isSuite = isSuite;
    }

    /** The seat picker's names: section is the section name, seatNumber the seat, sectionId the location. */
    public String getSection() {
        return sectionName;
    }

    /**
     * Writes sectionName, so setSection and setSectionName overwrite each other.
     */
    public void setSection(String section) {
        this.sectionName = section;
    }

    public String getSeatNumber() {
        return seat;
    }

    /**
     * Returns locationUUID, the same value getLocationUuid gives; setSectionId likewise writes
     * locationUUID.
     */
    public String getSectionId() {
        return locationUUID;
    }

    public void setSectionId(String sectionId) {
        this.locationUUID = sectionId;
    }

    /**
     * Same effect as setIsSuite: both write isSuite.
     */
    public void setSuite(boolean isSuite) {
        this.isSuite = isSuite;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }

    public String getLocationUuid() {
        return locationUUID;
    }

    public void setLocationUUID(String locationUUID) {
        this.locationUUID = locationUUID;
    }

    /**
     * Static entry point shaped like the plugin's Seat.serializer(), returning the one shared
     * $serializer.
     */
    public static KSerializer<Seat> serializer() {
        return $serializer.INSTANCE;
    }

    /** Written by hand in the shape of the plugin's serializers (kotlinx.serialization 0.14): each field is one nullable element. */
    public static final class $serializer implements KSerializer<Seat> {
        /**
         * The constructor is private, so this is the only instance.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Passing true to addElement marks each element optional. Input lacking a key still
            // decodes and leaves that field at its default: null, or false for isSuite. The order
            // of these calls fixes the indexes 0 to 8.
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("Seat");
            classDescriptor.addElement("seatUUID", true);
            classDescriptor.addElement("seat", true);
            classDescriptor.addElement("row", true);
            classDescriptor.addElement("sectionName", true);
            classDescriptor.addElement("ordersSectionName", true);
            classDescriptor.addElement("ordersSeatUUID", true);
            classDescriptor.addElement("isSuite", true);
            classDescriptor.addElement("standId", true);
            classDescriptor.addElement("locationUUID", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Seat obj) {
            // No type-argument serializers are passed because Seat has no type parameters. Each
            // field is then written at its own index.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, obj.seatUUID);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, obj.seat);
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj.row);
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, obj.sectionName);
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, obj.ordersSectionName);
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, obj.ordersSeatUUID);
            // The primitive boolean is boxed here, so this element is never written as null.
            output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, obj.isSuite);
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, obj.standId);
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, obj.locationUUID);
            output.endStructure(descriptor);
        }

        /**
         * The suppression covers the casts of each decoded element from Object.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Seat deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor, new KSerializer[0]);
            // Starts from the no-argument seat, so fields whose keys are absent stay null and
            // isSuite stays false.
            Seat result = new Seat();
            loop:
            while (true) {
                // Elements arrive in input order, not descriptor order. Each key read sets its
                // field, and a repeated key overwrites the earlier value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        result.seatUUID = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                        continue;
                    case 1:
                        result.seat = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                        continue;
                    case 2:
                        result.row = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                        continue;
                    case 3:
                        result.sectionName = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE);
                        continue;
                    case 4:
                        result.ordersSectionName = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE);
                        continue;
                    case 5:
                        result.ordersSeatUUID = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE);
                        continue;
                    case 6: {
                        Boolean value = (Boolean) input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE);
                        // A JSON null or false gives false. For example,
                        // {"seat":"12","isSuite":null} decodes to seat "12", isSuite false and
                        // every other field null.
                        result.isSuite = value != null && value;
                        continue;
                    }
                    case 7:
                        result.standId = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE);
                        continue;
                    case 8:
                        result.locationUUID = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE);
                        continue;
                    // The decoder signals the end of the object; only then is endStructure called.
                    case CompositeDecoder.READ_DONE:
                        break loop;
                    default:
                        // Any index the switch does not handle stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return result;
        }

        @Override
        public Seat patch(Decoder decoder, Seat old) {
            // Ignores old: the result is a fresh seat built from the input alone, with nothing
            // carried over.
            return deserialize(decoder);
        }
    }

    /** The seat's label (checkout sets a suite's), apart from the seat picked: not stored. */
    private String name;

    /**
     * name is set by neither constructor nor decoding, and it is never encoded; it holds only what
     * setName last put there.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
