/*
 * Client for the user endpoints that reads its OAuth session and base URL once, at construction,
 * from the process-wide environment settings. Three methods start coroutines in the global scope
 * and return Deferred handles. fetchUser runs its GET directly, turns any non-200 reply into a
 * UserException and rethrows every failure unchecked.
 */
package com.cynetor.vncore.service;

import android.content.Context;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.http.HttpClient;
import com.cynetor.vncore.http.HttpError;
import com.cynetor.vncore.http.HttpMethod;
import com.cynetor.vncore.http.HttpRequest;
import com.cynetor.vncore.http.HttpResponse;
import com.cynetor.vncore.http.OAuth;
import com.cynetor.vncore.model.Environment;

import app.venue.PaymentCheckResult;
import app.venue.UserEntity;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserDeviceService extends HttpClient {
   private final Environment settings = CyneTor.INSTANCE.getEnvironment();
   private final OAuth session;
   private final Environment.Endpoint environment;
   private final String baseUrl;

   public final OAuth getSession() {
      return this.session;
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final Environment.Endpoint getEnvironment() {
      return this.environment;
   }

   /**
    * Starts LoginCoroutine at once in GlobalScope; its result or exception reaches the caller
    * through await on the returned Deferred.
    */
   public final Deferred<UserEntity> fetchDevice() {
      return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginCoroutine(this, null));
   }

   public final Deferred<Unit> verifyJwt(String jwt) {
      Intrinsics.checkParameterIsNotNull(jwt, "jwt");
      return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JwtStubsLoginCoroutine(this, jwt, null));
   }

   public final Deferred<UserEntity> refreshJwt(String jwt) {
      Intrinsics.checkParameterIsNotNull(jwt, "jwt");
      return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginJwtCoroutine(this, jwt, null));
   }

   /**
    * The settings field is initialised before this body runs. Each derived value is null when the
    * value before it is null, so missing settings leave session, endpoint and base URL all null.
    */
   public UserDeviceService(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Environment currentSettings = this.settings;
      this.session = currentSettings != null?currentSettings.getOAuth():null;
      currentSettings = this.settings;
      this.environment = currentSettings != null?currentSettings.getEndpoint():null;
      Environment.Endpoint currentEnvironment = this.environment;
      this.baseUrl = currentEnvironment != null?currentEnvironment.getUrl():null;
   }

   /**
    * The base URL is joined to the path with no separator added, so it needs a trailing slash.
    */
   public final PaymentCheckResult fetchUser(String uuid) {
      try {
         Intrinsics.checkParameterIsNotNull(uuid, "uuid");
         HttpResponse<PaymentCheckResult> response = this.execute(new HttpRequest(this.getContext(), this.baseUrl + "api/users/" + uuid, HttpMethod.GET, "application/json", this.session, null), PaymentCheckResult.Companion.getParser());
         // Any status but 200, other 2xx codes included, counts as failure; the JSON text and the
         // HttpError must both be present, or a NullPointerException is thrown instead.
         if(response.getResponseCode() != 200) {
            String errorMessage = response.getJsonString();
            if(errorMessage == null) {
               Intrinsics.throwNpe();
            }

            HttpError error = response.getError();
            if(error == null) {
               Intrinsics.throwNpe();
            }

            throw new UserException(errorMessage, error);
         } else {
            Object data = response.getResult();
            if(data == null) {
               Intrinsics.throwNpe();
            }

            return (PaymentCheckResult)data;
         }
      } catch (Throwable thrown) {
         // Everything thrown above, from the argument check to the UserException, leaves here
         // unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at runtime and the original throwable
      // propagates as it is.
      throw (T) thrown;
   }
}
