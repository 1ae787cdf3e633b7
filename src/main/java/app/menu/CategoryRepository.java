package app.menu;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import app.menu.model.Category;

import java.util.List;

/**
 * Holds the category DAO taken from the database at construction. Each public method hands its
 * work to a job that receives this repository.
 */
public final class CategoryRepository {
    private final CategoryDao dao;
    private Context context;

    private final CyneTorDatabase database;

    public CategoryRepository(Context context) {
        md.k_2.b(context, "context");
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(context);
        // Fetched once here, so getDao and every job share the same instance.
        this.dao = this.database.getCategoryDao();
    }

    public final CategoryDao getDao() {
        return this.dao;
    }

    public final kotlinx.coroutines.N_2<kotlin.w_2> replaceCategories(List<Category> categories) {
        md.k_2.b(categories, "categories");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new InsertCategories(this, categories, null), 3, null);
    }

    public final kotlinx.coroutines.N_2<kotlin.w_2> insertCategories(List<Category> categories) {
        md.k_2.b(categories, "categories");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new DeleteCategoriesJob(this, categories, null), 3, null);
    }

    /**
     * Each call builds a new job carrying the menu UUID. Nothing is cached between calls.
     */
    public final kotlinx.coroutines.N_2<List<Category>> getModifierCategories(String menuUUID) {
        md.k_2.b(menuUUID, "menuUUID");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new GetModifierCategoriesJob(this, menuUUID, null), 3, null);
    }

    public final kotlinx.coroutines.N_2<List<Category>> getCategories(String menuUUID) {
        md.k_2.b(menuUUID, "menuUUID");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new GetCategoriesJob(this, menuUUID, null), 3, null);
    }

}
