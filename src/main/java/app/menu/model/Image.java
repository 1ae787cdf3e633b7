package app.menu.model;

import java.util.Objects;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.M_2;
import kotlinx.serialization.internal.P_2;
import kotlinx.serialization.internal.U_2;

@kotlin.Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u0087\b\u0018\0 \u001d2\u00020\u0001:\u0002\u001c\u001dB1\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0001\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tB\u0019\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\nJ\u000b\u0010\u0014\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J\u000b\u0010\u0015\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J!\u0010\u0016\u001a\u00020\u00002\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u00052\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005H\u00c6\u0001J\u0013\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010\u001a\u001a\u00020\u0003H\u00d6\u0001J\t\u0010\u001b\u001a\u00020\u0005H\u00d6\u0001R&\u0010\u0004\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u000b\u0010\f\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R&\u0010\u0006\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0011\u0010\f\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0010\u00a8\u0006\u001e", d2 = {"Lcom/example/ordering/stands/model/Image;", "", "seen1", "", "detail", "", "list", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;Lkotlinx/serialization/SerializationConstructorMarker;)V", "(Ljava/lang/String;Ljava/lang/String;)V", "detail$annotations", "()V", "getDetail", "()Ljava/lang/String;", "setDetail", "(Ljava/lang/String;)V", "list$annotations", "getList", "setList", "component1", "component2", "copy", "equals", "", "other", "hashCode", "toString", "$serializer", "Companion", "ordering_release"}, mv = {1, 1, 15})
public final class Image {
    private java.lang.String detail;
    private java.lang.String list;
    public static final app.menu.model.Image.Companion Companion = new app.menu.model.Image.Companion();
    
    public final java.lang.String getDetail() {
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
    
    public static final void write(app.menu.model.Image self, kotlinx.serialization.c_2 output,
            kotlinx.serialization.q_2 serialDesc) {
        output.a(serialDesc, 0, U_2.b, self.detail);
        output.a(serialDesc, 1, U_2.b, self.list);
    }
    
    public static final class $serializer implements kotlinx.serialization.internal.n_2 {
        public static final app.menu.model.Image.$serializer INSTANCE = new app.menu.model.Image.$serializer();
        private static final kotlinx.serialization.q_2 descriptor;
        
        static {
            P_2 classDescriptor = new P_2("com.example.ordering.stands.model.Image", INSTANCE);
            classDescriptor.a("detail", false);
            classDescriptor.a("list", false);
            descriptor = classDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        public Image patch(kotlinx.serialization.e_2 decoder, Image old) {
            kotlinx.serialization.internal.n_2.a_2.a(this, decoder, old);
            throw null;
        }
        
        @java.lang.Override()
        public java.lang.Object a(kotlinx.serialization.e_2 decoder, java.lang.Object old) {
            patch(decoder, (Image) old);
            throw null;
        }
        
        @java.lang.Override()
        public void a(kotlinx.serialization.j_2 encoder, java.lang.Object obj) {
            serialize(encoder, (Image) obj);
        }
        
        @java.lang.Override()
        public Image a(kotlinx.serialization.e_2 decoder) {
            kotlinx.serialization.q_2 desc = descriptor;
            kotlinx.serialization.b_2 input = decoder.a(desc);
            int seen = 0;
            boolean readAll = false;
            java.lang.String detail = null;
            java.lang.String list = null;
            loop:
            while (true) {
                int index = input.b(desc);
                switch (index) {
                    case -2:
                        // read every element in declaration order
                        readAll = true;
                    case 0: {
                        U_2 serializer = U_2.b;
                        detail = (java.lang.String) ((seen & 1) != 0 ? input.b(desc, 0, serializer, detail)
                                : input.a(desc, 0, serializer));
                        seen |= 1;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 1: {
                        U_2 serializer = U_2.b;
                        list = (java.lang.String) ((seen & 2) != 0 ? input.b(desc, 1, serializer, list)
                                : input.a(desc, 1, serializer));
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
            input.a(desc);
            return new Image(seen, detail, list, null);
        }
        
        public void serialize(kotlinx.serialization.j_2 encoder, Image obj) {
            kotlinx.serialization.q_2 desc = descriptor;
            kotlinx.serialization.c_2 output = encoder.a(desc, new kotlinx.serialization.k_2[0]);
            Image.write(obj, output, desc);
            output.a(desc);
        }
        
        @java.lang.Override()
        public kotlinx.serialization.k_2<?>[] a() {
            return new kotlinx.serialization.k_2[]{M_2.a(U_2.b), M_2.a(U_2.b)};
        }
        
        @java.lang.Override()
        public kotlinx.serialization.q_2 b() {
            return descriptor;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final kotlinx.serialization.k_2<app.menu.model.Image> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
