/*
 * Stores an order's payment type, tax and total in cents as a Room row in table "total", keyed by
 * a uuid string and linked by an indexed orderUUID. The same class is also read and written with
 * kotlinx.serialization, but only payment_type, tax_amount_in_cents and total_amount_in_cents
 * travel in that form. write$Self emits those three, and the decoding constructor requires all
 * three, then fills uuid with a fresh random UUID and orderUUID with an empty string. Equality and
 * hashing cover all five fields, so two decodes of the same payload compare unequal because their
 * uuids differ.
 */
package app.cart.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;
import java.util.UUID;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

@Entity(
        tableName = "total"
)
public final class OrderTotal {
    public static final Companion Companion = new Companion();

    /**
     * The key is stored exactly as given because autoGenerate is false; decoded instances get a
     * random UUID and the no-argument constructor an empty string.
     */
    @PrimaryKey(
            autoGenerate = false
    )
    private String uuid;
    /**
     * Indexed column holding the owning order's UUID; it is never part of the serialized form and
     * is empty after decoding.
     */
    @ColumnInfo(
            name = "orderUUID",
            index = true
    )
    private String orderUUID;
    private String paymentType;
    /**
     * Amounts are whole cents and may be null, both in the row and in the serialized payload.
     */
    private Integer taxAmountInCents;
    private Integer totalAmountInCents;

