/*
 * Pairs a slot string with a nullable list of stand menu UUID strings and converts it to and from
 * a kotlinx.serialization format through the nested $serializer, which the Companion shares. Both
 * elements, slot and stand_menu_uuids, are required. Deserialization records which ones it read in
 * a bit mask, and the marker constructor throws MissingFieldException for the first one that is
 * absent. write$Self writes both elements every time, encoding the list through the nullable path
 * so a null list is carried as null. The only constructor in the class is the one the serializer
 * calls.
 */
package app.menu.model;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final /* data */class TimeSlot {
    public static final Companion Companion = new Companion();

    private String slot;
    /**
     * Element 1 of the descriptor; may be null, since it is read and written through the nullable
     * list serializer.
     */
    private List<String> stand_menu_uuids;

    /**
     * Exposes stand_menu_uuids under a different name; toString uses the same menuUUIDs label.
     */
    public final List<String> getMenuUUIDs() {
        return this.stand_menu_uuids;
    }

    public final String getSlot() {
        return this.slot;
    }

    // Used by the serializer; both elements are required, bit i of seen1 marks element i as read.
    public TimeSlot(int seen1, String slot, List<String> stand_menu_uuids, SerializationConstructorMarker serializationConstructorMarker) {
        // slot is checked first, so input missing both elements reports slot. Example: seen 2,
        // meaning only the list was read, throws for slot; seen 3 passes both checks.
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("slot");
        }
        this.slot = slot;
        // Example: seen 1 means slot was read but stand_menu_uuids was not, so this throws even
        // though slot was already assigned.
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("stand_menu_uuids");
        }
        this.stand_menu_uuids = stand_menu_uuids;
    }

    public static final void write$Self(TimeSlot self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Written unconditionally, with no shouldEncodeElementDefault check, because neither
        // element is optional.
        output.encodeStringElement(serialDesc, 0, self.slot);
        output.encodeNullableSerializableElement(serialDesc, 1, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), self.stand_menu_uuids);
    }

    @Override
    public String toString() {
        return "TimeSlot(slot=" + this.slot + ", menuUUIDs=" + this.stand_menu_uuids + ")";
    }

    @Override
    public int hashCode() {
        String slotValue = this.slot;
        // Computes 31 times the slot hash plus the list hash, using 0 for either null; a slot and
        // list that are both null give 0.
        int result = (slotValue != null ? slotValue.hashCode() : 0) * 31;
        List<String> uuids = this.stand_menu_uuids;
        return result + (uuids != null ? uuids.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // True for the same instance; otherwise true only for another TimeSlot whose slot and list
        // are both equal, nulls included.
        if (this != other) {
            if (other instanceof TimeSlot) {
                TimeSlot that = (TimeSlot)other;
                if (Objects.equals(this.slot, that.slot) && Objects.equals(this.stand_menu_uuids, that.stand_menu_uuids)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Has no per-call state, so the one INSTANCE from the static block serves every call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final TimeSlot.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public TimeSlot patch(Decoder decoder, TimeSlot old) {
            // The default implementation does not return.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        public Object patch(Decoder decoder, Object old) {
            patch(decoder, (TimeSlot)old);
            throw null;
        }

        @Override
        public TimeSlot deserialize(Decoder decoder) {
            String slot = null;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            List menuUUIDs = null;
            int seen = 0;
            boolean readAll = false;
            loop:
            while(true) {
                // 0 is slot, 1 is stand_menu_uuids, -1 ends the structure and -2 signals in-order
                // reading; other values are rejected.
                int index = input.decodeElementIndex(desc);
                switch(index) {
                    case -1:
                        break loop;
                    case -2:
                        // All elements come in declaration order; read each one once.
                        readAll = true;
                        // fall through
                    case 0:
                        slot = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        // In indexed mode each element is handled separately; in read-all mode
                        // control falls into case 1, so both elements are read in order.
                        if (!readAll) {
                            break;
                        }
                        // fall through
                    case 1:
                        kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
                        // A repeated stand_menu_uuids updates the earlier list, while a first read
                        // decodes fresh; either may yield null.
                        menuUUIDs = (List)((seen & 2) != 0 ? input.updateNullableSerializableElement(desc, 1, listSerializer, menuUUIDs) : input.decodeNullableSerializableElement(desc, 1, listSerializer));
                        seen |= 2;
                        // In read-all mode both elements have now been read, so the loop ends
                        // without asking for another index.
                        if (readAll) {
                            break loop;
                        }
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Missing elements are not caught here; the constructor checks seen and throws.
            return new TimeSlot(seen, slot, menuUUIDs, null);
        }

        public void serialize(Encoder encoder, TimeSlot obj) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc, new KSerializer[0]);
            TimeSlot.write$Self(obj, output, desc);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TimeSlot)obj);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order matches the descriptor indices: the string serializer for slot at 0, the
            // nullable list serializer at 1.
            return new KSerializer[]{
                    stringSerializer, NullableSerializerKt.makeNullable(new kotlinx.serialization.internal.ArrayListSerializer<>(stringSerializer))
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            TimeSlot.$serializer instance = new TimeSlot.$serializer();
            INSTANCE = instance;
            SerialClassDescImpl classDesc = new SerialClassDescImpl("com.cynetor.vnorder.stands.model.TimeSlot", instance);
            // false marks each element required, which matches the MissingFieldException checks in
            // the constructor.
            classDesc.addElement("slot", false);
            classDesc.addElement("stand_menu_uuids", false);
            descriptor = classDesc;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<TimeSlot> serializer() {
            // Returns the shared INSTANCE rather than a new serializer.
            return TimeSlot.$serializer.INSTANCE;
        }
    }
}
