package com.cynetor.vnticket;

import com.cynetor.vncore.CyneTor;

import coroutine.AppCoroutineScope;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.jvm.internal.Intrinsics;

import ticketdata.SessionStore;
import app.ticketing.TicketingAccountRepository;

import ticketprotocol.LoginResultListener;

public final class LoginResultNotifier implements AppCoroutineScope {
   public static final LoginResultNotifier INSTANCE = new LoginResultNotifier();
   private static final TicketingAccountRepository loginRepository;
   /**
    * A concurrent deque lets listeners be added and removed from any thread without external
    * locking.
    */
   private static final ConcurrentLinkedDeque<LoginResultListener> loginResultListeners;
   private static final SessionStore sessionStore;

   static {
      loginRepository = TicketingAccountRepository.Companion.getInstance(CyneTor.Companion.getApplication());
      sessionStore = new SessionStore(CyneTor.Companion.getApplication());
      loginResultListeners = new ConcurrentLinkedDeque<>();
   }

   private LoginResultNotifier() {
   }

   public final void addLoginResultListener(LoginResultListener loginResultListener) {
      Intrinsics.checkParameterIsNotNull(loginResultListener, "loginResultListener");
      // Each listener is kept once; adding an equal listener again is ignored.
      if (!loginResultListeners.contains(loginResultListener)) {
         loginResultListeners.add(loginResultListener);
      }

   }

   public final void removeLoginResultListener(LoginResultListener loginResultListener) {
      Intrinsics.checkParameterIsNotNull(loginResultListener, "loginResultListener");
      loginResultListeners.remove(loginResultListener);
   }

   @Override
   public kotlin.coroutines.CoroutineContext getCoroutineContext() {
      return AppCoroutineScope.DefaultImpls.getCoroutineContext(this);
   }
}
