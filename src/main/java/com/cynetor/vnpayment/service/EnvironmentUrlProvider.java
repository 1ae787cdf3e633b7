/*
 * Supplies the host URL for PaymentService's lazy userHost: invoke reads the service's endpoint
 * and returns that endpoint's URL.
 */
package com.cynetor.vnpayment.service;

import com.cynetor.vncore.model.Environment;

import kotlin.jvm.internal.Lambda;

final class EnvironmentUrlProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
   final PaymentService paymentService;

   @Override
   public final String invoke() {
      Environment.Endpoint endpoint = PaymentService.getCurrentAccount(this.paymentService);
      String url;
      if (endpoint != null) {
         url = endpoint.getUrl();
      } else {
         url = null;
      }

      // A missing endpoint and an endpoint without a URL both end here, so the lazy host lookup
      // fails with IllegalArgumentException.
      if (url == null) {
         throw new IllegalArgumentException(" Environment not configured");
      } else {
         return url;
      }
   }

   EnvironmentUrlProvider(PaymentService paymentService) {
      super(0);
      this.paymentService = paymentService;
   }
}
