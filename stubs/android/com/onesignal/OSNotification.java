// Stand-in for OneSignal 3.x's received notification (see OneSignal.java): its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
