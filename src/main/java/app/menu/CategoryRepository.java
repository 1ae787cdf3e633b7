/*
 * Gives callers asynchronous access to the category DAO of the app's database instance. The
 * constructor fetches that instance from the given Context and keeps its category DAO. Each public
 * method checks its argument for null, then starts a coroutine in GlobalScope that runs a job
 * object built with this repository. It hands back a Deferred that the caller awaits, either for
 * completion or for the result list.
 */
package app.menu;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import app.menu.model.Category;

import java.util.List;

public final class CategoryRepository {
    private final CategoryDao dao;
    private Context context;

    private final CyneTorDatabase database;

    public CategoryRepository(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(context);
        // Every job started below reaches the database only through this DAO, via getDao.
        this.dao = this.database.getCategoryDao();
    }

    public final CategoryDao getDao() {
        return this.dao;
    }

    public final kotlinx.coroutines.Deferred<kotlin.Unit> replaceCategories(List<Category> categories) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(categories, "categories");
        // GlobalScope with an empty context and no dispatcher runs the job on Dispatchers.Default,
        // off the caller's thread, and the job is not cancelled with any caller's scope. DEFAULT
        // start schedules it at once rather than on the first await.
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new InsertCategories(this, categories).invoke(completion));
    }

    public final kotlinx.coroutines.Deferred<kotlin.Unit> deleteCategories(List<Category> categories) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(categories, "categories");
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new DeleteCategoriesJob(this, categories).invoke(completion));
    }

    public final kotlinx.coroutines.Deferred<List<Category>> getModifierCategories(String menuUUID) {
        // menuUUID is checked for null here, so a null never gets as far as the job; a null
        // argument throws before any coroutine starts.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuUUID, "menuUUID");
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new GetModifierCategoriesJob(this, menuUUID).invoke(completion));
    }

    public final kotlinx.coroutines.Deferred<List<Category>> getCategories(String menuUUID) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuUUID, "menuUUID");
        return kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new GetCategoriesJob(this, menuUUID).invoke(completion));
    }

}
