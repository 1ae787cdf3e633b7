/*
 * Submits a phone number for a single order. Each submission launches a coroutine in the supplied
 * lifecycle scope and returns at once, handing the launched work this handler, the number and both
 * callbacks. The static accessors let that work read the repository and the order id held here.
 */
package com.cynetor.vnorderui.myorders;

import app.cart.OrderRepository;

import com.cynetor.vncoreui.LifecycleCoroutineScope;
import com.cynetor.vnorderui.ui.phonecollection.PhoneNumberSubmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OrderPhoneNumberHandler implements PhoneNumberSubmitter {
  private final LifecycleCoroutineScope lifecycleScope;
  private final OrderRepository orderRepository;
  /**
   * Identifies the order whose phone number is submitted and stays fixed for the handler's
   * lifetime.
   */
  private final String orderUUID;

  public OrderPhoneNumberHandler(
    LifecycleCoroutineScope lifecycleScope,
    OrderRepository orderRepository,
    String orderUUID
  ) {
    this.lifecycleScope = lifecycleScope;
    this.orderRepository = orderRepository;
    this.orderUUID = orderUUID;
  }

  public static final OrderRepository accessOrderRepository(OrderPhoneNumberHandler handler) {
    return handler.orderRepository;
  }

  public static final String accessOrderUUID(OrderPhoneNumberHandler handler) {
    return handler.orderUUID;
  }

  /**
   * Returns nothing itself; the success and failure callbacks are forwarded unchanged to the
   * launched task.
   */
  @Override
  public void submitPhoneNumber(
    int countryCode,
    String phoneNumber,
    Function1<? super String, Unit> onNumberHandledSuccess,
    Function1<? super Throwable, Unit> onNumberHandledFailure
  ) {
    // The submission runs on the IO dispatcher within the lifecycle's scope
    BuildersKt.launch(
      lifecycleScope,
      Dispatchers.getIO(),
      CoroutineStart.DEFAULT,
      new SubmitPhoneNumberTask(this, countryCode, phoneNumber, onNumberHandledSuccess, onNumberHandledFailure, null)
    );
  }
}
