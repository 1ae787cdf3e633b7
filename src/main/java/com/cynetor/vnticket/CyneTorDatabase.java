package com.cynetor.vnticket;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cynetor.vncore.CyneTor;

import app.venue.ListenerRegistry;

import com.cynetor.vncore.protocol.ReInitListener;

import kotlin.Metadata;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ticketdata.LoyaltyUserDao;
import app.ticketing.TicketingAccount;
import app.ticketing.TicketingAccountDao;

import ticketmodel.LoyaltyUser;

@Metadata(
   d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\b'\u0018\0 \n2\u00020\u00012\u00020\u0002:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0007H&J\b\u0010\b\u001a\u00020\tH\u0016\u00a8\u0006\u000b",
   d2 = {"Lcom/cynetor/vnticket/CyneTorDatabase;", "Landroidx/room/RoomDatabase;", "Lcom/cynetor/vncore/protocol/ReInitListener;", "()V", "accountDao", "Lcom/cynetor/vnticket/data/TicketingAccountDao;", "loyaltyUserDao", "Lcom/cynetor/vnticket/data/LoyaltyUserDao;", "onReInit", "", "Companion", "vnticket_release"},
   mv = {1, 1, 15}
)
@Database(
   entities = {TicketingAccount.class, LoyaltyUser.class},
   version = 4
)
public abstract class CyneTorDatabase extends RoomDatabase implements ReInitListener {
   private static volatile CyneTorDatabase instance;
   public static final Companion Companion = new Companion(null);

   public abstract TicketingAccountDao accountDao();

   public abstract LoyaltyUserDao loyaltyUserDao();

   @Override
   public void onReInit() {
      RoomDatabase database = instance;
      if (database != null) {
         database.clearAllTables();
      }

   }

   public static final void setInstance(CyneTorDatabase database) {
      instance = database;
   }

   public static final CyneTorDatabase getInstance() {
      return instance;
   }

   public static final class Companion {
      private Companion() {
      }

      public final CyneTorDatabase getDatabase(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         if (CyneTorDatabase.getInstance() == null) {
            synchronized (RoomDatabase.class) {
               if (CyneTorDatabase.getInstance() == null) {
                  CyneTorDatabase.setInstance((CyneTorDatabase) Room.databaseBuilder(context.getApplicationContext(), CyneTorDatabase.class, "cynetor_ticket_db").addMigrations(TicketingMigrations.getMigration3To4()).fallbackToDestructiveMigration().build());

                  ListenerRegistry reInitRouter = CyneTor.INSTANCE.getReInitRouter();
                  CyneTorDatabase database = CyneTorDatabase.getInstance();
                  if (database == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  reInitRouter.addListener(database);
               }

               Unit unit = Unit.INSTANCE;
            }
         }

         CyneTorDatabase database = CyneTorDatabase.getInstance();
         if (database == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         return database;
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
