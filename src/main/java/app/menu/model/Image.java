package app.menu.model;

import java.util.Objects;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

@kotlin.Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u0087\b\u0018\0 \u001d2\u00020\u0001:\u0002\u001c\u001dB1\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0001\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tB\u0019\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\nJ\u000b\u0010\u0014\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J\u000b\u0010\u0015\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J!\u0010\u0016\u001a\u00020\u00002\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u00052\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005H\u00c6\u0001J\u0013\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010\u001a\u001a\u00020\u0003H\u00d6\u0001J\t\u0010\u001b\u001a\u00020\u0005H\u00d6\u0001R&\u0010\u0004\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u000b\u0010\f\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R&\u0010\u0006\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0011\u0010\f\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0010\u00a8\u0006\u001e", d2 = {"Lcom/example/ordering/stands/model/Image;", "", "seen1", "", "detail", "", "list", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;Lkotlinx/serialization/SerializationConstructorMarker;)V", "(Ljava/lang/String;Ljava/lang/String;)V", "detail$annotations", "()V", "getDetail", "()Ljava/lang/String;", "setDetail", "(Ljava/lang/String;)V", "list$annotations", "getList", "setList", "component1", "component2", "copy", "equals", "", "other", "hashCode", "toString", "$serializer", "Companion", "ordering_release"}, mv = {1, 1, 15})
public final class Image {
    private java.lang.String detail;
    private java.lang.String list;
    public static final app.menu.model.Image.Companion Companion = new app.menu.model.Image.Companion();
    
    public final java.lang.String getDetail() {
        return detail;
    }

    /** The stand's picture, as the experience menu loads it. */
    public final java.lang.String getUrl() {
        return detail;
    }
    
    // Used by the deserializer; both elements are required
    public Image(int seen1, java.lang.String detail, java.lang.String list,
            SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("detail");
        }
        this.detail = detail;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("list");
        }
        this.list = list;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof Image) {
                Image image = (Image) other;
                if (Objects.equals(detail, image.detail) && Objects.equals(list, image.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = (detail != null ? detail.hashCode() : 0) * 31;
        return result + (list != null ? list.hashCode() : 0);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "Image(detail=" + detail + ", list=" + list + ")";
    }
    
    public static final void write(app.menu.model.Image self, kotlinx.serialization.CompositeEncoder output,
            kotlinx.serialization.SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.detail);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.list);
    }
    
    public static final class $serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        public static final app.menu.model.Image.$serializer INSTANCE = new app.menu.model.Image.$serializer();
        private static final kotlinx.serialization.SerialDescriptor descriptor;
        
        static {
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("com.example.ordering.stands.model.Image", INSTANCE);
            classDescriptor.addElement("detail", false);
            classDescriptor.addElement("list", false);
            descriptor = classDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        public Image patch(kotlinx.serialization.Decoder decoder, Image old) {
            kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
        
        @java.lang.Override()
        public java.lang.Object patch(kotlinx.serialization.Decoder decoder, java.lang.Object old) {
            patch(decoder, (Image) old);
            throw null;
        }
        
        @java.lang.Override()
        public void serialize(kotlinx.serialization.Encoder encoder, java.lang.Object obj) {
            serialize(encoder, (Image) obj);
        }
        
        @java.lang.Override()
        public Image deserialize(kotlinx.serialization.Decoder decoder) {
            kotlinx.serialization.SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            boolean readAll = false;
            java.lang.String detail = null;
            java.lang.String list = null;
            loop:
            while (true) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -2:
                        // read every element in declaration order
                        readAll = true;
                    case 0: {
                        StringSerializer serializer = StringSerializer.INSTANCE;
                        detail = (java.lang.String) ((seen & 1) != 0 ? input.updateNullableSerializableElement(desc, 0, serializer, detail)
                                : input.decodeNullableSerializableElement(desc, 0, serializer));
                        seen |= 1;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 1: {
                        StringSerializer serializer = StringSerializer.INSTANCE;
                        list = (java.lang.String) ((seen & 2) != 0 ? input.updateNullableSerializableElement(desc, 1, serializer, list)
                                : input.decodeNullableSerializableElement(desc, 1, serializer));
                        seen |= 2;
                        if (!readAll) {
                            continue;
                        }
                        break loop;
                    }
                    case -1:
                        // no more elements
                        break loop;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new Image(seen, detail, list, null);
        }
        
        public void serialize(kotlinx.serialization.Encoder encoder, Image obj) {
            kotlinx.serialization.SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeEncoder output = encoder.beginStructure(desc, new kotlinx.serialization.KSerializer[0]);
            Image.write(obj, output, desc);
            output.endStructure(desc);
        }
        
        @java.lang.Override()
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE)};
        }
        
        @java.lang.Override()
        public kotlinx.serialization.SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final kotlinx.serialization.KSerializer<app.menu.model.Image> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
