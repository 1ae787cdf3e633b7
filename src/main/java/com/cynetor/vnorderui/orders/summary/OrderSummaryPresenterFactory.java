/*
 * Builds a new PostPurchaseAnalytics on each invoke from the fragment's resources, the scope
 * returned by OrderSummaryFragment.getLifecycleScope, and an OrderRepository over the fragment's
 * context. It reads the fragment only at call time, so invoke must run while the fragment is
 * attached.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.Context;
import android.content.res.Resources;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

import app.cart.OrderRepository;
import app.cart.model.PostPurchaseAnalytics;

final class OrderSummaryPresenterFactory extends kotlin.jvm.internal.Lambda<PostPurchaseAnalytics> implements kotlin.jvm.functions.Function0<PostPurchaseAnalytics> {
   final OrderSummaryFragment fragment;

   @Override
   public final PostPurchaseAnalytics invoke() {
      // Fragment.getResources needs an attached fragment, so a detached fragment fails on this
      // first call.
      Resources resources = this.fragment.getResources();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
      LifecycleCoroutineScope lifecycleScope = OrderSummaryFragment.getLifecycleScope(this.fragment);
      Context requireContext = this.fragment.requireContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
      // Nothing is cached: every invoke makes a fresh repository and analytics object.
      return new PostPurchaseAnalytics(resources, lifecycleScope, new OrderRepository(requireContext));
   }

   OrderSummaryPresenterFactory(OrderSummaryFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
