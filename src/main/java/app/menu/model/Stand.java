/*
 * Holds one stand row as a Room entity: its name, section, two alcohol messages, product type, a
 * list of service types, an image and member affiliations. Besides getUuid, five getters return
 * the uuid: getId, getSectionId, sectionsId, getAisleId and getCategoryId, so setUuid changes all
 * of them at once. getMessage returns the alcohol warning. The nested StandServiceType pairs a
 * service type code with its display name. It carries a hand-written kotlinx.serialization
 * serializer that writes and reads both fields as nullable elements by index.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;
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
 * A stand (row of the stand table).
 */
@Entity(tableName = "stand")
public class Stand {
    @PrimaryKey
    private String uuid;
    private String name;
    private String section;
    /**
     * Two separate texts: getAlcoholLimitMessage returns this one, while getMessage returns
     * alcoholWarningMessage.
     */
    private String alcoholLimitMessage;
    private String alcoholWarningMessage;
    private String productType;
    /**
     * Holds StandServiceType objects, whose serializer is defined in the nested class below.
     */
    private List<StandServiceType> serviceTypes;
    private Image image;
    private MemberAffiliations memberAffiliations;

    /**
     * Leaves every field null until the setters run.
     */
    public Stand() {
    }

    /**
     * Stores each argument as given; the serviceTypes list and the other objects are kept by
     * reference, so later changes to them show through this stand.
     */
    public Stand(String uuid, String name, String section, String alcoholLimitMessage, String alcoholWarningMessage, String productType, List<StandServiceType> serviceTypes, Image image, MemberAffiliations memberAffiliations) {
        this.uuid = uuid;
        this.name = name;
        this.section = section;
        this.alcoholLimitMessage = alcoholLimitMessage;
        this.alcoholWarningMessage = alcoholWarningMessage;
        this.productType = productType;
        this.serviceTypes = serviceTypes;
        this.image = image;
        this.memberAffiliations = memberAffiliations;
    }

    /** The stand's id as the seat picker compares it with a seat's stand: its uuid. */
    public String getId() {
        return uuid;
    }

    /** The stand its delivery sections are listed under (by its uuid). */
    public String getSectionId() {
        return uuid;
    }

    /**
     * Same value as getSectionId and getAisleId; all three return the uuid.
     */
    public String sectionsId() {
        return uuid;
    }

    /** The stand its seats are tagged with, as the one delivering to them: its uuid. */
    public String getAisleId() {
        return uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getAlcoholLimitMessage() {
        return alcoholLimitMessage;
    }

    public void setAlcoholLimitMessage(String alcoholLimitMessage) {
        this.alcoholLimitMessage = alcoholLimitMessage;
    }

    public String getAlcoholWarningMessage() {
        return alcoholWarningMessage;
    }

    public void setAlcoholWarningMessage(String alcoholWarningMessage) {
        this.alcoholWarningMessage = alcoholWarningMessage;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public List<StandServiceType> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<StandServiceType> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public MemberAffiliations getMemberAffiliations() {
        return memberAffiliations;
    }

    public void setMemberAffiliations(MemberAffiliations memberAffiliations) {
        this.memberAffiliations = memberAffiliations;
    }

    /** One service a stand offers, stored as JSON in the stand's serviceTypes column. */
    public static class StandServiceType {
        /**
         * Both fields are null on a fresh instance and stay null when the decoded input omits
         * them.
         */
        private String serviceType;
        private String serviceTypeDisplayName;

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceTypeDisplayName() {
            return serviceTypeDisplayName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceTypeDisplayName(String serviceTypeDisplayName) {
            this.serviceTypeDisplayName = serviceTypeDisplayName;
        }

        public static KSerializer<StandServiceType> serializer() {
            return $serializer.INSTANCE;
        }

        /** Written by hand in the shape of the plugin's serializers (kotlinx.serialization 0.14): each field is one nullable element. */
        public static final class $serializer implements KSerializer<StandServiceType> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // Element names and their order here fix the indices 0 and 1 that serialize and
                // deserialize use; the two must be changed together.
                SerialClassDescImpl classDescriptor = new SerialClassDescImpl("Stand.StandServiceType");
                classDescriptor.addElement("serviceType", true);
                classDescriptor.addElement("serviceTypeDisplayName", true);
                descriptor = classDescriptor;
            }

            private $serializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, StandServiceType obj) {
                // An empty serializer array is passed because StandServiceType has no type
                // parameters.
                CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
                // Nullable element encoding writes a null field as null instead of failing.
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, obj.serviceType);
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, obj.serviceTypeDisplayName);
                output.endStructure(descriptor);
            }

            @Override
            @SuppressWarnings("unchecked")
            public StandServiceType deserialize(Decoder decoder) {
                CompositeDecoder input = decoder.beginStructure(descriptor, new KSerializer[0]);
                StandServiceType result = new StandServiceType();
                // Loops until READ_DONE, taking elements in the order the input lists them; a
                // repeated element overwrites the earlier value.
                loop:
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case 0:
                            result.serviceType = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                            continue;
                        case 1:
                            result.serviceTypeDisplayName = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                            continue;
                        case CompositeDecoder.READ_DONE:
                            break loop;
                        default:
                            // Any index other than 0 or 1 stops decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor);
                return result;
            }

            @Override
            public StandServiceType patch(Decoder decoder, StandServiceType old) {
                // Ignores old and decodes a new object, so nothing of the earlier value carries
                // over when a field is absent.
                return deserialize(decoder);
            }
        }
    }


    /** The stand's alcohol warning, shown when an alcohol item is opened. */
    public String getMessage() {
        // Returns alcoholWarningMessage, not alcoholLimitMessage, which has its own getter.
        return alcoholWarningMessage;
    }

    /** The id the experience screens load the stand's experience menu by: the stand's uuid. */
    public String getCategoryId() {
        // The same uuid as getId, getSectionId and getAisleId, so a stand's experience menu is
        // looked up by the stand's own key.
        return uuid;
    }
}
