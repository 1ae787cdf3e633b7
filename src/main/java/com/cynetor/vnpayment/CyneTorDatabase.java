package com.cynetor.vnpayment;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.protocol.ReInitListener;
import com.cynetor.vnpayment.data.PaymentMethod;
import com.cynetor.vnpayment.data.PaymentMethodDao;

import app.venue.ListenerRegistry;

import kotlin.Metadata;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@Metadata(
   d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b'\u0018\0 \b2\u00020\u00012\u00020\u0002:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\t",
   d2 = {"Lcom/cynetor/vnpayment/CyneTorDatabase;", "Landroidx/room/RoomDatabase;", "Lcom/cynetor/vncore/protocol/ReInitListener;", "()V", "onReInit", "", "paymentMethodDao", "Lcom/cynetor/vnpayment/data/PaymentMethodDao;", "Companion", "vnpayment_release"},
   mv = {1, 1, 15}
)
@Database(
   entities = {PaymentMethod.class},
   version = 1
)
public abstract class CyneTorDatabase extends RoomDatabase implements ReInitListener {
   private static volatile CyneTorDatabase instance;
   public static final CyneTorDatabase.Companion Companion = new CyneTorDatabase.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

   public abstract PaymentMethodDao paymentMethodDao();

   @Override
   public void onReInit() {
      CyneTorDatabase current = instance;
      if (current != null) {
         current.clearAllTables();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("instance");
         throw null;
      }
   }

   public static final void setInstance(CyneTorDatabase database) {
      instance = database;
   }

   public static final CyneTorDatabase getInstance() {
      return instance;
   }

   public static final CyneTorDatabase getInstance(Context context) {
      return Companion.getDatabase(context);
   }


   public static final class Companion {
      public static final CyneTorDatabase currentInstance(Companion companion) {
         return CyneTorDatabase.getInstance();
      }

      // Builds the shared database once and registers it for re-initialisation.
      public final CyneTorDatabase getDatabase(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         if(currentInstance(this) == null) {
            synchronized(RoomDatabase.class) {
               if (currentInstance(this) == null) {
               CyneTorDatabase database = (CyneTorDatabase)Room.databaseBuilder(context.getApplicationContext(), CyneTorDatabase.class, "vnpayment_db").fallbackToDestructiveMigration().build();
               Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(\n  \u2026()\n              .build()");
               CyneTorDatabase.setInstance(database);
               Unit unit = Unit.INSTANCE;

            ListenerRegistry registry = CyneTor.INSTANCE.getReInitRouter();
            CyneTorDatabase registered = CyneTorDatabase.getInstance();
            if (registered == null) {
               Intrinsics.throwUninitializedPropertyAccessException("instance");
               throw null;
            }

            registry.addListener((ReInitListener)registered);
               }
            }
         }

         CyneTorDatabase database = CyneTorDatabase.getInstance();
         if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }

         return database;
      }

      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
