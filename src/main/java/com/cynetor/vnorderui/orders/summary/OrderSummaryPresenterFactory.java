package com.cynetor.vnorderui.orders.summary;

import android.content.Context;
import android.content.res.Resources;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

import app.cart.OrderRepository;
import app.cart.model.PostPurchaseAnalytics;

/**
 * Builds the PostPurchaseAnalytics for the fragment on demand, each call creating a new instance
 * with its own new OrderRepository.
 */
final class OrderSummaryPresenterFactory extends md.l_2<PostPurchaseAnalytics> implements ld.a_2<PostPurchaseAnalytics> {
   final OrderSummaryFragment fragment;

   @Override
   public final PostPurchaseAnalytics invoke() {
      // getResources and requireContext throw when the fragment is not attached, so invoke only
      // while it is.
      Resources resources = this.fragment.getResources();
      md.k_2.a(resources, "resources");
      LifecycleCoroutineScope lifecycleScope = OrderSummaryFragment.getLifecycleScope(this.fragment);
      Context requireContext = this.fragment.requireContext();
      md.k_2.a(requireContext, "requireContext()");
      return new PostPurchaseAnalytics(resources, lifecycleScope, new OrderRepository(requireContext));
   }

   OrderSummaryPresenterFactory(OrderSummaryFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
