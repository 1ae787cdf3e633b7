package app.ticketing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cynetor.vnticket.CyneTorDatabase;
import com.cynetor.vnticket.model.Stub;
import com.cynetor.vnticket.service.StubService;

import concurrency.BaseCoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import loyalty.StubResponse;

@kotlin.Metadata(
   d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 !2\u00020\u0001:\u0001!B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u0011\u001a\u00020\u0012H\u0086@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0013J\u0013\u0010\u0014\u001a\u0004\u0018\u00010\u0006H\u0086@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0013J%\u0010\u0014\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0015\u001a\u00020\u00162\b\b\u0002\u0010\u0017\u001a\u00020\u0018H\u0086@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0019J\u0013\u0010\u001a\u001a\u0004\u0018\u00010\u0006H\u0086@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0013J\u000e\u0010\u001b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00060\u001cJ\u0018\u0010\u001d\u001a\u00020\u00062\u0006\u0010\u001e\u001a\u00020\u001f2\b\u0010 \u001a\u0004\u0018\u00010\u0018R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\"",
   d2 = {"Lcom/cynetor/vnticket/data/TicketingAccountRepository;", "Lcom/cynetor/vncore/concurrency/BaseCoroutineScope;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "account", "Lcom/cynetor/vnticket/data/TicketingAccount;", "api", "Lcom/cynetor/vnticket/service/StubService;", "getApi", "()Lcom/cynetor/vnticket/service/StubService;", "getContext", "()Landroid/content/Context;", "dao", "Lcom/cynetor/vnticket/data/TicketingAccountDao;", "db", "Lcom/cynetor/vnticket/CyneTorDatabase;", "deleteAllTicketingAccounts", "", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getTicketingAccount", "loginData", "Lcom/cynetor/vnticket/model/TicketingLoginData;", "loginFlow", "", "(Lcom/cynetor/vnticket/model/TicketingLoginData;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getTicketingAccountAndRefreshIfCurrentDisplayIdIsMissing", "getTicketingAccountLiveData", "Landroidx/lifecycle/LiveData;", "storeTicketingAccount", "stubAccount", "Lcom/cynetor/vnticket/model/Stub$TicketingAccount;", "fullname", "Companion", "vnticket_release"},
   mv = {1, 1, 15}
)
public final class TicketingAccountRepository implements BaseCoroutineScope {
   private static TicketingAccountRepository instance;
   public static final Companion Companion = new Companion(null);
   private TicketingAccount account;
   private final Context context;
   private final CyneTorDatabase db;
   private final TicketingAccountDao dao;

   private TicketingAccountRepository(Context context) {
      this.context = context.getApplicationContext();
      CyneTorDatabase.Companion databaseCompanion = CyneTorDatabase.Companion;
      Context appContext = this.context;
      this.db = databaseCompanion.getDatabase(appContext);
      this.dao = this.db.accountDao();
   }

   // Static accessors for the private state of a repository.
   public static final TicketingAccount getAccount(TicketingAccountRepository repository) {
      return repository.account;
   }

   public static final TicketingAccountDao getDao(TicketingAccountRepository repository) {
      return repository.dao;
   }

   public static final void setInstance(TicketingAccountRepository repository) {
      instance = repository;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return BaseCoroutineScope.DefaultImpls.getCoroutineContext(this);
   }

   public static final TicketingAccountRepository getInstance() {
      return instance;
   }

   public final LiveData<TicketingAccount> getTicketingAccountLiveData() {
      return dao.getTicketingAccountLiveData();
   }

   public static final void setAccount(TicketingAccountRepository repository, TicketingAccount account) {
      repository.account = account;
   }

   public TicketingAccountRepository(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   public final Object getTicketingAccount(Continuation<? super TicketingAccount> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new GetTicketingAccountCoroutine(this, null), continuation);
   }

   /** Fetches the user's ticketing account from the ticketing service and caches it; null when there is none. */
   public final TicketingAccount fetchTicketingAccount() throws InterruptedException {
      StubResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new StubService(this.context).fetchAccount().await(continuation));
      if (response == null || response.getData() == null) {
         return null;
      }
      return storeTicketingAccount(response.getData(), response.getData().getName());
   }

   public final TicketingAccount storeTicketingAccount(Stub.TicketingAccount stubAccount, String fullname) {
      TicketingAccount account = new TicketingAccount(stubAccount.getExternalId(), stubAccount.getEmail(), fullname, stubAccount.isSth(), stubAccount.getDisplayAccountId(), stubAccount.getCurrentDisplayAccountId());
      this.dao.insert(account);
      this.account = account;
      return account;
   }

   public static final class Companion {
      private Companion() {
      }

      public final TicketingAccountRepository getOrCreate(Context context) {
         TicketingAccountRepository repository = TicketingAccountRepository.getInstance();
         if(repository == null) {
            repository = new TicketingAccountRepository(context, null);
            TicketingAccountRepository.setInstance(repository);
         }

         return repository;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
