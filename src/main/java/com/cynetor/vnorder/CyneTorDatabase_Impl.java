/*
 * Implements CyneTorDatabase on Room. createOpenHelper hands a RoomOpenHelper carrying schema
 * version 22 to the SQLite factory from the configuration, and createInvalidationTracker names the
 * 36 tables whose changes observers can follow. clearAllTables empties those same tables inside
 * one transaction. Each of the 20 DAO getters builds its implementation on the first call, passing
 * this database to it, and returns that one instance afterwards.
 */
package com.cynetor.vnorder;

import experience.store.ExperienceItemDao;
import experience.store.ExperienceItemDao_Impl;
import experience.store.ExperienceUserItemDao;
import experience.store.ExperienceUserItemDao_Impl;
import experience.store.RedeemedExperienceDao;
import experience.store.RedeemedExperienceDao_Impl;

import app.melvolia.transfer.TransferDao;
import app.melvolia.transfer.TransferDaoImpl;

import app.cart.CartDao;
import app.cart.CartDaoImpl;
import app.cart.CartEntryDao;
import app.cart.CartEntryDaoImpl;
import app.cart.CartEntryModifierDao;
import app.cart.CartEntryModifierDaoImpl;
import cart.CustomerDao;
import cart.CustomerDaoImpl;
import app.cart.OrderDao;
import app.cart.OrderDaoImpl;

import app.menu.CategoryDao;
import app.menu.CategoryDaoImpl;
import app.menu.EventDao;
import app.menu.EventDaoImpl;
import app.menu.ItemDao;
import app.menu.ItemDaoImpl;
import app.menu.MenuDao;
import app.menu.MenuDaoImpl;
import app.menu.MetadataDao;
import app.menu.MetadataDaoImpl;
import app.menu.ModifierGroupDao;
import app.menu.ModifierGroupDaoImpl;
import app.menu.ModifierPropertyDao;
import app.menu.ModifierPropertyDaoImpl;
import app.menu.RestrictionDao;
import app.menu.RestrictionDaoImpl;
import app.menu.StandDao;
import app.menu.StandDaoImpl;
import app.menu.VariantDao;
import app.menu.VariantDaoImpl;

import seats.SeatDao;
import seats.SeatDaoImpl;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Each DAO getter builds its implementation on first call and caches it in a volatile field. Field
 * names do not follow the DAO type, so go by the body: standDao() returns the
 * StandDao held in paymentDao, and eventDao() returns the EventDao held in venueDao.
 */
public final class CyneTorDatabase_Impl extends CyneTorDatabase {
  /**
   * volatile lets the unlocked first null check in each getter see a DAO that another thread fully
   * built and published inside the lock.
   */
  private volatile StandDao paymentDao;

  private volatile MenuDao seatDao;

  private volatile ItemDao cartEntryDao;

  private volatile ModifierGroupDao modifierDao;

  private volatile ModifierPropertyDao lineItemDao;

  private volatile CategoryDao orderDao;

  private volatile VariantDao menuDao;

  private volatile EventDao venueDao;

  private volatile MetadataDao itemDao;

  private volatile RestrictionDao userDao;

  private volatile CartDao experienceDao;

  private volatile CartEntryDao sectionDao;

  private volatile CartEntryModifierDao standDao;

  private volatile SeatDao eventDao;

  private volatile OrderDao merchantDao;

  private volatile CustomerDao customerDao;

  private volatile ExperienceUserItemDao globalItemDao;

  private volatile ExperienceItemDao categoryDao;

  private volatile RedeemedExperienceDao instructionDao;

