package app.venue;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.Metadata;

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
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(tableName = "user")
@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u001f\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u0087\b\u0018\0 12\u00020\u0001:\u000201B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002BU\b\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0001\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\b\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\t\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u0010\rBK\u0012\b\b\u0001\u0010\u0005\u001a\u00020\u0006\u0012\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u000fJ\t\u0010$\u001a\u00020\u0006H\u00c6\u0003J\u000b\u0010%\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u000b\u0010&\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u000b\u0010'\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u000b\u0010(\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u000b\u0010)\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003JO\u0010*\u001a\u00020\u00002\b\b\u0003\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\u0006H\u00c6\u0001J\u0013\u0010+\u001a\u00020,2\b\u0010-\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010.\u001a\u00020\u0004H\u00d6\u0001J\t\u0010/\u001a\u00020\u0006H\u00d6\u0001R&\u0010\t\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0010\u0010\u0002\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R&\u0010\b\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0015\u0010\u0002\u001a\u0004\b\u0016\u0010\u0012\"\u0004\b\u0017\u0010\u0014R&\u0010\u0007\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0018\u0010\u0002\u001a\u0004\b\u0019\u0010\u0012\"\u0004\b\u001a\u0010\u0014R&\u0010\u000e\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001b\u0010\u0002\u001a\u0004\b\u001c\u0010\u0012\"\u0004\b\u001d\u0010\u0014R&\u0010\n\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001e\u0010\u0002\u001a\u0004\b\u001f\u0010\u0012\"\u0004\b \u0010\u0014R$\u0010\u0005\u001a\u00020\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b!\u0010\u0002\u001a\u0004\b\"\u0010\u0012\"\u0004\b#\u0010\u0014\u00a8\u00062",
        d2 = {"Lcom/cynetor/vncore/model/User;", "", "()V", "seen1", "", "userUUID", "", "deviceGUID", "authToken", "authSecret", "externalSecretID", "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlinx/serialization/SerializationConstructorMarker;)V", "emailAddress", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "authSecret$annotations", "getAuthSecret", "()Ljava/lang/String;", "setAuthSecret", "(Ljava/lang/String;)V", "authToken$annotations", "getAuthToken", "setAuthToken", "deviceGUID$annotations", "getDeviceGUID", "setDeviceGUID", "emailAddress$annotations", "getEmailAddress", "setEmailAddress", "externalSecretID$annotations", "getExternalSecretID", "setExternalSecretID", "userUUID$annotations", "getUserUUID", "setUserUUID", "component1", "component2", "component3", "component4", "component5", "component6", "copy", "equals", "", "other", "hashCode", "toString", "$serializer", "Companion", "vncore_release"},
        mv = {1, 1, 15})
public final class UserEntity {

    public static final Companion Companion = new Companion(null);
    @PrimaryKey(autoGenerate = false)
    private String userUUID;

    private String deviceGUID;

    private String authToken;

    private String authSecret;

    private String externalSecretID;
    private String emailAddress;

    public final String getUserUUID() {
        return this.userUUID;
    }

    public final String getDeviceGUID() {
        return this.deviceGUID;
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final void setAuthToken(final String authToken) {
        this.authToken = authToken;
    }

    public final String getAuthSecret() {
        return this.authSecret;
    }

    public final void setAuthSecret(final String authSecret) {
        this.authSecret = authSecret;
    }

    public final String getExternalSecretID() {
        return this.externalSecretID;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public UserEntity(String userUUID, String deviceGUID, String authToken, String authSecret, String externalSecretID, String emailAddress) {
        Intrinsics.checkNotNullParameter(userUUID, "userUUID");
        this.userUUID = userUUID;
        this.deviceGUID = deviceGUID;
        this.authToken = authToken;
        this.authSecret = authSecret;
        this.externalSecretID = externalSecretID;
        this.emailAddress = emailAddress;
    }

    // Fills in null for every optional argument whose bit is set in the mask
    public UserEntity(String userUUID, String deviceGUID, String authToken, String authSecret, String externalSecretID, String emailAddress, int mask, DefaultConstructorMarker marker) {
        this(userUUID,
                (mask & 2) != 0 ? null : deviceGUID,
                (mask & 4) != 0 ? null : authToken,
                (mask & 8) != 0 ? null : authSecret,
                (mask & 16) != 0 ? null : externalSecretID,
                (mask & 32) == 0 ? emailAddress : null);
    }

    public UserEntity(int seen1, String userUUID, String deviceGUID, String authToken, String authSecret, String externalSecretID, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("user_uuid");
        } else {
            this.userUUID = userUUID;
            if ((seen1 & 2) != 0) {
                this.deviceGUID = deviceGUID;
            } else {
                this.deviceGUID = (String)null;
            }

            if ((seen1 & 4) != 0) {
                this.authToken = authToken;
            } else {
                this.authToken = (String)null;
            }

            if ((seen1 & 8) != 0) {
                this.authSecret = authSecret;
            } else {
                this.authSecret = (String)null;
            }

            if ((seen1 & 16) != 0) {
                this.externalSecretID = externalSecretID;
            } else {
                this.externalSecretID = (String)null;
            }

            this.emailAddress = (String)null;
        }
    }

    public UserEntity() {
        this("", "", "", "", "", null, 32, null);
    }

    public static final void writeSelf(UserEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.userUUID);
        if (!Intrinsics.areEqual((Object)self.deviceGUID, (Object)((String)null)) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.deviceGUID);
        }

