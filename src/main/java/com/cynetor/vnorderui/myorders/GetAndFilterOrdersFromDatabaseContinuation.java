/*
 * Holds the suspended state of the fragment's getAndFilterOrdersFromDatabase call so it can resume
 * after an awaited step: the L$ fields keep values across suspension, label records where to
 * resume, and result receives the resumed value.
 */
package com.cynetor.vnorderui.myorders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cynetor.vnorderui.myorders.MyOrdersPageFragment", f = "MyOrdersPageFragment.kt", l = {282, 284}, m = "getAndFilterOrdersFromDatabase")
final class GetAndFilterOrdersFromDatabaseContinuation extends ContinuationImpl {
  Object L$0;
  Object L$1;
  Object L$2;
  int label;
  Object result;
  final MyOrdersPageFragment fragment;

  GetAndFilterOrdersFromDatabaseContinuation(MyOrdersPageFragment fragment, Continuation completion) {
    super(completion);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit of label marks this call as a resumption when the method is re-entered.
    label |= 0x80000000;
    return fragment.getAndFilterOrdersFromDatabase(null, this);
  }
}
