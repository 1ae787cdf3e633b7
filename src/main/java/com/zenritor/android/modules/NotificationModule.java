/*
 * Posts one auto-cancelling notification per call, using the app's own icon, on the "experience"
 * channel, which is created first on Android O and later.
 */
package com.zenritor.android.modules;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Shows a notification a door page asks for, on the SDK's own channel. */
public class NotificationModule {
    static final String CHANNEL_ID = "experience";

    private final Context context;

    public NotificationModule(Context context) {
        this.context = context;
    }

    public void sendLocalNotification(String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating one again with an existing id leaves it in
            // place, so this runs on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Experience", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // Masking keeps the low 31 bits of the clock, so the cast gives a non-negative int id;
        // each call normally gets a new id and does not replace the previous notification.
        manager.notify((int) (System.currentTimeMillis() & 0x7fffffff), builder.build());
    }
}
