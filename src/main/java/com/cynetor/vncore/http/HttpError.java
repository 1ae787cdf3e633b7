package com.cynetor.vncore.http;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u001b\n\u0002\u0010\u000b\n\u0002\b\u0006\b\u0087\b\u0018\0 -2\u00020\u0001:\u0002,-Ba\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u001c\b\u0001\u0010\u0004\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u0007\u0018\u00010\u0005\u0012\u0010\b\u0001\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u0012\n\b\u0001\u0010\t\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u0010\rBM\u0012\u001c\b\u0002\u0010\u0004\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u0007\u0018\u00010\u0005\u0012\u0010\b\u0002\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u000eJ\u001d\u0010\"\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u0007\u0018\u00010\u0005H\u00c6\u0003J\u0011\u0010#\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007H\u00c6\u0003J\u000b\u0010$\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003J\u000b\u0010%\u001a\u0004\u0018\u00010\u0006H\u00c6\u0003JQ\u0010&\u001a\u00020\u00002\u001c\b\u0002\u0010\u0004\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u0007\u0018\u00010\u00052\u0010\b\u0002\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u00072\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0006H\u00c6\u0001J\u0013\u0010'\u001a\u00020(2\b\u0010)\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010*\u001a\u00020\u0003H\u00d6\u0001J\t\u0010+\u001a\u00020\u0006H\u00d6\u0001R,\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u000f\u0010\u0010\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R&\u0010\t\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u0015\u0010\u0010\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R8\u0010\u0004\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u0007\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001a\u0010\u0010\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR&\u0010\n\u001a\u0004\u0018\u00010\u00068\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\u001f\u0010\u0010\u001a\u0004\b \u0010\u0017\"\u0004\b!\u0010\u0019\u00a8\u0006.", d2 = {"Lcom/cynetor/vncore/http/HttpError;",
        "", "seen1", "", "errors", "", "", "", "errorCategories", "errorMessage", "friendlyMessage",
        "serializationConstructorMarker", "Lkotlinx/serialization/SerializationConstructorMarker;",
        "(ILjava/util/Map;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Lkotlinx/serialization/SerializationConstructorMarker;)V",
        "(Ljava/util/Map;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V", "errorCategories$annotations", "()V",
        "getErrorCategories", "()Ljava/util/List;", "setErrorCategories", "(Ljava/util/List;)V",
        "errorMessage$annotations", "getErrorMessage", "()Ljava/lang/String;", "setErrorMessage",
        "(Ljava/lang/String;)V", "errors$annotations", "getErrors", "()Ljava/util/Map;", "setErrors",
        "(Ljava/util/Map;)V", "friendlyMessage$annotations", "getFriendlyMessage", "setFriendlyMessage", "component1",
        "component2", "component3", "component4", "copy", "equals", "", "other", "hashCode", "toString", "$serializer",
        "Companion", "vncore_release"}, mv = {1, 1, 15})
public final class HttpError {
   public static final HttpError.Companion Companion = new HttpError.Companion(null);
   private Map<String, ? extends List<String>> errors;
   private List<String> errorCategories;
   private String errorMessage;
   private String friendlyMessage;

   public HttpError(Map<String, ? extends List<String>> errors, List<String> errorCategories, String errorMessage, String friendlyMessage) {
      this.errors = errors;
      this.errorCategories = errorCategories;
      this.errorMessage = errorMessage;
      this.friendlyMessage = friendlyMessage;
   }

   public static final void write$Self(HttpError self, kotlinx.serialization.CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkParameterIsNotNull(self, "self");
      Intrinsics.checkParameterIsNotNull(output, "output");
      Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
      if (!Intrinsics.areEqual((Object)self.errors, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeNullableSerializableElement(serialDesc, 0, new LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE)), self.errors);
      }

      if (!Intrinsics.areEqual((Object)self.errorCategories, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeNullableSerializableElement(serialDesc, 1, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), self.errorCategories);
      }

      if (!Intrinsics.areEqual((Object)self.errorMessage, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
         output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.errorMessage);
      }