  private volatile TransferDao marketplaceDao;

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and up, foreign-key checks are deferred to commit; on older versions enforcement
    // is switched off, because SQLite ignores a foreign_keys change while a transaction is open.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // This has to run before beginTransaction, for the reason above; the finally block turns
        // enforcement back on.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // This is set after beginTransaction because the deferral ends with the transaction; by
        // commit every table is empty, so no reference is left dangling, whatever order the
        // deletes run in.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // These 36 tables are exactly those passed to the InvalidationTracker below, name for name
      // and in the same order.
      _db.execSQL("DELETE FROM `stand`");
      _db.execSQL("DELETE FROM `menu`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `item`");
      _db.execSQL("DELETE FROM `modifierGroup`");
      _db.execSQL("DELETE FROM `modifierProperty`");
      _db.execSQL("DELETE FROM `variant`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `metadata`");
      _db.execSQL("DELETE FROM `restriction`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `cartEntry`");
      _db.execSQL("DELETE FROM `cartEntryAgeMetadata`");
      _db.execSQL("DELETE FROM `cartEntrySeatMetadata`");
      _db.execSQL("DELETE FROM `cartEntryStringMetadata`");
      _db.execSQL("DELETE FROM `cartEntryModifier`");
      _db.execSQL("DELETE FROM `seat`");
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `payment`");
      // order is an SQL keyword, so the backticks around table names are required here, not just
      // style.
      _db.execSQL("DELETE FROM `order`");
      _db.execSQL("DELETE FROM `orderItem`");
      _db.execSQL("DELETE FROM `globalItem`");
      _db.execSQL("DELETE FROM `lineItem`");
      _db.execSQL("DELETE FROM `lineItemModifier`");
      _db.execSQL("DELETE FROM `merchant`");
      _db.execSQL("DELETE FROM `instruction`");
      _db.execSQL("DELETE FROM `total`");
      _db.execSQL("DELETE FROM `userItem`");
      _db.execSQL("DELETE FROM `userAttribute`");
      _db.execSQL("DELETE FROM `experienceUserItem`");
      _db.execSQL("DELETE FROM `experienceOrderMetadata`");
      _db.execSQL("DELETE FROM `experienceOrderRestriction`");
      _db.execSQL("DELETE FROM `experienceItem`");
      _db.execSQL("DELETE FROM `redeemedExperience`");
      _db.execSQL("DELETE FROM `variantSale`");
      _db.execSQL("DELETE FROM `marketplace_transfer`");
      // Without this, endTransaction rolls back and every DELETE above is undone; if a DELETE
      // throws, this line is skipped and that rollback happens.
      super.setTransactionSuccessful();
    } finally {
      // The finally block closes the transaction and restores foreign keys on older devices even
      // when a DELETE fails.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves write-ahead log pages into the main database file; the returned
      // cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call was nested in an outer
      // transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no full-text shadow tables and no views are tracked, only the plain
    // tables listed.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0) ;
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0) ;
    // Observers registered for any of these names are notified when a write through this database
    // changes that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stand","menu","category","item","modifierGroup","modifierProperty","variant","event","metadata","restriction","cart","cartEntry","cartEntryAgeMetadata","cartEntrySeatMetadata","cartEntryStringMetadata","cartEntryModifier","seat","section","payment","order","orderItem","globalItem","lineItem","lineItemModifier","merchant","instruction","total","userItem","userAttribute","experienceUserItem","experienceOrderMetadata","experienceOrderRestriction","experienceItem","redeemedExperience","variantSale","marketplace_transfer");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // On open, RoomOpenHelper compares schema version 22 and the first identity string with what
    // the database file records, and creates, migrates or refuses the database when they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CyneTorOpenHelperDelegate(this,22), "1b7fd0145e060dcb90cbfaf311ff331b", "17dfd863b0f246912dcd3e4d4677c54c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration creates the real helper, so this callback runs on
    // whichever SQLite implementation that factory supplies.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public EventDao eventDao() {
    // Double-checked locking: this first check skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads that both saw null from building two instances.
    if (venueDao != null) {
      return venueDao;
    } else {
      // Every getter locks on the database object itself, so first-time construction of different
      // DAOs is serialized as well.
      synchronized(this) {
        if(venueDao == null) {
          venueDao = new EventDaoImpl(this);
        }
        return venueDao;
      }
    }
  }

  /**
   * Caches in categoryDao, which holds the ExperienceItemDao despite its name.
   */
  @Override
  public ExperienceItemDao experienceItemDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new ExperienceItemDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Caches in globalItemDao.
   */
  @Override
  public ExperienceUserItemDao experienceUserItemDao() {
    if (globalItemDao != null) {
      return globalItemDao;
    } else {
      synchronized(this) {
        if(globalItemDao == null) {
          globalItemDao = new ExperienceUserItemDao_Impl(this);
        }
        return globalItemDao;
      }
    }
  }

  /**
   * Caches in cartEntryDao, not itemDao; the field named itemDao belongs to metadataDao().
   */
  @Override
  public ItemDao itemDao() {
    if (cartEntryDao != null) {
      return cartEntryDao;
    } else {
      synchronized(this) {
        if(cartEntryDao == null) {
          cartEntryDao = new ItemDaoImpl(this);
        }
        return cartEntryDao;
      }
    }
  }

  /**
   * This is the only getter whose field name matches its DAO type.
   */
  @Override
  public CustomerDao customerDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  /**
   * Caches in marketplaceDao.
   */
  @Override
  public TransferDao transferDao() {
    if (marketplaceDao != null) {
      return marketplaceDao;
    } else {
      synchronized(this) {
        if(marketplaceDao == null) {
          marketplaceDao = new TransferDaoImpl(this);
        }
        return marketplaceDao;
      }
    }
  }

  /**
   * Caches in seatDao; getSeatDao() uses the field named eventDao instead.
   */
  @Override
  public MenuDao menuDao() {
    if (seatDao != null) {
      return seatDao;
    } else {
      synchronized(this) {
        if(seatDao == null) {
          seatDao = new MenuDaoImpl(this);
        }
        return seatDao;
      }
    }
  }

  /**
   * Caches in itemDao.
   */
  @Override
  public MetadataDao metadataDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new MetadataDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  @Override
  public ModifierGroupDao getModifierGroupDao() {
    if (modifierDao != null) {
      return modifierDao;
    } else {
      synchronized(this) {
        if(modifierDao == null) {
          modifierDao = new ModifierGroupDaoImpl(this);
        }
        return modifierDao;
      }
    }
  }

  /**
   * Caches in lineItemDao.
   */
  @Override
  public ModifierPropertyDao modifierPropertyDao() {
    if (lineItemDao != null) {
      return lineItemDao;
    } else {
      synchronized(this) {
        if(lineItemDao == null) {
          lineItemDao = new ModifierPropertyDaoImpl(this);
        }
        return lineItemDao;
      }
    }
  }

  /**
   * Caches in merchantDao; the field named orderDao holds the CategoryDao for getCategoryDao().
   */
  @Override
  public OrderDao orderDao() {
    if (merchantDao != null) {
      return merchantDao;
    } else {
      synchronized(this) {
        if(merchantDao == null) {
          merchantDao = new OrderDaoImpl(this);
        }
        return merchantDao;
      }
    }
  }

  /**
   * Caches in instructionDao.
   */
  @Override
  public RedeemedExperienceDao redeemedExperienceDao() {
    if (instructionDao != null) {
      return instructionDao;
    } else {
      synchronized(this) {
        if(instructionDao == null) {
          instructionDao = new RedeemedExperienceDao_Impl(this);
        }
        return instructionDao;
      }
    }
  }

  /**
   * Caches in userDao.
   */
  @Override
  public RestrictionDao restrictionDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new RestrictionDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Caches in the field named eventDao, which has nothing to do with eventDao().
   */
  @Override
  public SeatDao getSeatDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new SeatDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public StandDao standDao() {
    if (paymentDao != null) {
      return paymentDao;
    } else {
      synchronized(this) {
        if(paymentDao == null) {
          paymentDao = new StandDaoImpl(this);
        }
        return paymentDao;
      }
    }
  }

  /**
   * Caches in menuDao, while menuDao() uses seatDao.
   */
  @Override
  public VariantDao variantDao() {
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new VariantDaoImpl(this);
        }
        return menuDao;
      }
    }
  }

  /**
   * Caches in experienceDao.
   */
  @Override
  public CartDao cartDao() {
    if (experienceDao != null) {
      return experienceDao;
    } else {
      synchronized(this) {
        if(experienceDao == null) {
          experienceDao = new CartDaoImpl(this);
        }
        return experienceDao;
      }
    }
  }

  /**
   * Caches in sectionDao.
   */
  @Override
  public CartEntryDao cartEntryDao() {
    if (sectionDao != null) {
      return sectionDao;
    } else {
      synchronized(this) {
        if(sectionDao == null) {
          sectionDao = new CartEntryDaoImpl(this);
        }
        return sectionDao;
      }
    }
  }

  /**
   * Caches in the field named standDao; standDao() itself reads a different field.
   */
  @Override
  public CartEntryModifierDao cartEntryModifierDao() {
    if (standDao != null) {
      return standDao;
    } else {
      synchronized(this) {
        if(standDao == null) {
          standDao = new CartEntryModifierDaoImpl(this);
        }
        return standDao;
      }
    }
  }

  /**
   * Caches in the field named orderDao.
   */
  @Override
  public CategoryDao getCategoryDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new CategoryDaoImpl(this);
        }
        return orderDao;
      }
    }
  }
}
