/*
 * A coroutine body that returns the repository's in-memory account if one is held. Otherwise it
 * reads the account from the DAO and stores it back in the repository, so later calls skip the
 * database.
 */
package app.ticketing;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block of {@link TicketingAccountRepository#getTicketingAccount}: the held account, else the cached one. */
final class GetTicketingAccountCoroutine implements Function2<CoroutineScope, Continuation<? super TicketingAccount>, Object> {
   private final TicketingAccountRepository repository;

   GetTicketingAccountCoroutine(TicketingAccountRepository repository, Continuation<?> completion) {
      this.repository = repository;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super TicketingAccount> continuation) {
      // If the DAO also yields null, null is stored and returned, so the next call queries the
      // database again.
      TicketingAccount account = TicketingAccountRepository.getAccount(this.repository);
      if (account == null) {
         account = TicketingAccountRepository.getDao(this.repository).getTicketingAccount();
         TicketingAccountRepository.setAccount(this.repository, account);
      }
      return account;
   }
}