      if (!Intrinsics.areEqual((Object)self.friendlyMessage, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
         output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.friendlyMessage);
      }

   }

   public final String getFriendlyMessage() {
      return this.friendlyMessage;
   }

   // bit n of seen is set when the field with index n was decoded
   public HttpError(int seen, Map<String, ? extends List<String>> errors, List<String> errorCategories, String errorMessage, String friendlyMessage, SerializationConstructorMarker serializationConstructorMarker) {
      if ((seen & 1) != 0) {
         this.errors = errors;
      } else {
         this.errors = null;
      }

      if ((seen & 2) != 0) {
         this.errorCategories = errorCategories;
      } else {
         this.errorCategories = null;
      }

      if ((seen & 4) != 0) {
         this.errorMessage = errorMessage;
      } else {
         this.errorMessage = null;
      }

      if ((seen & 8) != 0) {
         this.friendlyMessage = friendlyMessage;
      } else {
         this.friendlyMessage = null;
      }

   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   // bits of mask mark the arguments to replace with their default, null
   public HttpError(Map errors, List errorCategories, String errorMessage, String friendlyMessage, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : errors, (mask & 2) != 0 ? null : errorCategories, (mask & 4) != 0 ? null : errorMessage, (mask & 8) != 0 ? null : friendlyMessage);
   }

   public HttpError() {
      this(null, null, null, null, 15, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HttpError) {
            HttpError that = (HttpError)other;
            if (Intrinsics.areEqual(this.errors, that.errors) && Intrinsics.areEqual(this.errorCategories, that.errorCategories) && Intrinsics.areEqual((Object)this.errorMessage, (Object)that.errorMessage) && Intrinsics.areEqual((Object)this.friendlyMessage, (Object)that.friendlyMessage)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Map<String, ? extends List<String>> errors = this.errors;
      int result = (errors != null ? errors.hashCode() : 0) * 31;
      List<String> errorCategories = this.errorCategories;
      result = (result + (errorCategories != null ? errorCategories.hashCode() : 0)) * 31;
      String message = this.errorMessage;
      result = (result + (message != null ? message.hashCode() : 0)) * 31;
      message = this.friendlyMessage;
      return result + (message != null ? message.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "HttpError(errors=" + this.errors + ", errorCategories=" + this.errorCategories + ", errorMessage=" + this.errorMessage + ", friendlyMessage=" + this.friendlyMessage + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final kotlinx.serialization.KSerializer<HttpError> serializer() {
         return HttpError.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final HttpError.Serializer INSTANCE = new HttpError.Serializer();
      private static final SerialDescriptor descriptor;

      static {
         SerialClassDescImpl classDesc = new SerialClassDescImpl("com.cynetor.vncore.http.HttpError", INSTANCE);
         classDesc.addElement("errors", true);
         classDesc.addElement("error_categories", true);
         classDesc.addElement("error_message", true);
         classDesc.addElement("friendly_message", true);
         descriptor = classDesc;
      }

      private Serializer() {
      }

      public HttpError patch(kotlinx.serialization.Decoder decoder, HttpError old) {
         Intrinsics.checkParameterIsNotNull(decoder, "decoder");
         Intrinsics.checkParameterIsNotNull(old, "old");
         // the interface's default implementation does not return normally
         GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
         throw null;
      }

      @Override
      public Object patch(kotlinx.serialization.Decoder decoder, Object old) {
         patch(decoder, (HttpError)old);
         throw null;
      }

      @Override
      public void serialize(kotlinx.serialization.Encoder encoder, Object obj) {
         serialize(encoder, (HttpError)obj);
      }

      @Override
      public HttpError deserialize(kotlinx.serialization.Decoder decoder) {
         Intrinsics.checkParameterIsNotNull(decoder, "decoder");
         SerialDescriptor desc = descriptor;
         kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(desc);
         boolean readAll = false;
         Map errors = null;
         List errorCategories = null;
         String errorMessage = null;
         String friendlyMessage = null;
         int seen = 0;

         loop:
         while (true) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
            case -1:
               break loop;
            case -2:
               // all fields come in order: read each of them once, then stop
               readAll = true;
            case 0:
               LinkedHashMapSerializer errorsSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE));
               if ((seen & 1) != 0) {
                  errors = (Map)input.updateNullableSerializableElement(desc, 0, errorsSerializer, errors);
               } else {
                  errors = (Map)input.decodeNullableSerializableElement(desc, 0, errorsSerializer);
               }

               seen |= 1;
               if (!readAll) {
                  break;
               }
            case 1:
               kotlinx.serialization.internal.ArrayListSerializer categoriesSerializer = new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE);
               if ((seen & 2) != 0) {
                  errorCategories = (List)input.updateNullableSerializableElement(desc, 1, categoriesSerializer, errorCategories);
               } else {
                  errorCategories = (List)input.decodeNullableSerializableElement(desc, 1, categoriesSerializer);
               }

               seen |= 2;
               if (!readAll) {
                  break;
               }
            case 2:
               if ((seen & 4) != 0) {
                  errorMessage = (String)input.updateNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, errorMessage);
               } else {
                  errorMessage = (String)input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
               }

               seen |= 4;
               if (!readAll) {
                  break;
               }
            case 3:
               if ((seen & 8) != 0) {
                  friendlyMessage = (String)input.updateNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, friendlyMessage);
               } else {
                  friendlyMessage = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE);
               }

               seen |= 8;
               if (readAll) {
                  break loop;
               }
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(desc);
         return new HttpError(seen, errors, errorCategories, errorMessage, friendlyMessage, null);
      }

      public void serialize(kotlinx.serialization.Encoder encoder, HttpError obj) {
         Intrinsics.checkParameterIsNotNull(encoder, "encoder");
         Intrinsics.checkParameterIsNotNull(obj, "obj");
         SerialDescriptor desc = descriptor;
         kotlinx.serialization.CompositeEncoder output = encoder.beginStructure(desc, new kotlinx.serialization.KSerializer[0]);
         HttpError.write$Self(obj, output, desc);
         output.endStructure(desc);
      }

      @Override
      public kotlinx.serialization.KSerializer<?>[] childSerializers() {
         return new kotlinx.serialization.KSerializer[]{NullableSerializerKt.makeNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE))), NullableSerializerKt.makeNullable(new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE)), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }
}
