/*
 * Calls the payment backend over HTTP for a user's stored payment method, and starts token and
 * payment-submission work as coroutines. removePaymentMethod and getPaymentMethod get their
 * HttpResponse straight back from execute. At construction the service copies the OAuth setting
 * and endpoint from CyneTor's current environment. The endpoint's URL becomes the host prefix of
 * the request URLs built here, and it is resolved on first use through EnvironmentUrlProvider.
 * With no environment or no URL, construction still succeeds, and the first URL-building call
 * throws IllegalArgumentException.
 */
package com.cynetor.vnpayment.service;

import android.content.Context;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.http.HttpClient;
import com.cynetor.vncore.http.HttpMethod;
import com.cynetor.vncore.http.HttpRequest;
import com.cynetor.vncore.http.HttpResponse;
import com.cynetor.vncore.http.OAuth;

import com.cynetor.vncore.model.Environment;


import concurrency.BaseCoroutineScope;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.cynetor.vnpayment.model.PaymentMethodResponse;

import com.cynetor.vnpayment.protocol.PaymentResult;

import kotlin.reflect.KProperty;

public final class PaymentService extends HttpClient implements BaseCoroutineScope {
   static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentService.class), "userHost", "getUserHost()Ljava/lang/String;"))};
   private final Environment config;
   /**
    * Null when CyneTor had no environment at construction; read through getCurrentAccount by
    * EnvironmentUrlProvider.
    */
   private final Environment.Endpoint currentAccount;
   /**
    * Passed into every HttpRequest built here; null when there is no environment.
    */
   private final OAuth httpClient;
   private final Lazy userHost;

   public PaymentService(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.config = CyneTor.INSTANCE.getEnvironment();
      Environment environment = this.config;
      OAuth oAuth;
      if (environment != null) {
         oAuth = environment.getOAuth();
      } else {
         oAuth = null;
      }

      this.httpClient = oAuth;
      environment = this.config;
      Environment.Endpoint endpoint;
      if (environment != null) {
         endpoint = environment.getEndpoint();
      } else {
         endpoint = null;
      }

      this.currentAccount = endpoint;
      // Lazy, so a missing URL fails the first getUserHost call rather than the constructor;
      // Kotlin's default lazy keeps the value after one successful call.
      this.userHost = LazyKt.lazy(new EnvironmentUrlProvider(this));
   }

   public static final Environment.Endpoint getCurrentAccount(PaymentService service) {
      return service.currentAccount;
   }

   private final String getUserHost() {
      Lazy host = this.userHost;
      KProperty property = delegatedProperties[0];
      return (String) host.getValue();
   }

   /**
    * Runs in GlobalScope and starts at once, so the work is not tied to this service's
    * coroutineContext or cancelled with it.
    */
   public final Deferred<BraintreeTokenResponse> fetchPaymentMethodsAsync() {
      return kotlinx.coroutines.BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BraintreeClientTokenCoroutine(this, null));
   }

   @Override
   public kotlin.coroutines.CoroutineContext getCoroutineContext() {
      return BaseCoroutineScope.DefaultImpls.getCoroutineContext(this);
   }

   public final Deferred<Object> submitPaymentAsync(PaymentResult paymentResult) {
      Intrinsics.checkParameterIsNotNull(paymentResult, "paymentResult");
      return kotlinx.coroutines.BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostCreditCardCoroutine(this, paymentResult, null));
   }

   public final void removePaymentMethod(String userId) throws PaymentMethodException {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      // The host must end with a slash: for host H/ and user 42 the URL is
      // H/api/users/42/payment_methods.json.
      String url = this.getUserHost() + "api/users/" + userId + "/payment_methods.json";
      HttpResponse response = this.execute(new HttpRequest(this.getContext(), url, HttpMethod.DELETE, "application/json", this.httpClient, null, 32, null), null);
      // Only 204 counts as removed; any other status, including 200, throws
      // PaymentMethodException.
      if (response.getResponseCode() != 204) {
         throw new PaymentMethodException("Failed to remove payment");
      }
   }

   public final PaymentMethodResponse getPaymentMethod(String userId) {
      try {
         Intrinsics.checkParameterIsNotNull(userId, "userId");
         String url = this.getUserHost() + "api/users/" + userId + "/payment_methods.json";
         HttpResponse response = this.execute(new HttpRequest(this.getContext(), url, HttpMethod.GET, "application/json", this.httpClient, null, 32, null), PaymentMethodResponse.Companion.getType());
         PaymentMethodResponse paymentMethod;
         // 200 returns the parsed body (a null body throws NullPointerException), 404 throws
         // PaymentNotFoundException, and every other status throws PaymentMethodException.
         switch (response.getResponseCode()) {
         case 200:
            paymentMethod = (PaymentMethodResponse) response.getResult();
            if (paymentMethod == null) {
               Intrinsics.throwNpe();
            }

            return paymentMethod;
         case 404:
            throw new PaymentNotFoundException();
         default:
            throw new PaymentMethodException(null, 1, null);
         }
      } catch (Throwable thrown) {
         // Rethrows the caught object unchanged, so callers see the original exception, not a
         // wrapper.
         throw rethrow(thrown);
      }
   }

   // Lets checked exceptions through without a throws clause.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so this throws the original object whatever its type; the
      // RuntimeException return type lets callers write throw rethrow(...), and the method never
      // returns.
      throw (T) thrown;
   }
}
