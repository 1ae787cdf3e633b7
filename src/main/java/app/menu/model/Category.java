package app.menu.model;

import java.util.Objects;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

@kotlin.Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b&\b\u0087\b\u0018\0 02\u00020\u0001:\u0002/0BI\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0001\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\u0007\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0001\u0010\b\u001a\u0004\u0018\u00010\t\u0012\b\u0010\n\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0002\u0010\fB?\u0012\b\b\u0003\u0010\u0004\u001a\u00020\u0005\u0012\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0002\u0010\u000eJ\t\u0010$\u001a\u00020\u0005H\u00c6\u0003J\u000b\u0010%\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J\u000b\u0010&\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J\u000b\u0010'\u001a\u0004\u0018\u00010\u0005H\u00c6\u0003J\u0010\u0010(\u001a\u0004\u0018\u00010\tH\u00c6\u0003\u00a2\u0006\u0002\u0010\u001aJH\u0010)\u001a\u00020\u00002\b\b\u0003\u0010\u0004\u001a\u00020\u00052\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u00052\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u00052\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u00052\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\tH\u00c6\u0001\u00a2\u0006\u0002\u0010*J\u0013\u0010+\u001a\u00020\t2\b\u0010,\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010-\u001a\u00020\u0003H\u00d6\u0001J\t\u0010.\u001a\u00020\u0005H\u00d6\u0001R&\u0010\u0007\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u000f\u0010\u0010\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R&\u0010\r\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0015\u0010\u0010\u001a\u0004\b\u0016\u0010\u0012\"\u0004\b\u0017\u0010\u0014R(\u0010\b\u001a\u0004\u0018\u00010\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0016\n\u0002\u0010\u001d\u0012\u0004\b\u0018\u0010\u0010\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR&\u0010\u0006\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001e\u0010\u0010\u001a\u0004\b\u001f\u0010\u0012\"\u0004\b \u0010\u0014R$\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b!\u0010\u0010\u001a\u0004\b\"\u0010\u0012\"\u0004\b#\u0010\u0014\u00a8\u00061", d2 = {"Lcom/example/ordering/stands/model/Category;", "", "seen1", "", "uuid", "", "name", "categoryType", "modifier", "", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;Lkotlinx/serialization/SerializationConstructorMarker;)V", "menuUUID", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;)V", "categoryType$annotations", "()V", "getCategoryType", "()Ljava/lang/String;", "setCategoryType", "(Ljava/lang/String;)V", "menuUUID$annotations", "getMenuUUID", "setMenuUUID", "modifier$annotations", "getModifier", "()Ljava/lang/Boolean;", "setModifier", "(Ljava/lang/Boolean;)V", "Ljava/lang/Boolean;", "name$annotations", "getName", "setName", "uuid$annotations", "getUuid", "setUuid", "component1", "component2", "component3", "component4", "component5", "copy", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;)Lcom/example/ordering/stands/model/Category;", "equals", "other", "hashCode", "toString", "$serializer", "Companion", "ordering_release"}, mv = {1, 1, 15})
@androidx.room.Entity(tableName = "category")
public final class Category {
    @androidx.room.PrimaryKey(autoGenerate = false)
    private java.lang.String uuid;
    private java.lang.String menuUUID;
    private java.lang.String name;
    private java.lang.String categoryType;
    private java.lang.Boolean modifier;
    public static final app.menu.model.Category.Companion Companion = new app.menu.model.Category.Companion();
    
    public final java.lang.String getUuid() {
        return uuid;
    }
    
    public final java.lang.String getMenuUUID() {
        return menuUUID;
    }
    
    public final void setMenuUUID(java.lang.String menuUUID) {
        this.menuUUID = menuUUID;
    }
    
    public final java.lang.String getName() {
        return name;
    }
    
    public final java.lang.String getCategoryType() {
        return categoryType;
    }
    
    public final java.lang.Boolean getModifier() {
        return modifier;
    }
    
    public Category(java.lang.String uuid, java.lang.String menuUUID, java.lang.String name,
            java.lang.String categoryType, java.lang.Boolean modifier) {
        super();
        this.uuid = uuid;
        this.menuUUID = menuUUID;
        this.name = name;
        this.categoryType = categoryType;
        this.modifier = modifier;
    }
    
