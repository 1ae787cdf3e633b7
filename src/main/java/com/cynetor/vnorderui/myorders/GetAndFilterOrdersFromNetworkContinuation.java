/*
 * Holds the suspended state of the fragment's getAndFilterOrdersFromNetwork call so it can resume
 * after each awaited step: the four L$ fields keep values across suspension, label records where
 * to resume, and result receives the resumed value.
 */
package com.cynetor.vnorderui.myorders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cynetor.vnorderui.myorders.MyOrdersPageFragment", f = "MyOrdersPageFragment.kt", l = {255, 259, 271}, m = "getAndFilterOrdersFromNetwork")
final class GetAndFilterOrdersFromNetworkContinuation extends ContinuationImpl {
  Object L$0;
  Object L$1;
  Object L$2;
  Object L$3;
  int label;
  Object result;
  final MyOrdersPageFragment fragment;

  GetAndFilterOrdersFromNetworkContinuation(MyOrdersPageFragment fragment, Continuation completion) {
    super(completion);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of label marks the re-entry as a resumption rather than a fresh call.
    label |= 0x80000000;
    return fragment.getAndFilterOrdersFromNetwork(null, this);
  }
}
