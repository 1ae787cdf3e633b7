package com.cynetor.vncore.http;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.M_2;
import kotlinx.serialization.internal.P_2;
import kotlinx.serialization.internal.U_2;
import kotlinx.serialization.internal.n_2;
import kotlinx.serialization.internal.x_2;
import kotlinx.serialization.q_2;

import md.k_2;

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

   public static final void write$Self(HttpError self, kotlinx.serialization.c_2 output, q_2 serialDesc) {
      k_2.b(self, "self");
      k_2.b(output, "output");
      k_2.b(serialDesc, "serialDesc");
      if (!k_2.a((Object)self.errors, (Object)null) || output.a(serialDesc, 0)) {
         output.a(serialDesc, 0, new x_2(U_2.b, new kotlinx.serialization.internal.c_2(U_2.b)), self.errors);
      }

      if (!k_2.a((Object)self.errorCategories, (Object)null) || output.a(serialDesc, 1)) {
         output.a(serialDesc, 1, new kotlinx.serialization.internal.c_2(U_2.b), self.errorCategories);
      }

      if (!k_2.a((Object)self.errorMessage, (Object)null) || output.a(serialDesc, 2)) {
         output.a(serialDesc, 2, U_2.b, self.errorMessage);
      }

      if (!k_2.a((Object)self.friendlyMessage, (Object)null) || output.a(serialDesc, 3)) {
         output.a(serialDesc, 3, U_2.b, self.friendlyMessage);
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
   public HttpError(Map errors, List errorCategories, String errorMessage, String friendlyMessage, int mask, md.g_2 marker) {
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
            if (k_2.a(this.errors, that.errors) && k_2.a(this.errorCategories, that.errorCategories) && k_2.a((Object)this.errorMessage, (Object)that.errorMessage) && k_2.a((Object)this.friendlyMessage, (Object)that.friendlyMessage)) {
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

      public Companion(md.g_2 marker) {
         this();
      }

      public final kotlinx.serialization.k_2<HttpError> serializer() {
         return HttpError.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements n_2 {
      public static final HttpError.Serializer INSTANCE = new HttpError.Serializer();
      private static final q_2 descriptor;

      static {
         P_2 classDesc = new P_2("com.cynetor.vncore.http.HttpError", INSTANCE);
         classDesc.a("errors", true);
         classDesc.a("error_categories", true);
         classDesc.a("error_message", true);
         classDesc.a("friendly_message", true);
         descriptor = classDesc;
      }

      private Serializer() {
      }

      public HttpError patch(kotlinx.serialization.e_2 decoder, HttpError old) {
         k_2.b(decoder, "decoder");
         k_2.b(old, "old");
         // the interface's default implementation does not return normally
         n_2.a_2.a(this, decoder, old);
         throw null;
      }

      @Override
      public Object a(kotlinx.serialization.e_2 decoder, Object old) {
         patch(decoder, (HttpError)old);
         throw null;
      }

      @Override
      public void a(kotlinx.serialization.j_2 encoder, Object obj) {
         serialize(encoder, (HttpError)obj);
      }

      @Override
      public HttpError a(kotlinx.serialization.e_2 decoder) {
         k_2.b(decoder, "decoder");
         q_2 desc = descriptor;
         kotlinx.serialization.b_2 input = decoder.a(desc);
         boolean readAll = false;
         Map errors = null;
         List errorCategories = null;
         String errorMessage = null;
         String friendlyMessage = null;
         int seen = 0;

         loop:
         while (true) {
            int index = input.b(desc);
            switch (index) {
            case -1:
               break loop;
            case -2:
               // all fields come in order: read each of them once, then stop
               readAll = true;
            case 0:
               x_2 errorsSerializer = new x_2(U_2.b, new kotlinx.serialization.internal.c_2(U_2.b));
               if ((seen & 1) != 0) {
                  errors = (Map)input.b(desc, 0, errorsSerializer, errors);
               } else {
                  errors = (Map)input.a(desc, 0, errorsSerializer);
               }

               seen |= 1;
               if (!readAll) {
                  break;
               }
            case 1:
               kotlinx.serialization.internal.c_2 categoriesSerializer = new kotlinx.serialization.internal.c_2(U_2.b);
               if ((seen & 2) != 0) {
                  errorCategories = (List)input.b(desc, 1, categoriesSerializer, errorCategories);
               } else {
                  errorCategories = (List)input.a(desc, 1, categoriesSerializer);
               }

               seen |= 2;
               if (!readAll) {
                  break;
               }
            case 2:
               if ((seen & 4) != 0) {
                  errorMessage = (String)input.b(desc, 2, U_2.b, errorMessage);
               } else {
                  errorMessage = (String)input.a(desc, 2, U_2.b);
               }

               seen |= 4;
               if (!readAll) {
                  break;
               }
            case 3:
               if ((seen & 8) != 0) {
                  friendlyMessage = (String)input.b(desc, 3, U_2.b, friendlyMessage);
               } else {
                  friendlyMessage = (String)input.a(desc, 3, U_2.b);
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

         input.a(desc);
         return new HttpError(seen, errors, errorCategories, errorMessage, friendlyMessage, null);
      }

      public void serialize(kotlinx.serialization.j_2 encoder, HttpError obj) {
         k_2.b(encoder, "encoder");
         k_2.b(obj, "obj");
         q_2 desc = descriptor;
         kotlinx.serialization.c_2 output = encoder.a(desc, new kotlinx.serialization.k_2[0]);
         HttpError.write$Self(obj, output, desc);
         output.a(desc);
      }

      @Override
      public kotlinx.serialization.k_2<?>[] a() {
         return new kotlinx.serialization.k_2[]{M_2.a(new x_2(U_2.b, new kotlinx.serialization.internal.c_2(U_2.b))), M_2.a(new kotlinx.serialization.internal.c_2(U_2.b)), M_2.a(U_2.b), M_2.a(U_2.b)};
      }

      @Override
      public q_2 b() {
         return descriptor;
      }
   }
}
