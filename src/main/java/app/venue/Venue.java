package app.venue;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import kotlin.Metadata;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.SerializationConstructorMarker;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u0087\b\u0018\0 \u001d2\u00020\u0001:\u0002\u001c\u001dB\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B1\b\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0001\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\b\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0002\u0010\nB\u0019\u0012\b\b\u0001\u0010\u0005\u001a\u00020\u0006\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u000bJ\t\u0010\u0014\u001a\u00020\u0006H\u00c6\u0003J\u000b\u0010\u0015\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u001f\u0010\u0016\u001a\u00020\u00002\b\b\u0003\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u00c6\u0001J\u0013\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010\u001a\u001a\u00020\u0004H\u00d6\u0001J\t\u0010\u001b\u001a\u00020\u0006H\u00d6\u0001R&\u0010\u0007\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\f\u0010\u0002\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R$\u0010\u0005\u001a\u00020\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0011\u0010\u0002\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0010\u00a8\u0006\u001e", d2 = {"Lcom/cynetor/vncore/model/Venue;", "", "()V", "seen1", "", "venueUUID", "", "displayName", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;Lkotlinx/serialization/SerializationConstructorMarker;)V", "(Ljava/lang/String;Ljava/lang/String;)V", "displayName$annotations", "getDisplayName", "()Ljava/lang/String;", "setDisplayName", "(Ljava/lang/String;)V", "venueUUID$annotations", "getVenueUUID", "setVenueUUID", "component1", "component2", "copy", "equals", "", "other", "hashCode", "toString", "$serializer", "Companion", "vncore_release"}, mv = {1, 1, 15})
@Entity(tableName = "venue")
public final class Venue {
    @PrimaryKey(autoGenerate = false)
    private String venueUUID;
    private String displayName;
    public static final Companion Companion = new Companion();
    
    public final String getVenueUUID() {
        return venueUUID;
    }
    
    public final void setVenueUUID(String venueUUID) {
        this.venueUUID = venueUUID;
    }
    
    public final String getDisplayName() {
        return displayName;
    }
    
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    
    public Venue(String venueUUID, String displayName) {
        super();
        this.venueUUID = venueUUID;
        this.displayName = displayName;
    }
    
    public Venue() {
        this("", "");
    }
    
    public static final void writeSelf(Venue self, kotlinx.serialization.CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.venueUUID);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.displayName);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Venue) {
                Venue venue = (Venue) other;
                if (Objects.equals(venueUUID, venue.venueUUID) && Objects.equals(displayName, venue.displayName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        String venueUUID = this.venueUUID;
        int result = (venueUUID != null ? venueUUID.hashCode() : 0) * 31;
        String displayName = this.displayName;
        return result + (displayName != null ? displayName.hashCode() : 0);
    }
    
    @Override
    public java.lang.String toString() {
        return "Venue(venueUUID=" + venueUUID + ", displayName=" + displayName + ")";
    }
    
    public Venue(int seen1, String venueUUID, String displayName, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("venue_uuid");
        }
        this.venueUUID = venueUUID;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("venue_display_name");
        }
        this.displayName = displayName;
    }
    
    public static final class VenueSerializer extends java.lang.Object implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final VenueSerializer INSTANCE = new VenueSerializer();
        
        @Override
        public Venue deserialize(kotlinx.serialization.Decoder decoder) {
            SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(desc);
            boolean readAll = false;
            int seen = 0;
            String displayName = null;
            String venueUUID = null;
            // -2: the decoder reads every element in order; -1: end of the structure
            while (true) {
                int index = input.decodeElementIndex(desc);
                readDisplayName: {
                    if (index != -2) {
                        if (index == -1) {
                            break;
                        }
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            break readDisplayName;
                        }
                    } else {
                        readAll = true;
                    }
                    venueUUID = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    if (!readAll) {
                        continue;
                    }
                }
                StringSerializer serializer = StringSerializer.INSTANCE;
                displayName = (String) ((seen & 2) != 0 ? input.updateNullableSerializableElement(desc, 1, serializer, displayName) : input.decodeNullableSerializableElement(desc, 1, serializer));
                seen |= 2;
                if (readAll) {
                    break;
                }
            }
            input.endStructure(desc);
            return new Venue(seen, venueUUID, displayName, null);
        }
        
        public Venue patch(kotlinx.serialization.Decoder decoder, Venue old) {
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
        
        @Override
        public Object patch(kotlinx.serialization.Decoder decoder, Object old) {
            patch(decoder, (Venue) old);
            throw null;
        }
        
        public void serialize(kotlinx.serialization.Encoder encoder, Venue obj) {
            SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeEncoder output = encoder.beginStructure(desc, new kotlinx.serialization.KSerializer[0]);
            Venue.writeSelf(obj, output, desc);
            output.endStructure(desc);
        }
        
        @Override
        public void serialize(kotlinx.serialization.Encoder encoder, Object obj) {
            serialize(encoder, (Venue) obj);
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[2];
            serializers[1] = NullableSerializerKt.makeNullable(serializers[0] = StringSerializer.INSTANCE);
            return serializers;
        }
        
        private VenueSerializer() {
            super();
        }
        
        static {
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("com.cynetor.vncore.model.Venue", INSTANCE);
            classDescriptor.addElement("venue_uuid", false);
            classDescriptor.addElement("venue_display_name", false);
            descriptor = classDescriptor;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
