package com.cynetor.vnpayment.service;

import coreconfig.Environment;

import md.l_2;

final class EnvironmentUrlProvider extends l_2<String> implements ld.a_2<String> {
   final PaymentService paymentService;

   /**
    * Fails with IllegalArgumentException when there is no environment, no endpoint, or an endpoint
    * without a URL; it never returns null.
    */
   @Override
   public final String invoke() {
      Environment.Endpoint endpoint = PaymentService.getCurrentAccount(this.paymentService);
      String url;
      if (endpoint != null) {
         url = endpoint.getUrl();
      } else {
         url = null;
      }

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
