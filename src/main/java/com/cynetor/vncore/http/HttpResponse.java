/*
 * Holds the outcome of one HTTP call: status code, typed result, raw body, JSON text, content type
 * and error. All fields are final, and equals and hashCode use all six of them, so equal responses
 * always hash alike.
 */
package com.cynetor.vncore.http;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse<T> {
   private final int responseCode;
   private final T result;
   /**
    * The constructor keeps the caller's array reference. equals, hashCode and toString all work on
    * the array's contents.
    */
   private final byte[] body;
   private final String jsonString;
   private final String contentType;
   private final HttpError error;

   public HttpResponse(int responseCode, T result, byte[] body, String jsonString, String contentType, HttpError error) {
      super();
      this.responseCode = responseCode;
      this.result = result;
      this.body = body;
      this.jsonString = jsonString;
      this.contentType = contentType;
      this.error = error;
   }

   // Bit 32 of the mask selects the default (null) error.
   @SuppressWarnings("unchecked")
   public HttpResponse(int responseCode, Object result, byte[] body, String jsonString, String contentType, HttpError error, int defaultsMask, DefaultConstructorMarker marker) {
      // The cast to T is unchecked, so a result of the wrong type only fails where a caller of
      // getResult uses it. Example: mask 32 forces the error to null.
      this(responseCode, (T) result, body, jsonString, contentType, (defaultsMask & 32) != 0 ? null : error);
   }

   public final HttpError getError() {
      return this.error;
   }

   public final String getJsonString() {
      return this.jsonString;
   }

   public final int getResponseCode() {
      return this.responseCode;
   }

   public final T getResult() {
      return this.result;
   }

   @Override
   public boolean equals(Object other) {
      // A reference to itself is equal, and null or a non-HttpResponse is not. The generic type is
      // not checked, so two responses with different T are compared by their field values alone.
      if (this != other) {
         if (other instanceof HttpResponse) {
            HttpResponse<?> response = (HttpResponse<?>) other;
            if (this.responseCode == response.responseCode
                  && Objects.equals(this.result, response.result)
                  && Arrays.equals(this.body, response.body)
                  && Objects.equals(this.jsonString, response.jsonString)
                  && Objects.equals(this.contentType, response.contentType)
                  && Objects.equals(this.error, response.error)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Each field is folded in as hash = (hash + fieldHash) * 31, with a null field counting as
      // 0. The error hash is added last without multiplying. Example: with responseCode 1 and
      // every other field null, the result is 31^5 = 28629151.
      byte prime = 31;
      int code = this.responseCode;
      int hash = code * prime;
      Object result = this.result;
      int errorHash = 0;
      int fieldHash;
      if (result != null) {
         fieldHash = result.hashCode();
      } else {
         fieldHash = 0;
      }

      hash = (hash + fieldHash) * prime;
      byte[] body = this.body;
      if (body != null) {
         fieldHash = Arrays.hashCode(body);
      } else {
         fieldHash = 0;
      }

      hash = (hash + fieldHash) * prime;
      String text = this.jsonString;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      fieldHash = (hash + fieldHash) * prime;
      text = this.contentType;
      if (text != null) {
         code = text.hashCode();
      } else {
         code = 0;
      }

      code = (fieldHash + code) * prime;
      HttpError error = this.error;
      if (error != null) {
         errorHash = error.hashCode();
      }

      return code + errorHash;
   }

   @Override
   public String toString() {
      // Arrays.toString prints every body byte, so a large body makes a very long string.
      return "HttpResponse(responseCode=" + this.responseCode + ", result=" + this.result + ", body=" + Arrays.toString(this.body) + ", jsonString=" + this.jsonString + ", contentType=" + this.contentType + ", error=" + this.error + ")";
   }
}
