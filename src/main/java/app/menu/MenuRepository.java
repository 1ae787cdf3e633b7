/*
 * Gives callers asynchronous access to menus: each public operation starts a job on GlobalScope
 * and returns its Deferred, which the caller awaits for the result. The constructor resolves the
 * shared database instance from the context and keeps its menu DAO, which getMenuDao exposes; each
 * job is handed this repository together with its argument. getMenuService builds a network
 * service from the same context, and single and bulk deletion share one job type.
 */
package app.menu;

import android.content.Context;

import app.menu.model.Menu;

import com.cynetor.vnorder.CyneTorDatabase;
import com.cynetor.vnorder.stands.service.MenuResponse;
import com.cynetor.vnorder.stands.service.MenuService;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class MenuRepository {
  private final MenuDao menuDao;

  private final CyneTorDatabase database;

  private Context context;

  public MenuRepository(Context context) {
    this.context = context;
    this.database = CyneTorDatabase.Companion.getInstance(context);
    this.menuDao = database.menuDao();
  }

  public final MenuDao getMenuDao() {
    return menuDao;
  }

  /**
   * A new service is created on every call, so callers never share an instance.
   */
  public final MenuService getMenuService() {
    return new MenuService(context);
  }

  public final Deferred<List<Menu>> getMenus() {
    // GlobalScope ties the job to no lifecycle, and CoroutineStart.DEFAULT schedules it at once,
    // so the work runs even if the Deferred is never awaited or its caller goes away.
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetMenusJob(this).invoke(completion));
  }

  public final Deferred<MenuResponse> loadMenu(Menu menu) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new FetchMenuItemsJob(this, menu).invoke(completion));
  }

  public final Deferred<Unit> deleteMenus(List<Menu> menus) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeleteMenusJob(this, menus).invoke(completion));
  }

  public final Deferred<Unit> saveMenus(List<Menu> menus) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertMenusJob(this, menus).invoke(completion));
  }

  public final Deferred<Unit> deleteMenu(Menu menu) {
    // Wraps the menu in an immutable one-element list so the bulk deletion job also covers the
    // single case.
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeleteMenusJob(this, Collections.singletonList(menu)).invoke(completion));
  }

  public final Deferred<List<Menu>> getMenusByType(String productType) {
    return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GetMenusByProductTypeJob(this, productType).invoke(completion));
  }
}
