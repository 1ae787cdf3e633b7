/*
 * Holds the settings of one outgoing HTTP request and turns them into a header map. The
 * constructor stores the URL, method, MIME type, optional authenticator and body, sets both
 * timeouts to 20000 and starts an empty header map. buildHeaders fills that map: an Authorization
 * header when the authenticator yields one, Accept, and User-Agent, VNSession-Id and Cache-Control
 * when the global environment exists. It then returns the map it filled.
 */
package com.cynetor.vncore.http;

import android.content.Context;

import com.cynetor.vncore.CyneTor;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.cynetor.vncore.model.Environment;

public final class HttpRequest {
   private int connectTimeout;
   private int readTimeout;
   /**
    * A LinkedHashMap keeps headers in the order buildHeaders adds them, and buildHeaders returns
    * this same map, so a second call overwrites the existing keys in place.
    */
   private Map<String, String> headers;
   private final Context context;
   private final String url;
   private final HttpMethod method;
   private final String mimeType;
   private final OAuth authenticator;
   private byte[] body;

   public HttpRequest(Context context, String url, HttpMethod method, String mimeType, OAuth authenticator, byte[] body) {
      super();
      this.context = context;
      this.url = url;
      this.method = method;
      this.mimeType = mimeType;
      this.authenticator = authenticator;
      this.body = body;
      // No setter is shown, so every request keeps 20000 for both timeouts.
      this.connectTimeout = 20000;
      this.readTimeout = 20000;
      this.headers = new LinkedHashMap<>();
   }

   // Bits 16 and 32 of the mask select the default (null) authenticator and body.
   public HttpRequest(Context context, String url, HttpMethod method, String mimeType, OAuth authenticator, byte[] body, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: a mask of 48 (16 plus 32) drops both the authenticator and the body, while a mask
      // of 16 keeps the body and drops only the authenticator.
      this(context, url, method, mimeType, (defaultsMask & 16) != 0 ? null : authenticator, (defaultsMask & 32) != 0 ? null : body);
   }

   public final byte[] getBody() {
      return this.body;
   }

   public final int getReadTimeout() {
      return this.readTimeout;
   }

   public final String getMimeType() {
      return this.mimeType;
   }

   public final HttpMethod getMethod() {
      return this.method;
   }

   public final int getConnectTimeout() {
      return this.connectTimeout;
   }

   public final String getUrl() {
      return this.url;
   }

   public final Map<String, String> buildHeaders() {
      try {
         Environment environment = CyneTor.INSTANCE.getEnvironment();
         OAuth authenticator = this.authenticator;
         String authorization;
         if (authenticator != null) {
            String bodyHash;
            try {
               // Only a non-null body is hashed; without a body the signer receives a null hash.
               if (this.body != null) {
                  OAuth.Companion helper = OAuth.Companion;
                  byte[] body = this.body;
                  bodyHash = helper.sha1Base64(body);
               } else {
                  bodyHash = null;
               }

               // The signature covers the method name and the full URL; the last argument is
               // always null here.
               authorization = authenticator.getAuthorizationHeader(this.context, this.method.getMethodName(), this.url, bodyHash, null);
            } catch (UnsupportedEncodingException e) {
               throw e;
            } catch (GeneralSecurityException e) {
               throw e;
            }
         } else {
            authorization = null;
         }

         // With no authenticator, or a null result, no Authorization entry is written, but an
         // entry left by an earlier call stays in the map.
         if (authorization != null) {
            Map<String, String> headers = this.headers;
            headers.put("Authorization", authorization);
         }

         Map<String, String> headers = this.headers;
         String accept = "*/*";
         headers.put("Accept", accept);
         if (environment != null) {
            String value;
            Map<String, String> userAgentHeaders = this.headers;
            String name = "User-Agent";
            value = environment.getUserAgent();
            userAgentHeaders.put(name, value);
            headers = this.headers;
            name = "VNSession-Id";
            value = environment.getSessionId();
            headers.put(name, value);
            Map<String, String> cacheHeaders = this.headers;
            String format = "max-stale=%d";
            // Arrays.copyOf wraps the value as the single format argument, so a max-stale of 3600
            // gives "max-stale=3600".
            String cacheControl = String.format(format, Arrays.copyOf(new Object[]{environment.getMaxStale()}, 1));
            String cacheName = "Cache-Control";
            cacheHeaders.put(cacheName, cacheControl);
         }

         return this.headers;
      } catch (Throwable thrown) {
         // Checked exceptions from signing, such as GeneralSecurityException, escape unchanged
         // even though the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
