package app.menu.model;

import java.util.Objects;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.M_2;
import kotlinx.serialization.internal.P_2;
import kotlinx.serialization.internal.U_2;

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
    public static final void write(app.menu.model.Category self, kotlinx.serialization.c_2 output,
            kotlinx.serialization.q_2 serialDesc) {
        if (!Objects.equals(self.uuid, "") || output.a(serialDesc, 0)) {
            output.a(serialDesc, 0, self.uuid);
        }
        if (!Objects.equals(self.name, "") || output.a(serialDesc, 1)) {
            output.a(serialDesc, 1, U_2.b, self.name);
        }
        if (self.categoryType != null || output.a(serialDesc, 2)) {
            output.a(serialDesc, 2, U_2.b, self.categoryType);
        }
        if (!Objects.equals(self.modifier, Boolean.valueOf(false)) || output.a(serialDesc, 3)) {
            output.a(serialDesc, 3, kotlinx.serialization.internal.e_2.b, self.modifier);
        }
    }
    
    public static final class $serializer implements kotlinx.serialization.internal.n_2 {
        public static final app.menu.model.Category.$serializer INSTANCE = new app.menu.model.Category.$serializer();
        private static final kotlinx.serialization.q_2 descriptor;
        
        static {
            P_2 classDescriptor = new P_2("com.example.ordering.stands.model.Category", INSTANCE);
            classDescriptor.a("item_category_uuid", true);
            classDescriptor.a("name", true);
            classDescriptor.a("category_type", true);
            classDescriptor.a("modifier", true);
            descriptor = classDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        public Category patch(kotlinx.serialization.e_2 decoder, Category old) {
            kotlinx.serialization.internal.n_2.a_2.a(this, decoder, old);
            throw null;
        }
        
        @java.lang.Override()
        public java.lang.Object a(kotlinx.serialization.e_2 decoder, java.lang.Object old) {
            patch(decoder, (Category) old);
            throw null;
        }
        
        @java.lang.Override()
        public void a(kotlinx.serialization.j_2 encoder, java.lang.Object obj) {
            serialize(encoder, (Category) obj);
        }
        
        @java.lang.Override()
        public Category a(kotlinx.serialization.e_2 decoder) {
            kotlinx.serialization.q_2 desc = descriptor;
            kotlinx.serialization.b_2 input = decoder.a(desc);
            int seen = 0;
            java.lang.String name = null;
            java.lang.String categoryType = null;
            java.lang.Boolean modifier = null;
            java.lang.String uuid = null;
            boolean readAll = false;
            loop:
            while (true) {
                int index = input.b(desc);
                switch (index) {
                    case -2:
                        // read every element in declaration order
                        readAll = true;
                    case 0:
                        uuid = input.c(desc, 0);
                        seen |= 1;
                        if (!readAll) {
                            continue;
                        }
                    case 1: {
                        U_2 serializer = U_2.b;
                        name = (java.lang.String) ((seen & 2) != 0 ? input.b(desc, 1, serializer, name)
                                : input.a(desc, 1, serializer));
                        seen |= 2;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 2: {
                        U_2 serializer = U_2.b;
                        categoryType = (java.lang.String) ((seen & 4) != 0
                                ? input.b(desc, 2, serializer, categoryType)
                                : input.a(desc, 2, serializer));
                        seen |= 4;
                        if (!readAll) {
                            continue;
                        }
                    }
                    case 3: {
                        kotlinx.serialization.internal.e_2 serializer = kotlinx.serialization.internal.e_2.b;
                        modifier = (java.lang.Boolean) ((seen & 8) != 0 ? input.b(desc, 3, serializer, modifier)
                                : input.a(desc, 3, serializer));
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
            input.a(desc);
            return new Category(seen, uuid, name, categoryType, modifier, null);
        }
        
        public void serialize(kotlinx.serialization.j_2 encoder, Category obj) {
            kotlinx.serialization.q_2 desc = descriptor;
            kotlinx.serialization.c_2 output = encoder.a(desc, new kotlinx.serialization.k_2[0]);
            Category.write(obj, output, desc);
            output.a(desc);
        }
        
        @java.lang.Override()
        public kotlinx.serialization.k_2<?>[] a() {
            return new kotlinx.serialization.k_2[]{U_2.b, M_2.a(U_2.b), M_2.a(U_2.b),
                    M_2.a(kotlinx.serialization.internal.e_2.b)};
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
    }
}
