/*
 * Declares the operations a notification store offers: reading, adding, updating and removing
 * events.ErrorInfo entries, filtering items by group, saving a record with a group and flags, and
 * removing or reading sets of string ids.
 */
package app.notification;

import com.onesignal.NotificationExtenderService;

import java.util.List;
import java.util.Set;

public interface NotificationStore {
    List<events.ErrorInfo> getNotifications();
    List<items.NotificationItem> findByGroup(String group, List<items.NotificationItem> list);
    void addNotification(events.ErrorInfo info);
    void saveNotificationRecord(String group, int flags, events.ErrorInfo info, NotificationExtenderService service);
    void removeNotifications(Set<String> set);
    Set<String> getRemovedIds();
    void removeNotification(events.ErrorInfo info);
    void updateNotification(events.ErrorInfo info);
}
