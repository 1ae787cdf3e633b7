/*
 * Carries a sale's id and name and converts them to and from a structured format through a
 * kotlinx.serialization KSerializer written out by hand. serializer() returns the single shared
 * $serializer instance. Its descriptor names the two elements in order, and serialize and
 * deserialize address them by those same indices: 0 for id and 1 for name.
 */
package app.menu.model;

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
 * A sale a variant belongs to, stored as JSON in the variant's sales column.
 */
public class Sale {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static KSerializer<Sale> serializer() {
        return $serializer.INSTANCE;
    }

    /** Written by hand in the shape of the plugin's serializers (kotlinx.serialization 0.14): each field is one nullable element. */
    public static final class $serializer implements KSerializer<Sale> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("Sale");
            // The order of addElement calls fixes the indices; adding or reordering elements means
            // changing the indices in serialize and deserialize to match.
            classDescriptor.addElement("id", true);
            classDescriptor.addElement("name", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Sale obj) {
            // An empty serializer array is passed because Sale has no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            // Nullable element encoding writes a null id or name as null instead of failing.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, obj.id);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, obj.name);
            output.endStructure(descriptor);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Sale deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor, new KSerializer[0]);
            Sale result = new Sale();
            // Reads elements in whatever order the input gives until READ_DONE; an element that
            // never appears leaves its field null from new Sale(), and a repeated one overwrites
            // the earlier value.
            loop:
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        result.id = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                        continue;
                    case 1:
                        result.name = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                        continue;
                    case CompositeDecoder.READ_DONE:
                        break loop;
                    default:
                        // An index other than 0 or 1 stops decoding with UnknownFieldException
                        // instead of skipping the field.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return result;
        }

        @Override
        public Sale patch(Decoder decoder, Sale old) {
            // old is ignored: patching decodes a fresh Sale, so fields missing from the input come
            // back null instead of keeping their earlier values.
            return deserialize(decoder);
        }
    }
}
