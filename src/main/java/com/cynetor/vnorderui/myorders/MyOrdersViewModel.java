/*
 * Backs the My Orders pages. It owns an order repository, an order data source and a transfer
 * repository, all built from the application. It starts order loads and a prefetch as async jobs
 * on the IO dispatcher within the view model's scope, and callers await the returned Deferred
 * handles. It filters orders into current and past lists using each order's product type and
 * state. The loaded order list and a loaded flag are kept here for the UI to read and set, and
 * static accessors expose the private collaborators outside the class.
 */
package com.cynetor.vnorderui.myorders;

import app.cart.OrderDataSource;
import app.cart.OrderRepository;
import app.cart.model.Order;
import app.cart.model.OrderAnalyticsKt;
import app.melvolia.transfer.MelvoliaRepository;
import app.order.state.OrderStateChecks;
import app.order.model.OrderType;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cynetor.vncore.BindingMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

public final class MyOrdersViewModel extends AndroidViewModel implements BindingMarker {

  /**
   * A repository for orders.
   */
  private final OrderRepository orderRepository;

  /**
   * A data source for orders.
   */
  private final OrderDataSource dataSource;

  /**
   * The context for use within the view model.
   */
  private final Context context;

  private final MelvoliaRepository preferences;

  /**
   * The orders adapter sets this on each tap: it becomes true only when the tapped order is an
   * experience.
   */
  private boolean isLoaded;

  /**
   * List of orders to be displayed in the UI
   */
  private List<? extends Order> orders;

  public MyOrdersViewModel(Application application) {
    super(application);
    orderRepository = new OrderRepository(application);
    dataSource = new OrderDataSource(application);
    context = getApplication();
    preferences = new MelvoliaRepository(application);
  }

  public static final Context accessContext(MyOrdersViewModel viewModel) {
    return viewModel.context;
  }

  public static final MelvoliaRepository accessPreferences(MyOrdersViewModel viewModel) {
    return viewModel.preferences;
  }

  public static final OrderDataSource accessDataSource(MyOrdersViewModel viewModel) {
    return viewModel.dataSource;
  }

  public static final OrderRepository accessOrderRepository(MyOrdersViewModel viewModel) {
    return viewModel.orderRepository;
  }

  public final boolean isLoaded() {
    return isLoaded;
  }

  public final void setLoaded(boolean loaded) {
    isLoaded = loaded;
  }

  @SuppressWarnings("unchecked")
  public final List<Order> getOrders() {
    return (List<Order>) orders;
  }

  public final void setOrders(List<? extends Order> orders) {
    this.orders = orders;
  }

  /**
   * Loads orders from the network
   */
  public final Deferred<List<Order>> loadOrdersFromNetwork() {
    // The job starts immediately and is cancelled together with the view model's scope when the
    // view model is cleared.
    return BuildersKt.async(
      ViewModelKt.getViewModelScope(this),
      Dispatchers.getIO(),
      CoroutineStart.DEFAULT,
      new LoadOrdersFromNetworkTask(this, null)
    );
  }

  /**
   * Loads orders from the database
   */
  public final Deferred<List<Order>> loadOrdersFromDatabase() {
    return BuildersKt.async(
      ViewModelKt.getViewModelScope(this),
      Dispatchers.getIO(),
      CoroutineStart.DEFAULT,
      new LoadOrdersFromDatabaseTask(this, null)
    );
  }

  /**
   * Inserts into db
   */
  public final Deferred<Unit> prefetchOrders(List<? extends Order> orders) {
    return BuildersKt.async(
      ViewModelKt.getViewModelScope(this),
      Dispatchers.getIO(),
      CoroutineStart.DEFAULT,
      new PrefetchOrdersTask(this, orders, null)
    );
  }

  /**
   * Gets the order number from a successful transfer
   */
  public final Object getOrderNumberFromTransaction(String orderUuid, Continuation<? super String> continuation) {
    // Suspends the caller, runs the lookup on the IO dispatcher, and resumes the caller with the
    // order number string.
    return BuildersKt.withContext(
      Dispatchers.getIO(),
      new GetOrderNumberFromTransactionTask(this, orderUuid, null),
      continuation
    );
  }

  /**
   * Keeps an order when its type-specific current check passes or its first item is expired, and
   * preserves input order. For example, a food order in a finalized state is kept, and so is an
   * expired merchandise order whose state check fails. The type must be experience, food or
   * merchandise, otherwise the check throws IllegalStateException.
   */
  public final List<Order> filterCurrentOrders(List<? extends Order> orders) {
    ArrayList<Order> list = new ArrayList<>();
    for (Order order : orders) {
      String orderType = order.getProductType();
      String orderState = order.getState();
      if (orderState == null) {
        // A null state is checked as an empty string.
        orderState = "";
      }

      boolean matchesCurrentFilter = matchesCurrentFilter(orderType, orderState);

      if (matchesCurrentFilter || OrderAnalyticsKt.isFirstItemExpired(order)) {
        list.add(order);
      }
    }
    return list;
  }

  /**
   * Keeps an order only when its past check passes and its first item is not expired, so an
   * expired order can appear only in the current list. Unknown types throw here just as they do in
   * the current filter.
   */
  public final List<Order> filterPastOrders(List<? extends Order> orders) {
    ArrayList<Order> list = new ArrayList<>();
    for (Order order : orders) {
      String orderType = order.getProductType();
      String orderState = order.getState();
      if (orderState == null) {
        orderState = "";
      }

      boolean matchesPastFilter = matchesPastFilter(orderType, orderState);

      if (matchesPastFilter && !OrderAnalyticsKt.isFirstItemExpired(order)) {
        list.add(order);
      }
    }
    return list;
  }

  /**
   * Experience orders use the terminal check, food orders the finalized check and merchandise
   * orders the finalized-state check. Types are compared with Objects.equals, so a null type falls
   * through to the exception.
   */
  private boolean matchesCurrentFilter(String orderType, String orderState) {
    if (Objects.equals(orderType, OrderType.EXPERIENCE.getValue())) {
      return OrderStateChecks.INSTANCE.isTerminal(orderState);
    } else if (Objects.equals(orderType, OrderType.FOOD.getValue())) {
      return OrderStateChecks.INSTANCE.isFinalized(orderState);
    } else if (Objects.equals(orderType, OrderType.MERCHANDISE.getValue())) {
      return OrderStateChecks.INSTANCE.isFinalizedState(orderState);
    } else {
      throw new IllegalStateException();
    }
  }

  /**
   * Experience orders use the redeemed check, food orders the active check and merchandise orders
   * the active-state check; any other type, including null, throws.
   */
  private boolean matchesPastFilter(String orderType, String orderState) {
    if (Objects.equals(orderType, OrderType.EXPERIENCE.getValue())) {
      return OrderStateChecks.INSTANCE.isRedeemed(orderState);
    } else if (Objects.equals(orderType, OrderType.FOOD.getValue())) {
      return OrderStateChecks.INSTANCE.isActive(orderState);
    } else if (Objects.equals(orderType, OrderType.MERCHANDISE.getValue())) {
      return OrderStateChecks.INSTANCE.isActiveState(orderState);
    } else {
      throw new IllegalStateException();
    }
  }
}
