package seats.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

@Entity(
    tableName = "section"
)
@Metadata(
    d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\b%\b\u0087\b\u0018\0 02\u00020\u0001:\u0002/0BM\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0001\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0001\u0010\u0007\u001a\u00020\b\u0012\u0010\b\u0001\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\n\u0012\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u0010\rB;\u0012\b\b\u0003\u0010\u000e\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00030\n\u00a2\u0006\u0002\u0010\u000fJ\t\u0010%\u001a\u00020\u0005H\u00c6\u0003J\t\u0010&\u001a\u00020\u0005H\u00c6\u0003J\t\u0010'\u001a\u00020\u0005H\u00c6\u0003J\t\u0010(\u001a\u00020\bH\u00c6\u0003J\u000f\u0010)\u001a\b\u0012\u0004\u0012\u00020\u00030\nH\u00c6\u0003JA\u0010*\u001a\u00020\u00002\b\b\u0003\u0010\u000e\u001a\u00020\u00052\b\b\u0002\u0010\u0004\u001a\u00020\u00052\b\b\u0002\u0010\u0006\u001a\u00020\u00052\b\b\u0002\u0010\u0007\u001a\u00020\b2\u000e\b\u0002\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00030\nH\u00c6\u0001J\u0013\u0010+\u001a\u00020\b2\b\u0010,\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010-\u001a\u00020\u0003H\u00d6\u0001J\t\u0010.\u001a\u00020\u0005H\u00d6\u0001R*\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00030\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R$\u0010\u0007\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0016\u0010\u0011\u001a\u0004\b\u0007\u0010\u0017\"\u0004\b\u0018\u0010\u0019R$\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001a\u0010\u0011\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR$\u0010\u0006\u001a\u00020\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001f\u0010\u0011\u001a\u0004\b \u0010\u001c\"\u0004\b!\u0010\u001eR$\u0010\u000e\u001a\u00020\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\"\u0010\u0011\u001a\u0004\b#\u0010\u001c\"\u0004\b$\u0010\u001e\u00a8\u00061"},
    d2 = {"Lcom/cynetor/vnorder/seats/model/Section;", "", "seen1", "", "locationUUID", "", "name", "isSuite", "", "aisleIds", "", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;ZLjava/util/List;Lkotlinx/serialization/SerializationConstructorMarker;)V", "uuid", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/util/List;)V", "aisleIds$annotations", "()V", "getAisleIds", "()Ljava/util/List;", "setAisleIds", "(Ljava/util/List;)V", "isSuite$annotations", "()Z", "setSuite", "(Z)V", "locationUUID$annotations", "getLocationUUID", "()Ljava/lang/String;", "setLocationUUID", "(Ljava/lang/String;)V", "name$annotations", "getName", "setName", "uuid$annotations", "getUuid", "setUuid", "component1", "component2", "component3", "component4", "component5", "copy", "equals", "other", "hashCode", "toString", "$serializer", "Companion", "vnorder_release"},
    mv = {1, 1, 15}
)
public final class Section {
   @PrimaryKey(autoGenerate = false)
   private String uuid;
   private String locationUUID;
   private String name;
   private boolean isSuite;
   private List<Integer> aisleIds;
   public static final Section.Companion Companion = new Section.Companion(null);

