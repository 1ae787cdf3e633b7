package app.menu.model;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.b_2;
import kotlinx.serialization.c_2;
import kotlinx.serialization.e_2;
import kotlinx.serialization.j_2;
import kotlinx.serialization.k_2;
import kotlinx.serialization.q_2;
import kotlinx.serialization.internal.M_2;
import kotlinx.serialization.internal.P_2;
import kotlinx.serialization.internal.U_2;
import kotlinx.serialization.internal.n_2;

/**
 * Pairs a slot string with a list of menu UUIDs. Both are required in serialized form, and neither
 * has a default.
 */
public final /* data */class TimeSlot {
    public static final Companion Companion = new Companion();

    private String slot;
    private List<String> stand_menu_uuids;

    /**
     * Returns the field serialized as stand_menu_uuids. toString labels it menuUUIDs.
     */
    public final List<String> getMenuUUIDs() {
        return this.stand_menu_uuids;
    }

    public final String getSlot() {
        return this.slot;
    }

    // Used by the serializer; both elements are required, bit i of seen1 marks element i as read.
    public TimeSlot(int seen1, String slot, List<String> stand_menu_uuids, SerializationConstructorMarker serializationConstructorMarker) {
        // The slot check runs first. If both elements are missing, the exception names "slot".
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("slot");
        }
        this.slot = slot;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("stand_menu_uuids");
        }
        this.stand_menu_uuids = stand_menu_uuids;
    }

    public static final void write$Self(TimeSlot self, c_2 output, q_2 serialDesc) {
        // Both elements are always written, because neither has a default. Indices 0 and 1 follow
        // descriptor order.
        output.a(serialDesc, 0, self.slot);
        output.a(serialDesc, 1, new kotlinx.serialization.internal.c_2(U_2.b), self.stand_menu_uuids);
    }

    @Override
    public String toString() {
        return "TimeSlot(slot=" + this.slot + ", menuUUIDs=" + this.stand_menu_uuids + ")";
    }

    @Override
    public int hashCode() {
        String slotValue = this.slot;
        // This is 31 * hash(slot) + hash(list). For example, a null slot with an empty list gives
        // 0 * 31 + 1 = 1.
        int result = (slotValue != null ? slotValue.hashCode() : 0) * 31;
        List<String> uuids = this.stand_menu_uuids;
        return result + (uuids != null ? uuids.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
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

    public static final class $serializer implements n_2 {
        public static final TimeSlot.$serializer INSTANCE;
        private static final q_2 descriptor;

        private $serializer() {
        }

        public TimeSlot patch(e_2 decoder, TimeSlot old) {
            // The default implementation does not return.
            n_2.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(e_2 decoder, Object old) {
            patch(decoder, (TimeSlot)old);
            // patch never returns, so this throw only gives the method an ending.
            throw null;
        }

        @Override
        public TimeSlot a(e_2 decoder) {
            String slot = null;
            q_2 desc = descriptor;
            b_2 input = decoder.a(desc);
            List menuUUIDs = null;
            int seen = 0;
            boolean readAll = false;
            loop:
            while(true) {
                int index = input.b(desc);
                switch(index) {
                    case -1:
                        break loop;
                    case -2:
                        // All elements come in declaration order; read each one once.
                        readAll = true;
                        // fall through
                    case 0:
                        slot = input.c(desc, 0);
                        seen |= 1;
                        // Control falls into case 1 only in the sequential pass, where slot is
                        // always followed by the list.
                        if (!readAll) {
                            break;
                        }
                        // fall through
                    case 1:
                        kotlinx.serialization.internal.c_2 listSerializer = new kotlinx.serialization.internal.c_2<>(U_2.b);
                        // A repeated index 1 passes the earlier list back into the read instead of
                        // starting fresh.
                        menuUUIDs = (List)((seen & 2) != 0 ? input.b(desc, 1, listSerializer, menuUUIDs) : input.a(desc, 1, listSerializer));
                        seen |= 2;
                        if (readAll) {
                            break loop;
                        }
                        break;
                    default:
                        // Any index other than 0 or 1 is rejected, not skipped.
                        throw new UnknownFieldException(index);
                }
            }

            input.a(desc);
            // Required-field checks happen in the constructor. A missing element therefore
            // surfaces as MissingFieldException only after the structure has been ended.
            return new TimeSlot(seen, slot, menuUUIDs, null);
        }

        public void serialize(j_2 encoder, TimeSlot obj) {
            q_2 desc = descriptor;
            c_2 output = encoder.a(desc, new k_2[0]);
            TimeSlot.write$Self(obj, output, desc);
            output.a(desc);
        }

        @Override
        public void a(j_2 encoder, Object obj) {
            serialize(encoder, (TimeSlot)obj);
        }

        @Override
        public k_2<?>[] a() {
            U_2 stringSerializer = U_2.b;
            // The child serializers are in descriptor order: slot, then stand_menu_uuids.
            return new k_2[]{
                    stringSerializer, M_2.a(new kotlinx.serialization.internal.c_2<>(stringSerializer))
            };
        }

        @Override
        public q_2 b() {
            return descriptor;
        }

        static {
            TimeSlot.$serializer instance = new TimeSlot.$serializer();
            INSTANCE = instance;
            P_2 classDesc = new P_2("com.cynetor.vnorder.stands.model.TimeSlot", instance);
            // The false flags mark both elements as required. This matches the
            // MissingFieldException checks in the serializer constructor.
            classDesc.a("slot", false);
            classDesc.a("stand_menu_uuids", false);
            descriptor = classDesc;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final k_2<TimeSlot> serializer() {
            return TimeSlot.$serializer.INSTANCE;
        }
    }
}