    public OrderTotal(String uuid, String orderUUID, String paymentType, Integer taxAmountInCents, Integer totalAmountInCents) {
        this.uuid = uuid;
        this.orderUUID = orderUUID;
        this.paymentType = paymentType;
        this.taxAmountInCents = taxAmountInCents;
        this.totalAmountInCents = totalAmountInCents;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getOrderUUID() {
        return this.orderUUID;
    }

    public final void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    public final Integer getTaxAmountInCents() {
        return this.taxAmountInCents;
    }

    public final void setTaxAmountInCents(Integer taxAmountInCents) {
        this.taxAmountInCents = taxAmountInCents;
    }

    public final Integer getTotalAmountInCents() {
        return this.totalAmountInCents;
    }

    public final void setTotalAmountInCents(Integer totalAmountInCents) {
        this.totalAmountInCents = totalAmountInCents;
    }

    /**
     * Decoding constructor: seen1 is the bitmask built by deserialize, with bit 1 for
     * payment_type, 2 for tax and 4 for total. Each bit must be set even when the value is null;
     * e.g. seen1 = 3 throws MissingFieldException for total_amount_in_cents.
     */
    public OrderTotal(int seen1, String paymentType, Integer taxAmountInCents, Integer totalAmountInCents, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("payment_type");
        }
        this.paymentType = paymentType;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("tax_amount_in_cents");
        }
        this.taxAmountInCents = taxAmountInCents;
        if ((seen1 & 4) == 0) {
            throw new MissingFieldException("total_amount_in_cents");
        }
        this.totalAmountInCents = totalAmountInCents;
        // uuid and orderUUID are not in the payload, so the key is generated here and orderUUID is
        // left empty.
        String uuid = UUID.randomUUID().toString();
        this.uuid = uuid;
        this.orderUUID = "";
    }

    /**
     * Creates an instance with empty strings and zero amounts through the five-argument
     * constructor.
     */
    public OrderTotal() {
        this("", "", "", 0, 0);
    }

    /**
     * Writes elements 0 to 2 in descriptor order; these indices must match the descriptor in
     * OrderTotalSerializer and the cases in deserialize, or values land under the wrong names.
     * Null values are encoded as null, not skipped.
     */
    public static final void write$Self(OrderTotal self,
                                        CompositeEncoder output,
                                        SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(
                serialDesc,
                0,
                StringSerializer.INSTANCE,
                self.paymentType
        );
        output.encodeNullableSerializableElement(
                serialDesc,
                1,
                IntSerializer.INSTANCE,
                self.taxAmountInCents
        );
        output.encodeNullableSerializableElement(
                serialDesc,
                2,
                IntSerializer.INSTANCE,
                self.totalAmountInCents
        );
    }

    /**
     * Identity returns true at once; otherwise every field, including uuid, must match by
     * Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderTotal) {
                OrderTotal other = (OrderTotal) o;
                if (Objects.equals(this.uuid, other.uuid) && Objects.equals(this.orderUUID, other.orderUUID)
                        && Objects.equals(this.paymentType, other.paymentType)
                        && Objects.equals(this.taxAmountInCents, other.taxAmountInCents)
                        && Objects.equals(this.totalAmountInCents, other.totalAmountInCents)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the multiply-by-31 scheme, counting null as 0, over the
        // same fields equals compares, so equal objects hash alike.
        int result = (uuid != null ? uuid.hashCode() : 0) * 31;
        result = (result + (orderUUID != null ? orderUUID.hashCode() : 0)) * 31;
        result = (result + (paymentType != null ? paymentType.hashCode() : 0)) * 31;
        result = (result + (taxAmountInCents != null ? taxAmountInCents.hashCode() : 0)) * 31;
        return result + (totalAmountInCents != null ? totalAmountInCents.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Total(uuid=" + this.uuid + ", orderUUID=" + this.orderUUID + ", paymentType=" + this.paymentType
                + ", taxAmountInCents=" + this.taxAmountInCents + ", totalAmountInCents=" + this.totalAmountInCents + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class OrderTotalSerializer implements GeneratedSerializer<OrderTotal> {
        public static final OrderTotalSerializer INSTANCE = new OrderTotalSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order sets the indices 0, 1 and 2 used everywhere else. false marks each
            // element as not optional, which is why the decoding constructor rejects a payload
            // that lacks one.
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("com.cynetor.vnorder.orders.model.Total", INSTANCE);
            classDescriptor.addElement("payment_type", false);
            classDescriptor.addElement("tax_amount_in_cents", false);
            classDescriptor.addElement("total_amount_in_cents", false);
            descriptor = classDescriptor;
        }

        private OrderTotalSerializer() {
        }

        @Override
        public OrderTotal patch(Decoder decoder, OrderTotal old) {
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            // The default patch never returns
            throw null;
        }

        @Override
        public void serialize(Encoder encoder, OrderTotal value) {
            SerialDescriptor serialDesc = descriptor;
            // Each serialize call opens one structure and closes it with endStructure after
            // write$Self has written the elements.
            CompositeEncoder out = encoder.beginStructure(serialDesc, new KSerializer[0]);
            OrderTotal.write$Self(value, out, serialDesc);
            out.endStructure(serialDesc);
        }

        @Override
        public OrderTotal deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // readAll switches to sequential mode, and bitMask0 records which elements have been
            // seen before being passed to the decoding constructor.
            boolean readAll = false;
            String paymentType = null;
            Integer taxAmountInCents = null;
            Integer totalAmountInCents = null;
            int bitMask0 = 0;

            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                // -2: all elements follow in order, -1: end of the structure
                switch (index) {
                    // In sequential mode control falls through cases 0, 1 and 2 and then -1,
                    // decoding all three elements and finishing in one pass.
                    case -2:
                        readAll = true;
                    case 0:
                        // If the element was already read, the update call receives the earlier
                        // value instead of decoding afresh, so a repeated key is accepted.
                        paymentType = (bitMask0 & 1) != 0
                                ? input.updateNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, paymentType)
                                : input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE);
                        bitMask0 |= 1;
                        // In indexed mode each element returns to the loop to ask for the next
                        // index.
                        if (!readAll) {
                            continue;
                        }
                    case 1:
                        taxAmountInCents = (bitMask0 & 2) != 0
                                ? input.updateNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, taxAmountInCents)
                                : input.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE);
                        bitMask0 |= 2;
                        if (!readAll) {
                            continue;
                        }
                    case 2:
                        totalAmountInCents = (bitMask0 & 4) != 0
                                ? input.updateNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, totalAmountInCents)
                                : input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE);
                        bitMask0 |= 4;
                        if (!readAll) {
                            continue;
                        }
                    case -1:
                        input.endStructure(serialDesc);
                        // The null marker argument only selects the decoding constructor, which
                        // checks bitMask0 and assigns a fresh uuid.
                        return new OrderTotal(bitMask0, paymentType, taxAmountInCents, totalAmountInCents, null);
                    default:
                        // Any index outside -2 to 2 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // All three elements are nullable, matching the String and Integer fields.
            return new KSerializer[]{NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(IntSerializer.INSTANCE), NullableSerializerKt.makeNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
