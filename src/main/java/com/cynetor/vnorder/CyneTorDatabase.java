/*
 * Declares the Room database for the ordering cache: nineteen entity classes, schema version 22,
 * and one abstract getter per DAO for Room to implement. getInstance hands out a single
 * process-wide instance. It is built lazily under double-checked locking on the class, from the
 * application context, with the 19-to-20 migration and a destructive fallback. Three
 * package-private methods pass RoomDatabase's protected callback list, database field and
 * invalidation tracker setup to other classes of this package.
 */
package com.cynetor.vnorder;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import app.cart.CartDao;
import app.cart.CartEntryDao;
import app.cart.CartEntryModifierDao;
import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.CartEntryModifier;
import app.cart.model.Order;
import app.cart.model.UserItem;
import app.melvolia.transfer.MarketplaceTransfer;
import app.melvolia.transfer.TransferDao;
import app.menu.CategoryDao;
import app.menu.EventDao;
import app.menu.ItemDao;
import app.menu.MenuDao;
import app.menu.MetadataDao;
import app.menu.ModifierGroupDao;
import app.menu.ModifierPropertyDao;
import app.menu.RestrictionDao;
import app.menu.StandDao;
import app.menu.VariantDao;
import app.menu.model.Category;
import app.menu.model.Event;
import app.menu.model.ItemGroup;
import app.menu.model.ItemModifier;
import app.menu.model.Menu;
import app.menu.model.MenuItem;
import app.menu.model.ModifierGroup;
import app.menu.model.OptionChoice;
import app.menu.model.Stand;
import app.menu.model.Variant;
import cart.CustomerDao;
import app.cart.OrderDao;
import experience.model.ExperienceItem;
import experience.model.RedeemedExperience;
import experience.store.ExperienceItemDao;
import experience.store.ExperienceUserItemDao;
import experience.store.RedeemedExperienceDao;
import seats.SeatDao;
import seats.model.Seat;

/**
 * The ordering cache (stands, menus, carts, orders, the selected seat); CyneTorDatabase_Impl is
 * its Room implementation (schema version 22). The DAO getters carry the names their callers use.
 */
@Database(
   entities = {Stand.class, Menu.class, Category.class, MenuItem.class, ModifierGroup.class, ItemGroup.class, Variant.class, Event.class, ItemModifier.class, OptionChoice.class, Cart.class, CartEntry.class, CartEntryModifier.class, Seat.class, Order.class, UserItem.class, ExperienceItem.class, RedeemedExperience.class, MarketplaceTransfer.class},
   version = 22
)
public abstract class CyneTorDatabase extends RoomDatabase {
   // volatile, so a thread that skips the lock still sees a fully built instance once another
   // thread has published it.
   private static volatile CyneTorDatabase instance;
   // A Java-written companion object, so Kotlin-style calls through
   // CyneTorDatabase.Companion.getInstance and the static getInstance run the same code.
   public static final CyneTorDatabase.Companion Companion = new CyneTorDatabase.Companion();

   public abstract StandDao standDao();
   public abstract MenuDao menuDao();
   public abstract CategoryDao getCategoryDao();
   public abstract ItemDao itemDao();
   public abstract ModifierGroupDao getModifierGroupDao();
   public abstract ModifierPropertyDao modifierPropertyDao();
   public abstract VariantDao variantDao();
   public abstract EventDao eventDao();
   public abstract MetadataDao metadataDao();
   public abstract RestrictionDao restrictionDao();
   public abstract CartDao cartDao();
   public abstract CartEntryDao cartEntryDao();
   public abstract CartEntryModifierDao cartEntryModifierDao();
   public abstract SeatDao getSeatDao();
   public abstract OrderDao orderDao();
   public abstract CustomerDao customerDao();
   public abstract ExperienceUserItemDao experienceUserItemDao();
   public abstract ExperienceItemDao experienceItemDao();
   public abstract RedeemedExperienceDao redeemedExperienceDao();
   public abstract TransferDao transferDao();

   /** For CyneTorOpenHelperDelegate, which is not a RoomDatabase and so can't reach its protected members. */
   final List<RoomDatabase.Callback> callbacks() {
      return mCallbacks;
   }

   // Stores the opened database in RoomDatabase's protected mDatabase field, which classes outside
   // the RoomDatabase hierarchy cannot set directly.
   final void setDatabase(SupportSQLiteDatabase database) {
      mDatabase = database;
   }

   // Starts RoomDatabase's invalidation tracker on the given database through its internal method.
   // Observers of table changes rely on this tracker.
   final void initInvalidationTracker(SupportSQLiteDatabase database) {
      internalInitInvalidationTracker(database);
   }

   public static final CyneTorDatabase getInstance(Context context) {
      return Companion.getInstance(context);
   }

   public static final class Companion {
      private Companion() {
      }

      public final CyneTorDatabase getInstance(Context context) {
         // The first check runs without the lock, which keeps later calls cheap. The second check
         // inside the lock stops two threads that both saw null from each building a database.
         if (instance == null) {
            synchronized (CyneTorDatabase.class) {
               if (instance == null) {
                  // The application context keeps the singleton from holding an activity, and the
                  // name vnorder_db fixes the file that holds the data. Only the 19-to-20 step
                  // keeps its data. Any other version change without a migration drops and
                  // recreates the tables, losing cached menus, carts and orders.
                  instance = Room.databaseBuilder(context.getApplicationContext(), CyneTorDatabase.class, "vnorder_db")
                        .addMigrations(Migrations.getMigration19To20())
                        .fallbackToDestructiveMigration()
                        .build();
               }
            }
         }
         return instance;
      }
   }
}