    // Used by the deserializer; bits of seen1 mark which elements were read
    public Category(int seen1, java.lang.String uuid, java.lang.String name, java.lang.String categoryType,
            java.lang.Boolean modifier, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) != 0) {
            this.uuid = uuid;
        } else {
            this.uuid = "";
        }
        if ((seen1 & 2) != 0) {
            this.name = name;
        } else {
            this.name = "";
        }
        if ((seen1 & 4) != 0) {
            this.categoryType = categoryType;
        } else {
            this.categoryType = null;
        }
        if ((seen1 & 8) != 0) {
            this.modifier = modifier;
        } else {
            this.modifier = false;
        }
        // menuUUID is not part of the serialized form
        this.menuUUID = "";
    }
    
    public Category() {
        this("", "", "", null, Boolean.valueOf(false));
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category) other;
                if (Objects.equals(uuid, category.uuid) && Objects.equals(menuUUID, category.menuUUID)
                        && Objects.equals(name, category.name) && Objects.equals(categoryType, category.categoryType)
                        && Objects.equals(modifier, category.modifier)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = (uuid != null ? uuid.hashCode() : 0) * 31;
        result = (result + (menuUUID != null ? menuUUID.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (categoryType != null ? categoryType.hashCode() : 0)) * 31;
        return result + (modifier != null ? modifier.hashCode() : 0);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "Category(uuid=" + uuid + ", menuUUID=" + menuUUID + ", name=" + name + ", categoryType="
                + categoryType + ", modifier=" + modifier + ")";
    }
    
    // Elements holding their default value are written only when the format asks for defaults
    public static final void write(app.menu.model.Category self, kotlinx.serialization.CompositeEncoder output,
            kotlinx.serialization.SerialDescriptor serialDesc) {
        if (!Objects.equals(self.uuid, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.uuid);
        }
        if (!Objects.equals(self.name, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.name);
        }
        if (self.categoryType != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.categoryType);
        }
        if (!Objects.equals(self.modifier, Boolean.valueOf(false)) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, self.modifier);
        }
    }
    
    public static final class $serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        public static final app.menu.model.Category.$serializer INSTANCE = new app.menu.model.Category.$serializer();
        private static final kotlinx.serialization.SerialDescriptor descriptor;
        
        static {
            SerialClassDescImpl classDescriptor = new SerialClassDescImpl("com.example.ordering.stands.model.Category", INSTANCE);
            classDescriptor.addElement("item_category_uuid", true);
            classDescriptor.addElement("name", true);
            classDescriptor.addElement("category_type", true);
            classDescriptor.addElement("modifier", true);
            descriptor = classDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        public Category patch(kotlinx.serialization.Decoder decoder, Category old) {
            kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
        
        @java.lang.Override()
        public java.lang.Object patch(kotlinx.serialization.Decoder decoder, java.lang.Object old) {
            patch(decoder, (Category) old);
            throw null;
        }
        
        @java.lang.Override()
        public void serialize(kotlinx.serialization.Encoder encoder, java.lang.Object obj) {
            serialize(encoder, (Category) obj);
        }
        
        @java.lang.Override()
        public Category deserialize(kotlinx.serialization.Decoder decoder) {
            kotlinx.serialization.SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            java.lang.String name = null;
            java.lang.String categoryType = null;
            java.lang.Boolean modifier = null;
            java.lang.String uuid = null;
            boolean readAll = false;
            loop:
            while (true) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -2:
                        // read every element in declaration order
                        readAll = true;
                    case 0:
                        uuid = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        if (!readAll) {
                            continue;
                        }
                    case 1: {
                        StringSerializer serializer = StringSerializer.INSTANCE;
                        name = (java.lang.String) ((seen & 2) != 0 ? input.updateNullableSerializableElement(desc, 1, serializer, name)
                                : input.decodeNullableSerializableElement(desc, 1, serializer));
                        seen |= 2;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 2: {
                        StringSerializer serializer = StringSerializer.INSTANCE;
                        categoryType = (java.lang.String) ((seen & 4) != 0
                                ? input.updateNullableSerializableElement(desc, 2, serializer, categoryType)
                                : input.decodeNullableSerializableElement(desc, 2, serializer));
                        seen |= 4;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 3: {
                        kotlinx.serialization.internal.BooleanSerializer serializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
                        modifier = (java.lang.Boolean) ((seen & 8) != 0 ? input.updateNullableSerializableElement(desc, 3, serializer, modifier)
                                : input.decodeNullableSerializableElement(desc, 3, serializer));
                        seen |= 8;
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
            return new Category(seen, uuid, name, categoryType, modifier, null);
        }
        
        public void serialize(kotlinx.serialization.Encoder encoder, Category obj) {
            kotlinx.serialization.SerialDescriptor desc = descriptor;
            kotlinx.serialization.CompositeEncoder output = encoder.beginStructure(desc, new kotlinx.serialization.KSerializer[0]);
            Category.write(obj, output, desc);
            output.endStructure(desc);
        }
        
        @java.lang.Override()
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE),
                    NullableSerializerKt.makeNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE)};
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
    }
}
