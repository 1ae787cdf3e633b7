/*
 * Process-wide registry that tells login listeners the outcome of a ticketing sign-in. Listeners
 * are kept in a concurrent deque without duplicates. notifyLoginResult fetches the account on the
 * calling thread when signed in. It then posts one task to the main looper, and that task hands
 * the same result to every listener present when it runs.
 */
package com.cynetor.vnticket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cynetor.vncore.CyneTor;

import concurrency.BaseCoroutineScope;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.jvm.internal.Intrinsics;

import ticketdata.SessionStore;
import app.ticketing.TicketingAccount;
import app.ticketing.TicketingAccountRepository;

import com.cynetor.vnticket.protocol.LoginResultListener;

public final class LoginResultNotifier implements BaseCoroutineScope {
   public static final LoginResultNotifier INSTANCE = new LoginResultNotifier();
   /**
    * A concurrent deque lets any thread add or remove listeners while the main thread iterates;
    * the iteration is weakly consistent and never throws ConcurrentModificationException.
    */
   private static final ConcurrentLinkedDeque<LoginResultListener> loginResultListeners;
   private static final SessionStore sessionStore;

   static {
      sessionStore = new SessionStore(CyneTor.INSTANCE.getApplication());
      loginResultListeners = new ConcurrentLinkedDeque<>();
   }

   private LoginResultNotifier() {
   }

   public final void addLoginResultListener(LoginResultListener loginResultListener) {
      Intrinsics.checkParameterIsNotNull(loginResultListener, "loginResultListener");
      // A listener already present by equals is not added again, so it gets one callback per
      // result.
      if (!loginResultListeners.contains(loginResultListener)) {
         loginResultListeners.add(loginResultListener);
      }

   }

   public final void removeLoginResultListener(LoginResultListener loginResultListener) {
      Intrinsics.checkParameterIsNotNull(loginResultListener, "loginResultListener");
      // Removing a listener that is not registered does nothing.
      loginResultListeners.remove(loginResultListener);
   }

   /**
    * Tells the listeners, on the main thread, of a ticketing sign-in: the account fetched and cached
    * after a sign-in, or null when it failed or there is no account.
    */
   public final void notifyLoginResult(boolean signedIn) {
      TicketingAccount account = null;
      if (signedIn) {
         try {
            // the repository the screens read now (not one kept from the first sign-in of the process)
            account = TicketingAccountRepository.Companion.getOrCreate(CyneTor.INSTANCE.getApplication()).fetchTicketingAccount();
         } catch (Exception e) {
            // A failed fetch is logged and reported as null, the same as no account.
            Log.e("LoginResultNotifier", "Could not fetch the ticketing account", e);
         }
      }
      // An effectively final copy so the lambda can capture it.
      TicketingAccount result = account;
      // Listeners run later on the main thread, even when this is called from it, in the order
      // they were added.
      new Handler(Looper.getMainLooper()).post(() -> {
         for (LoginResultListener listener : loginResultListeners) {
            listener.onLoginResult(result);
         }
      });
   }

   @Override
   public kotlin.coroutines.CoroutineContext getCoroutineContext() {
      return BaseCoroutineScope.DefaultImpls.getCoroutineContext(this);
   }
}
