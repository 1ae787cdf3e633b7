package app.menu.model;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.b_2;
import kotlinx.serialization.c_2;
import kotlinx.serialization.e_2;
import kotlinx.serialization.j_2;
import kotlinx.serialization.k_2;
import kotlinx.serialization.q_2;
import kotlinx.serialization.internal.P_2;
import kotlinx.serialization.internal.U_2;
import kotlinx.serialization.internal.n_2;

/**
 * Holds one list under the serial name season_ticket_holder. The element may be absent from input,
 * and then it falls back to an empty list.
 */
public final /* data */class MemberAffiliations {
    public static final Companion Companion = new Companion();

    private List<String> seasonTicketHolder;

    public MemberAffiliations(List<String> seasonTicketHolder) {
        this.seasonTicketHolder = seasonTicketHolder;
    }

    public final List<String> getSeasonTicketHolder() {
        return seasonTicketHolder;
    }

    // Used by the serializer; bit 0 of seen1 tells whether season_ticket_holder was present.
    public MemberAffiliations(int seen1, List<String> seasonTicketHolder, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) != 0) {
            this.seasonTicketHolder = seasonTicketHolder;
        } else {
            // An absent element gives an empty list rather than null. So a decoded object equals
            // one built with the no-argument constructor.
            this.seasonTicketHolder = Collections.emptyList();
        }
    }

    public static final void write$Self(MemberAffiliations self, c_2 output, q_2 serialDesc) {
        // The default empty list is only written when the format asks for defaults.
        if (!Objects.equals(self.seasonTicketHolder, Collections.emptyList()) || output.a(serialDesc, 0)) {
            // This uses the same list-of-strings serializer as the decode loop for element 0.
            output.b(serialDesc, 0, new kotlinx.serialization.internal.c_2<>(U_2.b), self.seasonTicketHolder);
        }
    }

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
        // The public constructor accepts null, so null hashes to 0. An empty list hashes to 1,
        // which keeps the two apart, just as equals does.
        return holder != null ? holder.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // When both sides are the same instance, the field comparison is skipped.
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

    public static final class $serializer implements n_2 {
        public static final MemberAffiliations.$serializer INSTANCE;
        private static final q_2 descriptor;

        private $serializer() {
        }

        public MemberAffiliations patch(e_2 decoder, MemberAffiliations old) {
            // The default implementation does not return.
            n_2.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(e_2 decoder, Object old) {
            patch(decoder, (MemberAffiliations)old);
            // patch never returns, so this throw only gives the method an ending.
            throw null;
        }

        @Override
        public MemberAffiliations a(e_2 decoder) {
            q_2 desc = descriptor;
            b_2 input = decoder.a(desc);
            int seen = 0;
            boolean readAll = false;
            // The list stays null only if element 0 never arrives. The constructor then puts in
            // the empty default.
            List list = null;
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
                        kotlinx.serialization.internal.c_2 listSerializer = new kotlinx.serialization.internal.c_2<>(U_2.b);
                        // A repeated index 0 passes the earlier value back into the read instead
                        // of starting fresh.
                        list = (List)((seen & 1) != 0 ? input.a(desc, 0, listSerializer, list) : input.b(desc, 0, listSerializer));
                        seen |= 1;
                        if (readAll) {
                            break loop;
                        }
                        break;
                    default:
                        // Any index other than 0 is rejected, not skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // Both loop exits, end of input and the single sequential pass, end the structure
            // before the object is built.
            input.a(desc);
            return new MemberAffiliations(seen, list, null);
        }

        public void serialize(j_2 encoder, MemberAffiliations obj) {
            q_2 desc = descriptor;
            c_2 output = encoder.a(desc, new k_2[0]);
            MemberAffiliations.write$Self(obj, output, desc);
            output.a(desc);
        }

        @Override
        public void a(j_2 encoder, Object obj) {
            serialize(encoder, (MemberAffiliations)obj);
        }

        @Override
        public k_2<?>[] a() {
            // There is a single child serializer, in the same position as in the descriptor.
            return new k_2[]{new kotlinx.serialization.internal.c_2<>(U_2.b)};
        }

        @Override
        public q_2 b() {
            return descriptor;
        }

        static {
            MemberAffiliations.$serializer instance = new MemberAffiliations.$serializer();
            INSTANCE = instance;
            P_2 classDesc = new P_2("com.cynetor.vnorder.stands.model.MemberAffiliations", instance);
            // The flag is true here, unlike TimeSlot's required elements. It pairs with the
            // empty-list default used when the element is missing.
            classDesc.a("season_ticket_holder", true);
            descriptor = classDesc;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final k_2<MemberAffiliations> serializer() {
            // Every call returns the same shared serializer instance.
            return MemberAffiliations.$serializer.INSTANCE;
        }
    }
}
