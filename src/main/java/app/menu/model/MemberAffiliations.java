/*
 * Holds a list of season ticket holder strings and converts it to and from a kotlinx.serialization
 * format through the nested $serializer, which the Companion hands out as one shared instance.
 * Serialization goes through write$Self, which writes the single element named
 * season_ticket_holder. Deserialization reads that element by index and passes the result, with a
 * presence bit mask, to the marker constructor. The element is declared optional, so input without
 * it yields an empty list. An empty list is left out of the output unless the format asks for
 * defaults.
 */
package app.menu.model;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final /* data */class MemberAffiliations {
    public static final Companion Companion = new Companion();

    /**
     * May be null if a caller passes null to the public constructor; hashCode, equals and toString
     * handle that, and write$Self hands a null to the list serializer because null does not equal
     * the empty list.
     */
    private List<String> seasonTicketHolder;

    public MemberAffiliations(List<String> seasonTicketHolder) {
        this.seasonTicketHolder = seasonTicketHolder;
    }

    public final List<String> getSeasonTicketHolder() {
        return seasonTicketHolder;
    }

    // Used by the serializer; bit 0 of seen1 tells whether season_ticket_holder was present.
    public MemberAffiliations(int seen1, List<String> seasonTicketHolder, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input with no season_ticket_holder leaves seen at 0, so the still-null decoded
        // list is ignored and the field becomes an empty list.
        if ((seen1 & 1) != 0) {
            this.seasonTicketHolder = seasonTicketHolder;
        } else {
            this.seasonTicketHolder = Collections.emptyList();
        }
    }

    /**
     * Because List equality compares contents, any empty list counts as the default and is
     * skipped, not just Collections.emptyList(); a list such as ["A"] is always written.
     */
    public static final void write$Self(MemberAffiliations self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The default empty list is only written when the format asks for defaults.
        if (!Objects.equals(self.seasonTicketHolder, Collections.emptyList()) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeSerializableElement(serialDesc, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE), self.seasonTicketHolder);
        }
    }

    /**
     * Gives the same state as decoding input that lacks the element.
     */
    public MemberAffiliations() {
        this(Collections.emptyList());
    }

    @Override
    public String toString() {
        return "MemberAffiliations(seasonTicketHolder=" + this.seasonTicketHolder + ")";
    }

    @Override
    public int hashCode() {
        List<String> holder = this.seasonTicketHolder;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return holder != null ? holder.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance matches at once; otherwise only another MemberAffiliations with an
        // equal list matches.
        if (this != other) {
            if (other instanceof MemberAffiliations) {
                MemberAffiliations that = (MemberAffiliations)other;
                if (Objects.equals(this.seasonTicketHolder, that.seasonTicketHolder)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Has no per-call state, so the single INSTANCE built in the static block serves every call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final MemberAffiliations.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public MemberAffiliations patch(Decoder decoder, MemberAffiliations old) {
            // The default implementation does not return.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            // Reached only if the call above returns; throw null then raises a
            // NullPointerException.
            throw null;
        }

        @Override
        public Object patch(Decoder decoder, Object old) {
            patch(decoder, (MemberAffiliations)old);
            throw null;
        }

        @Override
        public MemberAffiliations deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            boolean readAll = false;
            List list = null;
            loop:
            while(true) {
                // Returns 0 for season_ticket_holder, -1 when the structure ends, and -2 when the
                // format reads elements in order without indexes; any other value is rejected
                // below.
                int index = input.decodeElementIndex(desc);
                switch(index) {
                    case -1:
                        break loop;
                    case -2:
                        // All elements come in declaration order; read each one once.
                        readAll = true;
                        // fall through
                    case 0:
                        kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
                        // If the element appears twice, the second read updates the list decoded
                        // first rather than starting fresh; seen bit 0 decides between decode and
                        // update.
                        list = (List)((seen & 1) != 0 ? input.updateSerializableElement(desc, 0, listSerializer, list) : input.decodeSerializableElement(desc, 0, listSerializer));
                        seen |= 1;
                        if (readAll) {
                            break loop;
                        }
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Pairs with beginStructure above and runs whether or not the element was read.
            input.endStructure(desc);
            // The null marker is accepted here; the constructor uses seen to choose between list
            // and the empty default.
            return new MemberAffiliations(seen, list, null);
        }

        public void serialize(Encoder encoder, MemberAffiliations obj) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc, new KSerializer[0]);
            MemberAffiliations.write$Self(obj, output, desc);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (MemberAffiliations)obj);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry, in the same position as the descriptor's single element at index 0.
            return new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            MemberAffiliations.$serializer instance = new MemberAffiliations.$serializer();
            INSTANCE = instance;
            SerialClassDescImpl classDesc = new SerialClassDescImpl("com.cynetor.vnorder.stands.model.MemberAffiliations", instance);
            // true marks the element optional, which is why a missing field decodes to the empty
            // list instead of failing.
            classDesc.addElement("season_ticket_holder", true);
            descriptor = classDesc;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared INSTANCE rather than building a new serializer on each call.
         */
        public final KSerializer<MemberAffiliations> serializer() {
            return MemberAffiliations.$serializer.INSTANCE;
        }
    }
}