        if (!Intrinsics.areEqual((Object)self.authToken, (Object)((String)null)) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.authToken);
        }

        if (!Intrinsics.areEqual((Object)self.authSecret, (Object)((String)null)) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.authSecret);
        }

        if (!Intrinsics.areEqual((Object)self.externalSecretID, (Object)((String)null)) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.externalSecretID);
        }

    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserEntity) {
                UserEntity otherUser = (UserEntity)other;
                if (Intrinsics.areEqual(this.userUUID, otherUser.userUUID) && Intrinsics.areEqual(this.deviceGUID, otherUser.deviceGUID) && Intrinsics.areEqual(this.authToken, otherUser.authToken) && Intrinsics.areEqual(this.authSecret, otherUser.authSecret) && Intrinsics.areEqual(this.externalSecretID, otherUser.externalSecretID) && Intrinsics.areEqual(this.emailAddress, otherUser.emailAddress)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.userUUID;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.deviceGUID;
        int emailHash = 0;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authSecret;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.externalSecretID;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        String email = this.emailAddress;
        if (email != null) {
            emailHash = email.hashCode();
        }

        return result + emailHash;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("User(userUUID=").append(this.userUUID).append(", deviceGUID=").append(this.deviceGUID).append(", authToken=").append(this.authToken).append(", authSecret=").append(this.authSecret).append(", externalSecretID=").append(this.externalSecretID).append(", emailAddress=").append(this.emailAddress).append(")");
        return builder.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<UserEntity> serializer() {
            return UserSerializer.INSTANCE;
        }
    }

    public static final class UserSerializer implements GeneratedSerializer<UserEntity> {

    public static final UserEntity.UserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSerializer serializer = new UserSerializer();
        INSTANCE = serializer;
        SerialClassDescImpl serialDesc = new SerialClassDescImpl("com.cynetor.vncore.model.User", serializer);
        serialDesc.addElement("user_uuid", false);
        serialDesc.addElement("device_guid", true);
        serialDesc.addElement("oauth_token", true);
        serialDesc.addElement("oauth_token_secret", true);
        serialDesc.addElement("external_secret_id", true);
        descriptor = serialDesc;
    }

    private UserSerializer() {
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE)};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public UserEntity deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor sdesc = descriptor;
        CompositeDecoder cDecoder = decoder.beginStructure(sdesc);
        boolean readAll = false;
        String userUUID = null;
        String deviceGUID = null;
        String authToken = null;
        String authSecret = null;
        String externalSecretID = null;
        int bit = 0;

        while (true) {
            int index = cDecoder.decodeElementIndex(sdesc);
            switch (index) {
                // -2: all elements follow in order, so each case falls through to the next
                case -2:
                    readAll = true;
                case 0:
                    userUUID = cDecoder.decodeStringElement(sdesc, 0);
                    bit |= 1;
                    if (!readAll) {
                        continue;
                    }
                case 1:
                    deviceGUID = (String) ((bit & 2) != 0 ? cDecoder.updateNullableSerializableElement(sdesc, 1, StringSerializer.INSTANCE, deviceGUID) : cDecoder.decodeNullableSerializableElement(sdesc, 1, StringSerializer.INSTANCE));
                    bit |= 2;
                    if (!readAll) {
                        continue;
                    }
                case 2:
                    authToken = (String) ((bit & 4) != 0 ? cDecoder.updateNullableSerializableElement(sdesc, 2, StringSerializer.INSTANCE, authToken) : cDecoder.decodeNullableSerializableElement(sdesc, 2, StringSerializer.INSTANCE));
                    bit |= 4;
                    if (!readAll) {
                        continue;
                    }
                case 3:
                    authSecret = (String) ((bit & 8) != 0 ? cDecoder.updateNullableSerializableElement(sdesc, 3, StringSerializer.INSTANCE, authSecret) : cDecoder.decodeNullableSerializableElement(sdesc, 3, StringSerializer.INSTANCE));
                    bit |= 8;
                    if (!readAll) {
                        continue;
                    }
                case 4:
                    externalSecretID = (String) ((bit & 16) != 0 ? cDecoder.updateNullableSerializableElement(sdesc, 4, StringSerializer.INSTANCE, externalSecretID) : cDecoder.decodeNullableSerializableElement(sdesc, 4, StringSerializer.INSTANCE));
                    bit |= 16;
                    if (!readAll) {
                        continue;
                    }
                    break;
                // -1: no more elements
                case -1:
                    break;
                default:
                    throw new UnknownFieldException(index);
            }

            cDecoder.endStructure(sdesc);
            return new UserEntity(bit, userUUID, deviceGUID, authToken, authSecret, externalSecretID, null);
        }
    }

    public void serialize(Encoder encoder, UserEntity obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
        UserEntity.writeSelf(obj, output, serialDesc);
        output.endStructure(serialDesc);
    }

    public UserEntity patch(Decoder decoder, UserEntity old) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(old, "old");
        GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        throw null;
    }
}
}
