/*
 * Holds the selection state for ordering: the chosen stand, menu, seat and order type, the stand
 * and menu lists, and the delivery, take-out and pending-change flags. It also starts the data
 * work behind them. Each load, submit and select method launches a coroutine in viewModelScope
 * with async and returns its Deferred at once. Each coroutine body receives this view model and
 * reaches data through the four repositories built in the constructor, and all of it is cancelled
 * when the view model is cleared. refreshStand uses a one-day cache to choose between reusing a
 * stored flag and fetching a new one.
 */
package com.cynetor.vnorderui.stands;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.stands.service.StandServiceEvent;
import com.cynetor.vnorderui.orders.TipSelectionListener;
import com.cynetor.vnticket.service.StubService;

import com.cynetor.vncore.model.Environment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import app.menu.model.Menu;
import app.menu.model.Stand;
import app.order.model.OrderType;
import prefs.IvPreferenceStore;
import app.menu.MenuRepository;
import app.menu.StandRepository;
import seats.model.Seat;
import seats.SeatRepository;
import storage.StandsRepository;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class StandsViewModel extends AndroidViewModel {
   private final StandRepository standRepository;
   private final MenuRepository menuRepository;
   private final SeatRepository seatRepository;
   private final StandsRepository sessionRepository;
   private Menu selectedMenu;
   private List<Menu> menus;
   private Stand selectedStand;
   private List<Stand> stands;
   private Seat selectedSeat;
   private OrderType selectedOrder;
   /**
    * Besides its setter, this is written by refreshStand, which copies the stored flag here while
    * the cache is still fresh.
    */
   private boolean pendingChanges;
   private boolean deliveryEnabled;
   private boolean takeOutEnabled;

   public final boolean isTakeOutEnabled() {
      return this.takeOutEnabled;
   }

   public final void setTakeOutEnabled(boolean takeOutEnabled) {
      this.takeOutEnabled = takeOutEnabled;
   }
   /**
    * Public but must be assigned before use. getDeliveryDelegate throws until it is set, either
    * directly or through setDeliveryDelegate.
    */
   public TipSelectionListener deliveryDelegate;

   /**
    * Runs deleteSeatCoroutine with this view model. The result is a Deferred wrapping another
    * Deferred, so awaiting once yields only the inner Deferred.
    */
   public final Deferred<Deferred<Unit>> loadMenu() {
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> DeleteSeatCoroutineKt.deleteSeatCoroutine(this));
   }

   public final Menu getSelectedMenu() {
      return this.selectedMenu;
   }

   public final Seat getSelectedSeat() {
      return this.selectedSeat;
   }

   public final Stand getSelectedStand() {
      return this.selectedStand;
   }

   /** The stand being ordered from: the selected one. */
   public final Stand activeStand() {
      return this.selectedStand;
   }

   public final TipSelectionListener getDeliveryDelegate() {
      TipSelectionListener delegate = this.deliveryDelegate;
      if (delegate == null) {
         // Reached only when the delegate was never assigned. This call throws
         // UninitializedPropertyAccessException.
         Intrinsics.throwUninitializedPropertyAccessException("deliveryDelegate");
         throw null;
      }

      return delegate;
   }

   public final List<Menu> getMenus() {
      return this.menus;
   }

   public final OrderType getSelectedOrder() {
      return this.selectedOrder;
   }

   public final Deferred<Seat> loadSeat() {
      // Completes with the Seat produced by getSeatCoroutine, which receives this view model and
      // the coroutine's continuation.
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> GetSeatCoroutineKt.getSeatCoroutine(this, completion));
   }

   public final List<Stand> getStands() {
      return this.stands;
   }

   public final Deferred<List<Stand>> loadStands() {
      // Completes with the list from getStandsWithMenusCoroutine. This method does not assign
      // stands itself.
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> GetStandsWithMenusCoroutineKt.getStandsWithMenusCoroutine(this, (kotlin.coroutines.Continuation) completion));
   }

   public final boolean isPendingChanges() {
      return this.pendingChanges;
   }

   public final boolean isDeliveryEnabled() {
      return this.deliveryEnabled;
   }

   public final Deferred<StandServiceEvent> loadOrderStatus() {
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ReloadStandsCoroutine(this).invoke(completion));
   }

   public final void setMenus(List<Menu> menus) {
      this.menus = menus;
   }

   public final void setStands(List<Stand> stands) {
      this.stands = stands;
   }

   public final Deferred<Unit> submitMenus(List<Menu> menus) {
      // The list reference is captured when submitMenus is called, and SyncMenusCoroutine receives
      // it together with this view model.
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SyncMenusCoroutine(this, menus).invoke(completion));
   }

   public final Deferred<Unit> submitStands(List<Stand> stands) {
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SyncStandsCoroutine(this, stands).run(completion));
   }

   public final Deferred<List<Menu>> loadMenus() {
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> GetMenusCoroutineKt.getMenusCoroutine(this, (kotlin.coroutines.Continuation) completion));
   }

   public final void setSelectedStand(Stand selectedStand) {
      this.selectedStand = selectedStand;
   }

   public final void setSelectedSeat(Seat selectedSeat) {
      this.selectedSeat = selectedSeat;
   }

   public final void setSelectedMenu(Menu selectedMenu) {
      this.selectedMenu = selectedMenu;
   }

   public final void setPendingChanges(boolean pendingChanges) {
      this.pendingChanges = pendingChanges;
   }

   public final void setSelectedOrder(OrderType selectedOrder) {
      this.selectedOrder = selectedOrder;
   }

   public final void setDeliveryEnabled(boolean deliveryEnabled) {
      this.deliveryEnabled = deliveryEnabled;
   }

   public final void setDeliveryDelegate(TipSelectionListener delegate) {
      // Null is rejected with an exception, so this setter cannot clear the delegate.
      Intrinsics.checkParameterIsNotNull(delegate, "<set-?>");
      this.deliveryDelegate = delegate;
   }

   public final void refreshStand(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // The endpoint URL comes from the CyneTor environment. If the environment, endpoint or URL
      // is missing, refreshStand does nothing.
      Environment environment = CyneTor.INSTANCE.getEnvironment();
      Environment.Endpoint endpoints = environment != null ? environment.getEndpoint() : null;
      String url = endpoints != null ? endpoints.getUrl() : null;
      if (url != null) {
         // The stored status is reused for one day before it is fetched again.
         long cacheTime = 1L * 24L * 60L * 60L * 1000L;
         // endTime is the current wall-clock time in ms. cacheTime above is 24·60·60·1000 =
         // 86,400,000 ms.
         Calendar endCal = Calendar.getInstance();
         Intrinsics.checkExpressionValueIsNotNull(endCal, "Calendar.getInstance()");
         long endTime = endCal.getTimeInMillis();
         boolean previousStatus = IvPreferenceStore.INSTANCE.readFlag(context);
         Date existingDate = IvPreferenceStore.INSTANCE.readLastRefreshDate(context);
         StubService recalculateClient = new StubService(context);
         // No stored refresh date means the fetch always runs, via SeasonTicketHolderStatusFetch.
         if (existingDate == null) {
            // refreshed starts false and is shared by reference with the coroutine, which can set
            // it.
            Ref.BooleanRef refreshed = new Ref.BooleanRef();
            refreshed.element = false;
            // The returned Deferred is discarded, so refreshStand returns before the work ends and
            // callers cannot await it.
            BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SeasonTicketHolderStatusFetch(this, recalculateClient, refreshed, context).invoke(completion));
         } else {
            long lastRefreshTime = existingDate.getTime();
            long expiryTime = cacheTime + lastRefreshTime;
            // Example: a last refresh at 10:00 gives an expiry of 10:00 the next day. At 18:00 the
            // same day, expiry exceeds now, so the stored flag goes into pendingChanges. At
            // exactly 10:00 the next day the values are equal, so the refresh runs.
            if (expiryTime > endTime) {
               this.pendingChanges = previousStatus;
            } else {
               Ref.BooleanRef refreshed = new Ref.BooleanRef();
               refreshed.element = false;
               // Stale cache: SeasonTicketHolderStatusRefresh runs with the same client, flag and
               // context, and pendingChanges is not touched here.
               BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SeasonTicketHolderStatusRefresh(this, recalculateClient, refreshed, context).invoke(completion));
            }
         }
      }

   }

   public final Deferred<Unit> selectSeat(Seat seat) {
      Intrinsics.checkParameterIsNotNull(seat, "seat");
      // A null seat throws before any coroutine starts. Otherwise InsertSeatTask runs with this
      // view model and the seat.
      return BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertSeatTask(this, seat).invoke(completion));
   }

   public StandsViewModel(Application application) {
      super(application);
      Intrinsics.checkParameterIsNotNull(application, "application");
      // Each repository is built once per view model from the Application and is shared by every
      // coroutine this class launches.
      this.standRepository = new StandRepository(application);
      this.menuRepository = new MenuRepository(application);
      this.seatRepository = new SeatRepository(application);
      this.sessionRepository = new StandsRepository(application);
   }

   public final MenuRepository getMenuRepository() {
      return this.menuRepository;
   }

   public final SeatRepository getSeatRepository() {
      return this.seatRepository;
   }

   public final StandRepository getStandRepository() {
      return this.standRepository;
   }

   public final StandsRepository getSessionRepository() {
      return this.sessionRepository;
   }
}