   public final String getLocationUUID() {
      return this.locationUUID;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSuite() {
      return this.isSuite;
   }

   public final List<Integer> getAisleIds() {
      return this.aisleIds;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public Section(String uuid, String locationUUID, String name, boolean isSuite, List<Integer> aisleIds) {
      this.uuid = uuid;
      this.locationUUID = locationUUID;
      this.name = name;
      this.isSuite = isSuite;
      this.aisleIds = aisleIds;
   }

   // Used by the serializer; each bit of seen1 marks a field that was present in the input.
   public Section(int seen1, String locationUUID, String name, boolean isSuite, List<Integer> aisleIds, SerializationConstructorMarker serializationConstructorMarker) {
      if ((seen1 & 1) == 0) {
         this.locationUUID = "";
      } else {
         this.locationUUID = locationUUID;
      }

      if ((seen1 & 2) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      if ((seen1 & 4) == 0) {
         this.isSuite = false;
      } else {
         this.isSuite = isSuite;
      }

      if ((seen1 & 8) == 0) {
         throw new MissingFieldException("aisle_ids");
      } else {
         this.aisleIds = aisleIds;
         this.uuid = "";
      }
   }

   public String toString() {
      return "Section(uuid=" + this.uuid + ", locationUUID=" + this.locationUUID + ", name=" + this.name + ", isSuite=" + this.isSuite + ", aisleIds=" + this.aisleIds + ")";
   }

   public int hashCode() {
      String text = this.uuid;
      int result = text != null ? text.hashCode() : 0;
      text = this.locationUUID;
      int locationHash = text != null ? text.hashCode() : 0;
      result = (result * 31 + locationHash) * 31;
      text = this.name;
      result = (text != null ? text.hashCode() : 0) + result;
      result = result * 31 + (this.isSuite ? 1 : 0);
      List<Integer> ids = this.aisleIds;
      return result * 31 + (ids != null ? ids.hashCode() : 0);
   }

   // Fields still holding their default value are written only if the encoder asks for defaults.
   public static final void writeSelf(Section self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkParameterIsNotNull(self, "self");
      Intrinsics.checkParameterIsNotNull(output, "output");
      Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
      if (!Intrinsics.areEqual(self.locationUUID, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeStringElement(serialDesc, 0, self.locationUUID);
      }

      if (!Intrinsics.areEqual(self.name, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeStringElement(serialDesc, 1, self.name);
      }

      if (self.isSuite || output.shouldEncodeElementDefault(serialDesc, 2)) {
         output.encodeBooleanElement(serialDesc, 2, self.isSuite);
      }

      output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(IntSerializer.INSTANCE), self.aisleIds);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Section) {
            Section section = (Section)other;
            if (Intrinsics.areEqual(this.uuid, section.uuid) && Intrinsics.areEqual(this.locationUUID, section.locationUUID) && Intrinsics.areEqual(this.name, section.name) && this.isSuite == section.isSuite && Intrinsics.areEqual(this.aisleIds, section.aisleIds)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class SectionSerializer implements GeneratedSerializer<Section> {
      public static final Section.SectionSerializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private SectionSerializer() {
      }

      @Override
      public Section patch(Decoder decoder, Section old) {
         Intrinsics.checkParameterIsNotNull(decoder, "decoder");
         Intrinsics.checkParameterIsNotNull(old, "old");
         GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
         throw null;
      }

      @Override
      public Section deserialize(Decoder decoder) {
         Intrinsics.checkParameterIsNotNull(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         boolean readAll = false;
         String name = null;
         String locationUUID = null;
         List<Integer> aisleIds = null;
         int seen = 0;
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean isSuite = false;

         while(true) {
            int index = input.decodeElementIndex(desc);
            // -1: no more elements; -2: all elements follow in declaration order
            switch(index) {
            case -1:
               input.endStructure(desc);
               return new Section(seen, locationUUID, name, isSuite, aisleIds, null);
            case -2:
               readAll = true;
            case 0:
               locationUUID = input.decodeStringElement(desc, 0);
               seen |= 1;
               if (!readAll) {
                  continue;
               }
            case 1:
               name = input.decodeStringElement(desc, 1);
               seen |= 2;
               if (!readAll) {
                  continue;
               }
            case 2:
               isSuite = input.decodeBooleanElement(desc, 2);
               seen |= 4;
               if (!readAll) {
                  continue;
               }
            case 3:
               ArrayListSerializer<Integer> listSerializer = new ArrayListSerializer<>(IntSerializer.INSTANCE);
               aisleIds = (seen & 8) != 0 ? (List<Integer>) input.updateSerializableElement(desc, 3, listSerializer, aisleIds) : (List<Integer>) input.decodeSerializableElement(desc, 3, listSerializer);
               seen |= 8;
               if (readAll) {
                  break;
               }
               continue;
            default:
               throw new UnknownFieldException(index);
            }

            input.endStructure(desc);
            return new Section(seen, locationUUID, name, isSuite, aisleIds, null);
         }
      }

      @Override
      public void serialize(Encoder encoder, Section obj) {
         Intrinsics.checkParameterIsNotNull(encoder, "encoder");
         Intrinsics.checkParameterIsNotNull(obj, "obj");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc, new KSerializer[0]);
         Section.writeSelf(obj, output, desc);
         output.endStructure(desc);
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, new ArrayListSerializer<>(IntSerializer.INSTANCE)};
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         SectionSerializer serializer = new SectionSerializer();
         INSTANCE = serializer;
         SerialClassDescImpl classDesc = new SerialClassDescImpl("com.cynetor.vnorder.seats.model.Section", serializer);
         classDesc.addElement("location_uuid", true);
         classDesc.addElement("name", true);
         classDesc.addElement("is_suite", true);
         classDesc.addElement("aisle_ids", false);
         descriptor = classDesc;
      }
   }

   public static final class Companion {
      public final KSerializer<Section> serializer() {
         return Section.SectionSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
