// Stand-in for the OneSignal 3.x push SDK (com.onesignal:OneSignal is not served at the versions the
// code was written against): only the members the app calls. startInit(...).setNotificationReceivedHandler(h).init()
// registers the handler; a push the run or a test gives through receive(additionalData) is handed to it,
// as the SDK hands a push that arrives from its server.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
    private static NotificationReceivedHandler receivedHandler;

    private OneSignal() {
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Hands a push with this additional data to the registered handler; false when none is registered. */
    public static boolean receive(JSONObject additionalData) {
        if (receivedHandler == null) {
            return false;
        }
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = additionalData;
        receivedHandler.notificationReceived(notification);
        return true;
    }

    public static final class Builder {
        private NotificationReceivedHandler handler;

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            receivedHandler = handler;
        }
    }
}
