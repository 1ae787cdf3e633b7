package app.menu;

import android.content.Context;

import com.cynetor.vnorder.CyneTorDatabase;

import app.menu.model.ModifierGroup;

import java.util.List;

/**
 * Same shape as the category repository, for modifier groups keyed by item.
 */
public final class ModifierGroupRepository {
    private final ModifierGroupDao dao;
    private Context context;

    private final CyneTorDatabase database;

    public ModifierGroupRepository(Context context) {
        md.k_2.b(context, "context");
        this.context = context;
        this.database = CyneTorDatabase.Companion.getInstance(context);
        // Taken once at construction and returned unchanged by getDao.
        this.dao = this.database.getModifierGroupDao();
    }

    public final ModifierGroupDao getDao() {
        return this.dao;
    }

    public final kotlinx.coroutines.N_2<kotlin.w_2> insertModifierGroups(List<ModifierGroup> modifierGroups) {
        md.k_2.b(modifierGroups, "modifierGroups");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new InsertModifierGroups(this, modifierGroups, null), 3, null);
    }

    /**
     * A new job is created per call, carrying this repository and the item UUID.
     */
    public final kotlinx.coroutines.N_2<List<ModifierGroup>> getModifierGroups(String itemUUID) {
        md.k_2.b(itemUUID, "itemUUID");
        return kotlinx.coroutines.d_2.a(kotlinx.coroutines.ha_2.a, null, null, new GetModifierGroupsByItem(this, itemUUID, null), 3, null);
    }

}
